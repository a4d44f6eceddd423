/*
 * Removes a user from the followed-users list when the flow emits that user's id. The adapter is
 * scanned for the first UserProfile with that id, that row is removed, and the empty state is
 * shown if no rows remain. An id that is not found leaves the list untouched.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.UserProfile;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger4;
import unnamed.StringFormatter2;
import kotlin.Unit;

public final class UserRemovedCollector implements FlowCollector {
    public final FollowedUsersListActivity activity;

    public UserRemovedCollector(FollowedUsersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int userId = ((Number) obj).intValue();
        Logger4.debug(StringFormatter2.format(userId, "user removed: "));
        BaseQuickAdapter adapter = this.activity.mAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        // The count is read before the loop; breaking right after the removal means the shifted
        // rows are never read against the old count.
        int itemCount = adapter.getItemCount();
        int i = 0;
        while (true) {
            if (i >= itemCount) {
                break;
            }
            BaseQuickAdapter itemAdapter = this.activity.mAdapter;
            if (itemAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            }
            UserProfile userProfile = (UserProfile) itemAdapter.getItem(i);
            // Null items are skipped; only the first row with a matching id is removed.
            if (userProfile != null && userProfile.getId() == userId) {
                BaseQuickAdapter removeAdapter = this.activity.mAdapter;
                if (removeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                }
                removeAdapter.remove(i);
                BaseQuickAdapter countAdapter = this.activity.mAdapter;
                if (countAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                }
                // For example, removing the only row drops the count from 1 to 0, which shows the
                // empty state.
                if (countAdapter.getItemCount() == 0) {
                    this.activity.showEmptyState();
                }
                break;
            }
            i++;
        }
        return Unit.INSTANCE;
    }
}
