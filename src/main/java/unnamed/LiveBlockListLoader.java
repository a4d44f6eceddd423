/*
 * Pages through the live room's user list in the view model's userInfoListData, copying up to 20
 * entries per call into the adapter's backing list. Each call recounts total from the current
 * list, copies the slice from offset to min(offset + 20, total) into pageItems and then
 * adapterItems, and advances offset. While hasMore stays true it starts an rx chain that runs
 * through FollowerListObserver; once the list is exhausted it hides the progress bar and tells the
 * adapter that loading has ended.
 */
package unnamed;

import android.view.View;
import rx.Subscription;
import rx.Observable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import rx.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public final class LiveBlockListLoader {
    public Activity activity;
    public BaseQuickAdapter adapter;
    public AddBookmarkBinding binding;
    public boolean hasMore;
    /**
     * Index of the first user not yet copied into the adapter.
     */
    public int offset;
    public Subscription subscription;
    public int total;
    public BottomSheetDialog dialog;
    public LiveAudioViewModel viewModel;
    public ArrayList adapterItems;
    /**
     * Reused for every page and cleared before being filled.
     */
    public ArrayList pageItems;

    public final void loadNextPage() {
        ArrayList arrayList = this.adapterItems;
        ArrayList arrayList2 = this.pageItems;
        AddBookmarkBinding multiViewBinding = this.binding;
        // The spinner stays up while paging continues.
        if (multiViewBinding != null) {
            ((ProgressBar) multiViewBinding.extra).setVisibility(View.VISIBLE);
        }
        LiveAudioViewModel liveAudioViewModel = this.viewModel;
        LiveData mutableLiveData2;
        List value;
        int size;
        // A missing view model, live data or list value counts as an empty list, which ends
        // paging.
        if (liveAudioViewModel != null && (mutableLiveData2 = liveAudioViewModel.userInfoListData) != null && (value = (List) mutableLiveData2.getValue()) != null) {
            size = value.size();
        } else {
            size = 0;
        }
        this.total = size;
        if (size <= 0) {
            this.hasMore = false;
        } else {
            Logger4.d(StringFormatter2.joinValues(size, this.offset, "live block list ids: total = ", ", offset = "));
            int i = this.offset;
            int i2 = this.total;
            if (i < i2) {
                // One page holds at most 20 users.
                int min = Math.min(i + 20, i2);
                arrayList2.clear();
                LiveAudioViewModel liveAudioViewModel2 = this.viewModel;
                LiveData mutableLiveData;
                List currentList;
                List subList;
                // If the list has vanished since it was counted, an empty page is used, yet offset
                // still advances to min.
                if (liveAudioViewModel2 == null || (mutableLiveData = liveAudioViewModel2.userInfoListData) == null || (currentList = (List) mutableLiveData.getValue()) == null || (subList = currentList.subList(i, min)) == null) {
                    subList = new ArrayList();
                }
                arrayList2.addAll(subList);
                arrayList.addAll(arrayList2);
                Logger4.d("live block list start = %d, end = %d, one page list = %d, adapter new size = %d", i, min, arrayList2.size(), arrayList.size());
                this.offset = min;
            } else {
                Logger4.d("live block list no more users");
                this.hasMore = false;
            }
        }
        // The call that copies the last page still sees hasMore as true, so paging stops one call
        // later. While it continues, FollowerListObserver variant 0 runs on the background
        // scheduler, variant 1 receives the result on the main thread, errors go to
        // LiveBlockListDialogListener, and the Subscription is kept in subscription.
        if (this.hasMore) {
            Observable f = new ValueSingle(1).map(new AdapterCallbackDispatcher(new FollowerListObserver(this, 0), 5)::callForResult).subscribeOn(SchedulerProvider.getInstance().background).observeOn(AndroidSchedulers.mainThread());
            this.subscription = f.subscribe(new AdapterCallbackDispatcher(new FollowerListObserver(this, 1), 6), new LiveBlockListDialogListener(this));
            return;
        }
        // Hide the spinner and tell the adapter there are no more pages.
        AddBookmarkBinding multiViewBinding2 = this.binding;
        if (multiViewBinding2 != null) {
            ((ProgressBar) multiViewBinding2.extra).setVisibility(View.GONE);
        }
        BaseQuickAdapter liveBlockListDialog$initView$1 = this.adapter;
        if (liveBlockListDialog$initView$1 != null) {
            liveBlockListDialog$initView$1.loadMoreEnd();
        }
    }
}
