/*
 * Holds the views of the video player's menu sheet so callers can wire its four actions; it has no
 * inflate or bind method, so the caller passes every view in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/** Binding of vplayer_menu_dialog, the video player's menu sheet: add to playlist, cancel, comments, go to show. */
public final class DialogMusicEffectsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ListItemMenu addPlaylistMenu;
    public final TextView cancelMenu;
    public final ListItemMenu commentMenu;
    public final ListItemMenu goToShowMenu;

    /**
     * No argument is checked for null; whatever the caller passes is stored as given.
     */
    public DialogMusicEffectsBinding(ConstraintLayout root, ListItemMenu addPlaylistMenu, TextView cancelMenu, ListItemMenu commentMenu,
            ListItemMenu goToShowMenu) {
        this.root = root;
        this.addPlaylistMenu = addPlaylistMenu;
        this.cancelMenu = cancelMenu;
        this.commentMenu = commentMenu;
        this.goToShowMenu = goToShowMenu;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
