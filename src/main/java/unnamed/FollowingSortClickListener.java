/*
 * Handles two click actions for the followed-podcast list, chosen by `kind`. Kind 0 inflates a
 * sort dialog from the popup's context and binds its five menu views into a SortDialogHolder. It
 * then shows the dialog as a bottom sheet, wires each sort option to a SortOptionClickListener
 * with indices 0 to 3, and closes the popup's menu dialog. Any other kind toggles the list display
 * format between 0 and 1, saves it under "following_list_display_format", pushes it to the view
 * model and refreshes. Finally it stores the new index on the popup and updates its icon.
 */
package unnamed;

import android.view.WindowManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;

public final class FollowingSortClickListener implements View.OnClickListener {
    /**
     * 0 opens the sort dialog; every other value toggles the display format.
     */
    public final int kind;
    /**
     * Supplies the Context through payload, the current format index, and the menu dialog to
     * close.
     */
    public final OverlayRestorer popup;
    /**
     * Handed to every sort option listener; its delegate is cast to FollowingPdcFragment in the
     * toggle branch.
     */
    public final MultiRoleHandler holder;

    public FollowingSortClickListener(OverlayRestorer popup, MultiRoleHandler holder, int kind) {
        this.kind = kind;
        this.popup = popup;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MultiRoleHandler holder = this.holder;
        OverlayRestorer popup = this.popup;
        // Default new format index, kept only when the current index is not 1, so 1 becomes 0 and
        // any other value becomes 1.
        int nextTypeIndex = 1;
        switch (this.kind) {
            case 0: {
                Context context = (Context) popup.payload;
                // Carries the binding and dialog that the option listeners and the cancel item
                // later reach.
                SortDialogHolder sortDialog = new SortDialogHolder(0, false);
                View root = LayoutInflater.from(context)
                        .inflate(R.layout.following_list_sort_dialog_layout, null, false);
                // tracks which view to report if one is missing from the layout
                int missingId = R.id.cancel_menu;
                TextView cancelMenu = (TextView) ViewBindings.findChildViewById(root, R.id.cancel_menu);
                if (cancelMenu != null) {
                    // Each step moves missingId forward before the next lookup, so it always names
                    // the view whose lookup just returned null.
                    missingId = R.id.lm_a_to_z;
                    ListItemMenu aToZMenu = (ListItemMenu) ViewBindings.findChildViewById(root, R.id.lm_a_to_z);
                    if (aToZMenu != null) {
                        missingId = R.id.lm_follow_time;
                        ListItemMenu followTimeMenu = (ListItemMenu) ViewBindings.findChildViewById(root,
                                R.id.lm_follow_time);
                        if (followTimeMenu != null) {
                            missingId = R.id.lm_manual;
                            ListItemMenu manualMenu = (ListItemMenu) ViewBindings.findChildViewById(root,
                                    R.id.lm_manual);
                            if (manualMenu != null) {
                                missingId = R.id.lm_update_time;
                                ListItemMenu updateTimeMenu = (ListItemMenu) ViewBindings.findChildViewById(root,
                                        R.id.lm_update_time);
                                if (updateTimeMenu != null) {
                                    // The inflated root is cast to LinearLayout, so a layout with
                                    // a different root type throws ClassCastException here.
                                    LinearLayout layout = (LinearLayout) root;
                                    sortDialog.binding = new SortDialogBinding(layout, cancelMenu, aToZMenu, followTimeMenu,
                                            manualMenu, updateTimeMenu);
                                    if (layout != null) {
                                        BottomSheetDialog dialog = new BottomSheetDialog(context);
                                        dialog.setContentView(layout);
                                        // Tapping outside the sheet cancels it.
                                        dialog.setCanceledOnTouchOutside(true);
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // FLAG_TRANSLUCENT_STATUS
                                            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                        }
                                        // The show listener is registered before show() so it
                                        // fires for this first display.
                                        dialog.setOnShowListener(new DialogShowListener(layout, 1));
                                        dialog.show();
                                        // Stored on the holder, whose dismiss() the cancel item
                                        // calls.
                                        sortDialog.dialog = dialog;
                                    }
                                    // Option indices are follow time 0, update time 1, A to Z 2
                                    // and manual 3; the binding is read again and null-checked
                                    // before each wiring.
                                    SortDialogBinding followTimeBinding = (SortDialogBinding) sortDialog.binding;
                                    if (followTimeBinding != null) {
                                        followTimeBinding.followTimeMenu
                                                .setOnClickListener(new SortOptionClickListener(holder, sortDialog, 0));
                                    }
                                    SortDialogBinding updateTimeBinding = (SortDialogBinding) sortDialog.binding;
                                    if (updateTimeBinding != null) {
                                        updateTimeBinding.updateTimeMenu
                                                .setOnClickListener(new SortOptionClickListener(holder, sortDialog, 1));
                                    }
                                    SortDialogBinding aToZBinding = (SortDialogBinding) sortDialog.binding;
                                    if (aToZBinding != null) {
                                        aToZBinding.aToZMenu
                                                .setOnClickListener(new SortOptionClickListener(holder, sortDialog, 2));
                                    }
                                    SortDialogBinding manualBinding = (SortDialogBinding) sortDialog.binding;
                                    if (manualBinding != null) {
                                        manualBinding.manualMenu
                                                .setOnClickListener(new SortOptionClickListener(holder, sortDialog, 3));
                                    }
                                    SortDialogBinding cancelBinding = (SortDialogBinding) sortDialog.binding;
                                    if (cancelBinding != null) {
                                        cancelBinding.cancelMenu
                                                .setOnClickListener(v -> sortDialog.dismiss());
                                    }
                                    // Reached only after the sort dialog is shown and wired; the
                                    // missing-view path returns without calling this.
                                    popup.dismissMenuDialog();
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns missingId into a
                // readable resource name for the message.
                ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                return;
            }
            default: {
                // Current display format index held by the popup.
                int typeIndex = popup.index;
                FollowingPdcFragment fragment = (FollowingPdcFragment) holder.delegate;
                if (typeIndex == 1) {
                    FollowingViewModel viewModel = fragment.getViewModel();
                    // The format is saved to storage before the live data is set and the list
                    // refreshed, so the stored and displayed formats agree.
                    TokenStorage.putInt2(viewModel.getApplication(), 0, "following_list_display_format");
                    viewModel.getListFormat().setValue(0);
                    fragment.getViewModel().refresh();
                    nextTypeIndex = 0;
                } else {
                    FollowingViewModel viewModel = fragment.getViewModel();
                    TokenStorage.putInt2(viewModel.getApplication(), 1, "following_list_display_format");
                    viewModel.getListFormat().setValue(1);
                    fragment.getViewModel().refresh();
                }
                // Written back so the next click toggles from the new value, and the icon then
                // reflects it.
                popup.index = nextTypeIndex;
                popup.updateSortMenuIcon();
                return;
            }
        }
    }
}
