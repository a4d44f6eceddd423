/*
 * Holds the views of the episode menu sheet. These are a title, a description web view, a cancel
 * text, and ListItemMenu rows for play now, play next, add to playlist, like, download, share,
 * mark played, edit and delete. There is no inflate or bind method here: the constructor receives
 * views that were already found. getRoot returns the LinearLayout at the sheet's root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.ui.common.WebViewCommon;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/** Binding of the episode menu sheet that EpisodeDetailDialog shows. */
public final class EpisodeMenuBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ListItemMenu addPlaylistMenu;
    public final TextView cancelView;
    public final ListItemMenu deleteMenu;
    public final ListItemMenu downloadMenu;
    public final ListItemMenu editMenu;
    public final ListItemMenu likeMenu;
    /**
     * Unlike its neighbours, this field is a LinearLayout rather than a menu row.
     */
    public final LinearLayout myPodcastMenuWrap;
    public final ListItemMenu markPlayedMenu;
    public final ListItemMenu playNextMenu;
    public final ListItemMenu playNowMenu;
    public final ListItemMenu shareMenu;
    public final TextView titleView;
    public final WebViewCommon descriptionWebView;

    /**
     * The arguments come in the same order as the fields, and each is stored as given without any
     * check.
     */
    public EpisodeMenuBinding(LinearLayout rootView, ListItemMenu addPlaylistMenu, TextView cancelView, ListItemMenu deleteMenu, ListItemMenu downloadMenu, ListItemMenu editMenu, ListItemMenu likeMenu, LinearLayout myPodcastMenuWrap, ListItemMenu markPlayedMenu, ListItemMenu playNextMenu, ListItemMenu playNowMenu, ListItemMenu shareMenu, TextView titleView, WebViewCommon descriptionWebView) {
        this.rootView = rootView;
        this.addPlaylistMenu = addPlaylistMenu;
        this.cancelView = cancelView;
        this.deleteMenu = deleteMenu;
        this.downloadMenu = downloadMenu;
        this.editMenu = editMenu;
        this.likeMenu = likeMenu;
        this.myPodcastMenuWrap = myPodcastMenuWrap;
        this.markPlayedMenu = markPlayedMenu;
        this.playNextMenu = playNextMenu;
        this.playNowMenu = playNowMenu;
        this.shareMenu = shareMenu;
        this.titleView = titleView;
        this.descriptionWebView = descriptionWebView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
