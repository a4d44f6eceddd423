/*
 * Holds the found views of the podcast page's menu sheet, so the page can show, hide and wire each
 * entry. The constructor only stores them, and getRoot returns the outer LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.ui.common.WebViewCommon;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.google.android.material.divider.MaterialDivider;

/** Binding of pdcinfo_menu_pop_layout, the podcast page's menu sheet. */
public final class PodcastMenuBinding implements ViewBinding {
    /**
     * The sheet's outermost layout, returned by getRoot as the view to display.
     */
    public final LinearLayout rootView;
    public final ListItemMenu batchManageMenu;
    public final ListItemMenu blockMenu;
    public final TextView cancelView;
    public final ListItemMenu commentMenu;
    public final ListItemMenu editPodcastMenu;
    /**
     * A layout of its own apart from rootView, so the edit entries can be shown or hidden together
     * as one view.
     */
    public final LinearLayout editMenuWrap;
    public final ListItemMenu refreshMenu;
    public final ListItemMenu reportMenu;
    public final ListItemMenu searchMenu;
    public final ListItemMenu settingsMenu;
    public final MaterialDivider settingsDivider;
    public final TextView titleView;
    /**
     * The description is a WebViewCommon rather than a TextView, so its content is set through
     * that web view class.
     */
    public final WebViewCommon descriptionView;

    /**
     * None of the fourteen views is checked for null, so a view missing from the layout fails only
     * where its field is used.
     */
    public PodcastMenuBinding(LinearLayout rootView, ListItemMenu batchManageMenu, ListItemMenu blockMenu, TextView cancelView, ListItemMenu commentMenu, ListItemMenu editPodcastMenu, LinearLayout editMenuWrap, ListItemMenu refreshMenu, ListItemMenu reportMenu, ListItemMenu searchMenu, ListItemMenu settingsMenu, MaterialDivider settingsDivider, TextView titleView, WebViewCommon descriptionView) {
        this.rootView = rootView;
        this.batchManageMenu = batchManageMenu;
        this.blockMenu = blockMenu;
        this.cancelView = cancelView;
        this.commentMenu = commentMenu;
        this.editPodcastMenu = editPodcastMenu;
        this.editMenuWrap = editMenuWrap;
        this.refreshMenu = refreshMenu;
        this.reportMenu = reportMenu;
        this.searchMenu = searchMenu;
        this.settingsMenu = settingsMenu;
        this.settingsDivider = settingsDivider;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
