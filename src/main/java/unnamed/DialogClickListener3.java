/*
 * Click handler for CreateContentMenuDialog buttons. It fetches the dialog's FollowingViewModel,
 * launches a HomeEventEmitter in that view model's scope, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

/**
 * The two branches differ only in the home event sent (HomeEventEmitter), 0 or 1.
 */
public final class DialogClickListener3 implements View.OnClickListener {
    public final int index;
    public final CreateContentMenuDialog viewModel;

    public DialogClickListener3(CreateContentMenuDialog viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        CreateContentMenuDialog dialog = this.viewModel;
        // Index 0 sends event 0, and every other index falls to the default branch and sends event
        // 1.
        switch (index) {
            case 0: {
                FollowingViewModel value = (FollowingViewModel) dialog.viewModel$delegate.getValue();
                TaskUtils.launch(ViewModelKt.getViewModelScope(value), null, null, new HomeEventEmitter(value, 0), 3);
                // The work runs in viewModelScope, so dismissing the dialog right after launching
                // does not cancel it.
                dialog.dismiss();
                return;
            }
            default: {
                FollowingViewModel value = (FollowingViewModel) dialog.viewModel$delegate.getValue();
                TaskUtils.launch(ViewModelKt.getViewModelScope(value), null, null, new HomeEventEmitter(value, 1), 3);
                dialog.dismiss();
                return;
            }
        }
    }
}
