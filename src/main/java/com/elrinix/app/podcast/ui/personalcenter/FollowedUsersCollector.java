/*
 * Applies each page of followed users, emitted by a flow, to the list in
 * FollowedUsersListActivity. It first stops any pull-to-refresh spinner. It then replaces the
 * adapter data, appends a later page, shows the empty state, or ends paging. The page's offset
 * tells a first page from a later one, and its hasMore flag decides whether the adapter's
 * load-more footer stays open. A result that carries an error only stops the spinner and leaves
 * the list data as it was.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.FollowedUserListResult;

import java.util.List;

import unnamed.AppUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FollowedUsersCollector implements FlowCollector {
    public final FollowedUsersListActivity activity;

    public FollowedUsersCollector(FollowedUsersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        FollowedUserListResult result = (FollowedUserListResult) o;
        // A null emission is ignored, and the refresh spinner is left as it is.
        if (result == null) {
            return Unit.INSTANCE;
        }
        // mBinding and mAdapter are checked before each use, so an unset one throws Kotlin's
        // uninitialized-property exception rather than a plain NullPointerException.
        if (activity.mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        if (activity.mBinding.swipeRefreshLayout.isRefreshing()) {
            if (activity.mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            activity.mBinding.swipeRefreshLayout.setRefreshing(false);
        }
        if (result.getError() == null) {
            if (AppUtils.isNotEmpty(result.getUsers())) {
                activity.hideEmptyState();
                // Offset 0 marks the first page, for example after a refresh, so its users replace
                // everything in the adapter instead of being added.
                if (result.getOffset() == 0) {
                    BaseQuickAdapter adapter = activity.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    }
                    adapter.setNewData(result.getUsers());
                } else {
                    boolean hasMore = result.getHasMore();
                    BaseQuickAdapter adapter = activity.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    }
                    // Load-more state is settled before the rows are added: loadMoreComplete lets
                    // the footer ask for another page, and loadMoreEnd tells it there are no more.
                    if (hasMore) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                    BaseQuickAdapter dataAdapter = activity.mAdapter;
                    if (dataAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    }
                    List<UserProfile> users = result.getUsers();
                    if (users != null) {
                        dataAdapter.addData(users);
                    } else {
                        throw new NullPointerException();
                    }
                }
            } else if (result.getOffset() == 0) {
                activity.showEmptyState();
            } else {
                BaseQuickAdapter adapter = activity.mAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                }
                adapter.loadMoreEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
