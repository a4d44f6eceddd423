/*
 * Redraws one row of the followed-users list when a user's follow state changes. The flow emits a
 * user id, the adapter is scanned from the start for the first UserProfile with that id, and only
 * that row is notified as changed. An id that is not in the list changes nothing.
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

public final class UserFollowStateCollector implements FlowCollector {
    public final FollowedUsersListActivity activity;

    public UserFollowStateCollector(FollowedUsersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int userId = ((Number) obj).intValue();
        Logger4.debug(StringFormatter2.format(userId, "user follow state changed: "));
        BaseQuickAdapter adapter = this.activity.mAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        // The count is taken once before the loop, and the loop stops at the first match, so a
        // user listed twice gets only the first row refreshed.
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
            // Null items are skipped rather than compared.
            if (userProfile != null && userProfile.getId() == userId) {
                BaseQuickAdapter changedAdapter = this.activity.mAdapter;
                if (changedAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                }
                // notifyItemChanged rebinds this row from its current data and leaves the other
                // rows untouched.
                changedAdapter.notifyItemChanged(i);
                break;
            }
            i++;
        }
        return Unit.INSTANCE;
    }
}
