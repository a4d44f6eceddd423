/*
 * Handles the title bar buttons of SortFollowingListActivity. The left button finishes the
 * activity, and the right button launches a ListLoader of kind 1 for the activity's current folder
 * id in the view model's scope.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.ui.home.follow.SortFollowingListActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class SortFollowingTitleListener implements TitleBar.TitleClickListener {
    public final SortFollowingListActivity activity;

    public SortFollowingTitleListener(SortFollowingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        this.activity.finish();
    }

    @Override
    public final void onRightBtnClick(View view) {
        Logger3.d("save customize order");
        int defaultValue = SortFollowingListActivity.DEFAULT_VALUE;
        SortFollowingListActivity activity = this.activity;
        ListViewModel listViewModel = activity.vm;
        if (listViewModel != null) {
            // The folder id is read at click time, before the coroutine starts.
            int folderId = activity.getFolderId();
            TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(listViewModel), null, null, (scope, continuation) -> new ListLoader(1, listViewModel, folderId).run(continuation), 3);
        } else {
            // An unset vm throws UninitializedPropertyAccessException naming "vm", so the throw
            // null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
    }
}
