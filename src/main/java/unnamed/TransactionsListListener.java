/*
 * Handles paging for the transactions list. A swipe refresh reloads from offset 0, and a load-more
 * request loads starting at the adapter's current item count. Both paths set the
 * TransactionsListActivity tag on the static logger and log a message, then call
 * LoadingViewModel.launchLoad with the activity's view model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.ui.transactions.TransactionsListActivity;

public final class TransactionsListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final TransactionsListActivity activity;

    public TransactionsListListener(TransactionsListActivity transactionsListActivity) {
        this.activity = transactionsListActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        Logger2 logger = Logger4.logger;
        logger.setTag("TransactionsListActivity");
        logger.log("transactions list activity refresh");
        // Offset 0 restarts the list from its first item.
        LoadingViewModel.launchLoad(this.activity.getViewModel(), 0);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        Logger2 logger = Logger4.logger;
        logger.setTag("TransactionsListActivity");
        TransactionsListActivity transactionsListActivity = this.activity;
        BaseQuickAdapter baseQuickAdapter = transactionsListActivity.adapter;
        // The adapter is a late-initialized activity field; if it is still null, the Kotlin
        // uninitialized-property error naming adapter is thrown.
        if (baseQuickAdapter != null) {
            logger.log("transactions list activity load more adapter count = %d", Integer.valueOf(baseQuickAdapter.getData().size()));
            // For example, with 20 items already in the adapter, the next page is requested from
            // offset 20.
            LoadingViewModel viewModel = transactionsListActivity.getViewModel();
            // The adapter is read and null-checked a second time before its size is used as the
            // offset.
            BaseQuickAdapter baseQuickAdapter2 = transactionsListActivity.adapter;
            if (baseQuickAdapter2 != null) {
                // Continue loading from the number of items already shown, without the load-more view
                LoadingViewModel.launchLoad(viewModel, baseQuickAdapter2.getData().size());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
