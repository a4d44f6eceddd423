package unnamed;

import android.view.View;

/** A row of the following list's sort dialog: closes the dialog and reloads the list in that order. */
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
        holder.loadFollowing(order);
    }
}
