/*
 * One object serves a live shows list page as item-click, pull-to-refresh and load-more listener,
 * working through the fragment's viewModel and categoryId. A click routes a live task by its
 * status string. Refresh reloads from the start, and load-more asks for the page after the last
 * one held in LiveData. An unset viewModel makes either load method throw Kotlin's
 * uninitialized-property exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;

public final class LiveShowsListener implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final LiveShowListPageFragment fragment;

    public LiveShowsListener(LiveShowListPageFragment liveShowListPageFragment) {
        this.fragment = liveShowListPageFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        LiveShowListPageFragment liveShowListPageFragment = this.fragment;
        // Without a network connection only a toast is shown, and the item is not read.
        if (!AppUtils2.hasNetworkConnection(liveShowListPageFragment.getContext())) {
            AppUtils2.toastStringRes(R.string.no_network, liveShowListPageFragment.getContext());
            return;
        }
        Object item = adapter.getItem(i);
        // The cast assumes every adapter item is a LiveTask.
        LiveTask liveTask = (LiveTask) item;
        Logger4.d("pos = %d, live room preview = %s", Integer.valueOf(i), liveTask);
        String status = liveTask.getStatus();
        if (status != null) {
            // expired, finished and deleted all open the end screen; schedule shows a details
            // dialog; live starts the check-and-payment flow with the task id.
            switch (status) {
                case "expired":
                    HkdfKeyDerivation.openLiveEnd(liveShowListPageFragment.getContext(), liveTask);
                    return;
                case "schedule":
                    new LiveItemDetailsDialog(liveShowListPageFragment.getActivity()).show(liveTask);
                    return;
                case "finished":
                    HkdfKeyDerivation.openLiveEnd(liveShowListPageFragment.getContext(), liveTask);
                    return;
                case "live":
                    AppUtils4.startCheckAndPayment(liveShowListPageFragment.getContext(), liveTask.getLiveTaskId(), liveTask);
                    return;
                case "deleted":
                    HkdfKeyDerivation.openLiveEnd(liveShowListPageFragment.getContext(), liveTask);
                    return;
                default:
                    break;
            }
        }
        // Reached for a null status or any status string not matched above.
        AppUtils2.showToast(liveShowListPageFragment.getContext(), 0, "data error");
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        LiveShowListPageFragment liveShowListPageFragment = this.fragment;
        LiveShowsViewModel2 liveShowsViewModel2 = liveShowListPageFragment.viewModel;
        if (liveShowsViewModel2 != null) {
            int i = liveShowListPageFragment.categoryId;
            LiveTaskListResult liveTaskListResult = (LiveTaskListResult) liveShowsViewModel2.getShowLiveData(i).getValue();
            int i2 = 0;
            // Offset and limit come from the last loaded page; with no page yet they fall back to
            // 0 and 20.
            int offset = liveTaskListResult != null ? liveTaskListResult.getOffset() : 0;
            LiveShowsViewModel2 liveShowsViewModel22 = liveShowListPageFragment.viewModel;
            if (liveShowsViewModel22 != null) {
                LiveTaskListResult liveTaskListResult2 = (LiveTaskListResult) liveShowsViewModel22.getShowLiveData(i).getValue();
                if (liveTaskListResult2 != null) {
                    i2 = liveTaskListResult2.getLimit();
                } else {
                    i2 = 20;
                }
                LiveShowsViewModel2 liveShowsViewModel23 = liveShowListPageFragment.viewModel;
                if (liveShowsViewModel23 != null) {
                    // Asks for the next page at offset plus limit, with the same limit. A last
                    // page at offset 40 with limit 20 asks for (60, 20); with no page loaded yet
                    // it asks for (20, 20).
                    liveShowsViewModel23.loadShows(offset + i2, i2, liveShowListPageFragment.categoryId);
                    return;
                }
                // viewModel is checked again on each read; a null one throws here instead of
                // loading.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        Logger4.d("load data in live shows list");
        LiveShowListPageFragment liveShowListPageFragment = this.fragment;
        LiveShowsViewModel2 liveShowsViewModel2 = liveShowListPageFragment.viewModel;
        if (liveShowsViewModel2 != null) {
            // Always restarts at offset 0 with 20 items, the same limit that load-more falls back
            // to.
            liveShowsViewModel2.loadShows(0, 20, liveShowListPageFragment.categoryId);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
