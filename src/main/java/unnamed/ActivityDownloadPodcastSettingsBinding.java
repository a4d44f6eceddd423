/*
 * Wraps the inflated download-podcast settings screen so callers reach its views as fields.
 * inflate creates the layout with no parent and finds the list, the all-on and all-off buttons and
 * the progress bar by id. It passes them to the constructor, which only stores them, and getRoot
 * returns the LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of layout activity_download_podcast_settings: the podcasts list, the all on/off buttons and the loading bar. */
public final class ActivityDownloadPodcastSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Button allOnButton;
    public final Button allOffButton;
    public final ProgressBar loadingView;

    public ActivityDownloadPodcastSettingsBinding(LinearLayout rootView, RecyclerView recyclerView, Button allOnButton,
            Button allOffButton, ProgressBar loadingView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.allOnButton = allOnButton;
        this.allOffButton = allOffButton;
        this.loadingView = loadingView;
    }

    public static ActivityDownloadPodcastSettingsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, not attached
        // anywhere. The cast needs that root to be a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_download_podcast_settings, null, false);
        // Plain findViewById does no null check, so a missing id leaves its field null instead of
        // throwing.
        return new ActivityDownloadPodcastSettingsBinding(root, root.findViewById(R.id.rv_download_podcasts),
                root.findViewById(R.id.btn_all_on), root.findViewById(R.id.btn_all_off),
                root.findViewById(R.id.pb_download_podcasts_loading));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
