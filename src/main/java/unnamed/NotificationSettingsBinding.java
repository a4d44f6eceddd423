/*
 * Inflates the notification settings screen and looks up its three required children, throwing if
 * any is missing. The screen passes getRoot on to be shown, then drives the toggle, the progress
 * bar and the podcasts row through the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/**
 * View binding of layout activity_notification_settings: the notifications switch with its
 * progress bar, and the row that opens the per-podcast new-episode switches.
 */
public final class NotificationSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ToggleButton toggle;
    public final ProgressBar progressBar;
    public final View podcastsRow;

    public NotificationSettingsBinding(LinearLayout rootView, ToggleButton toggle, ProgressBar progressBar, View podcastsRow) {
        this.rootView = rootView;
        this.toggle = toggle;
        this.progressBar = progressBar;
        this.podcastsRow = podcastsRow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NotificationSettingsBinding inflate(LayoutInflater inflater) {
        // The null parent and attachToRoot false suit a screen's content view, which gets its
        // container later.
        View root = inflater.inflate(R.layout.activity_notification_settings, null, false);
        // id is reassigned before each lookup, so a failed lookup makes the throw below name that
        // view. For example, if the toggle is found but pb_loading is not, the message names
        // pb_loading.
        int id = R.id.toggle_new_episodes_notification;
        ToggleButton toggle = ViewBindings.findChildViewById(root, id);
        if (toggle != null) {
            id = R.id.pb_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                id = R.id.ll_podcast_notification;
                View podcastsRow = ViewBindings.findChildViewById(root, id);
                if (podcastsRow != null) {
                    // The cast requires the layout's root to be a LinearLayout.
                    return new NotificationSettingsBinding((LinearLayout) root, toggle, progressBar, podcastsRow);
                }
            }
        }
        // Reached only after a lookup returns null. The lookups after a failed one never run.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
