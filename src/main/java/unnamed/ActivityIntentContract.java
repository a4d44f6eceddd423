/*
 * Builds the launch intent and decodes the result for one of three activity-result flows, fixed by
 * the type given to the constructor. Type 0 opens IncludeFolderPodcastsActivity with podcast IDs
 * and returns the IDs it sends back. Type 1 opens NewPdcActivity for a podcast and returns the raw
 * result code. Any other value opens CreatePlaylistActivity and returns whether it finished with
 * RESULT_OK.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.follow.IncludeFolderPodcastsActivity;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;

import java.util.ArrayList;

public final class ActivityIntentContract extends ActivityResultContract {

    public final int type;

    public ActivityIntentContract(int i) {
        this.type = i;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        switch (this.type) {
            case 0:
                // The input's type depends on the mode, so a mismatched input fails with
                // ClassCastException; the getClass calls make a null input throw
                // NullPointerException.
                String[] strArr = (String[]) obj;
                context.getClass();
                strArr.getClass();
                Intent intent = new Intent(context, IncludeFolderPodcastsActivity.class);
                intent.putExtra("podcast_ids", strArr);
                return intent;
            case 1:
                Podcast podcast = (Podcast) obj;
                context.getClass();
                podcast.getClass();
                Intent intent2 = new Intent(context, NewPdcActivity.class);
                intent2.putExtra("podcast_id", podcast.getId());
                intent2.putExtra("podcast_id_tag", podcast.getIdTag());
                return intent2;
            default:
                // The string is only null-checked and is never put into the intent.
                String str = (String) obj;
                context.getClass();
                str.getClass();
                return new Intent(context, CreatePlaylistActivity.class);
        }
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        switch (this.type) {
            case 0:
                ArrayList<String> stringArrayListExtra = null;
                // -1 is Activity.RESULT_OK. Any other code gives null, and so does an OK result
                // that comes back without an intent.
                if (i == -1) {
                    if (intent != null) {
                        stringArrayListExtra = intent.getStringArrayListExtra("podcast_ids");
                    }
                    AppLog.debug("selected podcast ids = %s", stringArrayListExtra);
                }
                return stringArrayListExtra;
            case 1:
                return Integer.valueOf(i);
            default:
                return Boolean.valueOf(i == -1);
        }
    }
}
