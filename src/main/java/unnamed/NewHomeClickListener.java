/*
 * Click handler for the home activity, where the action code picks one of two responses. Action 0
 * launches a suspend block in the activity's lifecycle scope, so that block is cancelled when the
 * activity is destroyed. Any other code hides the lazy view and launches a retry collector in the
 * home view model's scope.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;

public final class NewHomeClickListener implements View.OnClickListener {
    public final NewHomeActivity activity;
    public final int action;

    public NewHomeClickListener(NewHomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NewHomeActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = NewHomeActivity.DEFAULT_TAB_INDEX;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                // The block is built with the activity, so it can act on the activity's views
                // while the lifecycle scope is alive.
                TaskUtils.launchCoroutineDefault(lifecycleScope, null, null, new SuspendBlock(activity, null, 21), 3);
                return;
            default:
                int i2 = NewHomeActivity.DEFAULT_TAB_INDEX;
                // So the view also gives up its layout space.
                activity.getLazyView().setVisibility(View.GONE);
                FollowingViewModel homeViewModel = activity.getHomeViewModel();
                homeViewModel.getClass();
                // The view-model scope keeps the retry running across activity recreation until
                // the view model is cleared.
                TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(homeViewModel), null, null, new RetryCollector(1, null, homeViewModel), 3);
                return;
        }
    }
}
