package unnamed;

import android.view.View;

/** A row of the following list's sort dialog: closes the dialog and reloads the list in that order; manual opens the sort screen. */
public final class SortOptionClickListener implements View.OnClickListener {
    public final MultiRoleHandler holder;
    public final SortDialogHolder sortDialog;
    /** follow time 0, update time 1, A to Z 2, manual 3 (stored as following_list_order_by). */
    public final int order;

    public SortOptionClickListener(MultiRoleHandler holder, SortDialogHolder sortDialog, int order) {
        this.holder = holder;
        this.sortDialog = sortDialog;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        sortDialog.dismiss();
        if (order == 3) {
            // Manual: the drag-to-reorder screen of the folder shown (or of all followed podcasts); it stores the order on done.
            android.content.Context context = ((androidx.fragment.app.Fragment) holder.delegate).requireContext();
            int folderId = TokenStorage.getInt2(context, -1, "following_list_selected_folder_id");
            context.startActivity(new android.content.Intent(context, com.elrinix.app.podcast.ui.home.follow.SortFollowingListActivity.class).putExtra("folder_id", folderId));
            return;
        }
        holder.loadFollowing(order);
    }
}
