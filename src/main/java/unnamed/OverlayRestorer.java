package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/**
 * The following list's sort menu state: its context, display mode, views and dialog. (The ads,
 * billing and permission-library arms R8 merged in here are dropped: only library code reached them.)
 */
public final class OverlayRestorer {
    public int index;
    public Object container;
    public Object payload;
    public Object extra;

    /**
     * extra must hold the BottomSheetDialog here. Any failure while dismissing is logged and swallowed.
     */
    public void dismissMenuDialog() {
        try {
            BottomSheetDialog menuDialog = (BottomSheetDialog) this.extra;
            if (menuDialog != null && menuDialog.isShowing()) {
                menuDialog.dismiss();
            }
        } catch (Exception e) {
            AppLog.error(StringConcat.join("following list menu dialog dismiss error = ", e));
        }
    }

    /**
     * index 1 shows the grid icon and text, and any other value shows the list ones. A null
     * container leaves the menu unchanged; payload must be a Context.
     */
    public void updateSortMenuIcon() {
        Context context = (Context) this.payload;
        if (this.index == 1) {
            ViewBindingHolder viewBindingHolder = (ViewBindingHolder) this.container;
            if (viewBindingHolder != null) {
                ((ListItemMenu) viewBindingHolder.tertiaryView).setMenuIcon(R.mipmap.icon_following_list_grid);
            }
            ViewBindingHolder viewBindingHolder2 = (ViewBindingHolder) this.container;
            if (viewBindingHolder2 != null) {
                ((ListItemMenu) viewBindingHolder2.tertiaryView).setMenuInfo(context.getString(R.string.following_list_sort_grid));
                return;
            }
            return;
        }
        ViewBindingHolder viewBindingHolder3 = (ViewBindingHolder) this.container;
        if (viewBindingHolder3 != null) {
            ((ListItemMenu) viewBindingHolder3.tertiaryView).setMenuIcon(R.mipmap.player_popmenu_podcast);
        }
        ViewBindingHolder viewBindingHolder4 = (ViewBindingHolder) this.container;
        if (viewBindingHolder4 != null) {
            ((ListItemMenu) viewBindingHolder4.tertiaryView).setMenuInfo(context.getString(R.string.following_list_sort_list));
        }
    }

    public OverlayRestorer() {
    }
}
