/*
 * Runs one of several deferred actions against a single target object, picked by the integer given
 * to the constructor. The run method casts the target to the class that its action code expects,
 * so the code and the target must be paired correctly or run throws ClassCastException. Codes 0,
 * 3, 6, 7 and 8 do work, and any other code returns without effect.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.LauncherActivity;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;
import com.elrinix.app.podcast.widget.SuperSwipeRefreshLayout;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run and so also fixes which class target must be: 0 a
     * DismissController, 3 a ForYouFragment, 6 a LauncherActivity, 7 a LiveRoomManager, 8 a
     * NewHomeActivity.
     */
    public final int action;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Map mapUnmodifiableMap;
        int i = this.action;
        Object mWrkExecutor = this.target;
        switch (i) {
            case 0:
                // Dismisses the dialog only if one exists and is still showing. pendingAction is
                // cleared in either case, so the controller holds no stale action after this runs.
                DismissController controller = (DismissController) mWrkExecutor;
                android.app.Dialog dismissible = controller.dismissible;
                if (dismissible != null && dismissible.isShowing()) {
                    controller.dismissible.dismiss();
                }
                controller.pendingAction = null;
                return;
            case 3:
                ForYouFragment forYouFragment = (ForYouFragment) mWrkExecutor;
                FragmentForYouBinding fragmentForYouBinding = forYouFragment.mBinding;
                if (fragmentForYouBinding == null) {
                    // mBinding is a Kotlin lateinit property: if it was never set, this throws
                    // instead of starting a refresh.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((SuperSwipeRefreshLayout) fragmentForYouBinding.swipeRefresh).setRefreshing(true);
                // The swipe spinner is switched on first, and then loadData(false) starts the
                // reload.
                forYouFragment.loadData(false);
                return;
            case 6:
                LauncherActivity launcherActivity = (LauncherActivity) mWrkExecutor;
                int i2 = LauncherActivity.launchMode;
                // Starts the welcome screen, then finishes the launcher so it is removed from the
                // back stack.
                launcherActivity.startActivity(new Intent(launcherActivity, WelcomeActivity.class));
                launcherActivity.finish();
                return;
            case 7:
                LiveRoomManager liveRoomManager = (LiveRoomManager) mWrkExecutor;
                LiveTask liveTask = liveRoomManager.liveTask.getValue();
                // A join is marked pending only when a live task is present and its id is
                // non-null. A null task or a null id leaves pendingJoin unchanged.
                if (liveTask == null || liveTask.getLiveTaskId() == null) {
                    return;
                }
                liveRoomManager.pendingJoin.setValue(Boolean.TRUE);
                return;
            case 8:
                NewHomeActivity newHomeActivity = (NewHomeActivity) mWrkExecutor;
                // Reading the lazy creates the search view model on first access; the current
                // query is then pushed into its hotKeywordLive.
                newHomeActivity.searchViewModelLazy.getValue().hotKeywordLive.setValue(newHomeActivity.mQuery);
                return;
            default:
                return;
        }
    }
}
