/*
 * Holds the more sheet's root, its cancel text and seven ListItemMenu rows, all passed in already
 * found; nothing here inflates or looks views up, and no field is checked for null.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/** Binding of more_pop_win_view, the now-playing screen's "more" sheet: cancel and its seven menu rows. */
public final class EditPlaylistItemBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A plain TextView, unlike the rows below, so it has no ListItemMenu behaviour.
     */
    public final TextView cancelMenu;
    public final ListItemMenu chromecastMenu;
    public final ListItemMenu downloadMenu;
    public final ListItemMenu markPlayedMenu;
    public final ListItemMenu playlistMenu;
    public final ListItemMenu podcastMenu;
    public final ListItemMenu reportMenu;
    public final ListItemMenu shareMenu;

    public EditPlaylistItemBinding(LinearLayout root, TextView cancelMenu, ListItemMenu chromecastMenu, ListItemMenu downloadMenu,
            ListItemMenu markPlayedMenu, ListItemMenu playlistMenu, ListItemMenu podcastMenu, ListItemMenu reportMenu, ListItemMenu shareMenu) {
        this.root = root;
        this.cancelMenu = cancelMenu;
        this.chromecastMenu = chromecastMenu;
        this.downloadMenu = downloadMenu;
        this.markPlayedMenu = markPlayedMenu;
        this.playlistMenu = playlistMenu;
        this.podcastMenu = podcastMenu;
        this.reportMenu = reportMenu;
        this.shareMenu = shareMenu;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
