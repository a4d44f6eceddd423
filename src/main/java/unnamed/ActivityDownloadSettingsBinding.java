/*
 * Pairs the download settings screen's root with its two menu entries, one for podcasts and one
 * for storage. The constructor only stores the views it is given, so the caller must look them up;
 * getRoot returns the RelativeLayout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/** View binding of layout activity_download_settings: the podcasts and storage menus. */
public final class ActivityDownloadSettingsBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ListItemMenu menuDownloadPodcasts;
    public final ListItemMenu menuDownloadStorage;

    public ActivityDownloadSettingsBinding(RelativeLayout rootView, ListItemMenu menuDownloadPodcasts, ListItemMenu menuDownloadStorage) {
        this.rootView = rootView;
        this.menuDownloadPodcasts = menuDownloadPodcasts;
        this.menuDownloadStorage = menuDownloadStorage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
