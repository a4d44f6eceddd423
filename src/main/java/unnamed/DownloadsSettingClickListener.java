/*
 * Handles taps in the downloads settings fragment by navigating according to the type fixed at
 * construction. Type 0 goes to auto-download of new episodes, 1 to the auto-delete choice list,
 * and any other value to the downloads-to-keep screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.downloadssettings.DownloadsSettingFragment;

public final class DownloadsSettingClickListener implements View.OnClickListener {

    public final int type;
    public final DownloadsSettingFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FragmentKt.findNavController(this.fragment).navigate(R.id.actionDownloadSettingToAutoDownloadNewEpisodes);
                return;
            case 1: {
                // requireActivity throws if the fragment is no longer attached to an activity.
                FragmentActivity activity = this.fragment.requireActivity();
                // Falls back to index 2 when the key was never written; the value preselects that
                // entry in the list.
                int checkedIndex = AppUtils5.getMmkv(activity).getInt("auto_delete_played_downloads", 2);
                NavController controller = FragmentKt.findNavController(this.fragment);
                Bundle bundle = new Bundle();
                // The bundle names the string array to list, the index to preselect, the title and
                // a type of 3 for the destination.
                bundle.putInt("array_id", R.array.auto_delete_downloads);
                bundle.putInt("cur_checked_index", checkedIndex);
                bundle.putString("title", this.fragment.getString(R.string.download_settings_auto_delete));
                bundle.putInt("type", 3);
                controller.navigate(R.id.actionActivityDeletePlayedDownloads, bundle);
                return;
            }
            default:
                FragmentKt.findNavController(this.fragment).navigate(R.id.actionToFragmentDownloadsToKeep);
                return;
        }
    }

    public DownloadsSettingClickListener(DownloadsSettingFragment downloadsSettingFragment, int i) {
        this.type = i;
        this.fragment = downloadsSettingFragment;
    }
}
