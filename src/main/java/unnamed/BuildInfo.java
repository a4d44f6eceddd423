package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.elrinix.app.podcast.R;

/**
 * Recommending the app: a share sheet with a line about it and its store link.
 */
public final class BuildInfo {
    private BuildInfo() {
    }

    public static void recommendApp(Activity activity) {
        if (activity == null) {
            return;
        }
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.recommend_app_text, link));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.recommend_app)));
    }
}
