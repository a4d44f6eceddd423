/*
 * Feeds the fan-club posts fragment's observed values into its adapter and views, with index
 * choosing which of seven streams an instance handles. The streams are page results, a changed
 * item position, toast text, an empty-state flag, live-task visibility, the current live task, and
 * an adapter flag. Each instance reads the fragment's adapter and binding at call time, so it may
 * only be invoked after both are set. Otherwise the Kotlin uninitialized-property exception is
 * thrown. Every branch returns Unit.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.FanClubPostsPageRes;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.liveroom.fansclub.FanClubPostAdapterV2;

public final class FanClubPostsObserver implements Function1 {
    /**
     * Picks the branch in invoke: 0 page result, 1 item position, 2 toast text, 3 empty state, 4
     * live-task container, 5 live task, and any other value the adapter flag.
     */
    public final int index;
    public final FanClubPostsFragment host;

    public FanClubPostsObserver(FanClubPostsFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        FanClubPostsFragment fanClubPostsFragment = this.host;
        switch (this.index) {
            case 0:
                // A null page result is ignored entirely, leaving the list, the refresh spinner
                // and the load-more state unchanged.
                FanClubPostsPageRes fanClubPostsPageRes = (FanClubPostsPageRes) obj;
                if (fanClubPostsPageRes != null) {
                    // On error the message is shown and the list keeps its old data. On success
                    // the adapter is given the view model's items list rather than anything taken
                    // from the page result.
                    if (fanClubPostsPageRes.getError() != null) {
                        String error = fanClubPostsPageRes.getError();
                        AppUtils2.showToastIfNotNull(fanClubPostsFragment.requireContext(), error);
                    } else {
                        BaseQuickAdapter baseQuickAdapter = fanClubPostsFragment.adapter;
                        if (baseQuickAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        baseQuickAdapter.setNewData(fanClubPostsFragment.getPostsViewModel().items);
                    }
                    FanClubPostsBinding fanClubPostsBinding = fanClubPostsFragment.mBinding;
                    if (fanClubPostsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // This runs after both error and success, so a pull-to-refresh stops as soon
                    // as any non-null page result arrives.
                    if (fanClubPostsBinding.refreshLayout.isRefreshing()) {
                        FanClubPostsBinding fanClubPostsBinding2 = fanClubPostsFragment.mBinding;
                        if (fanClubPostsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fanClubPostsBinding2.refreshLayout.setRefreshing(false);
                    }
                    BaseQuickAdapter baseQuickAdapter2 = fanClubPostsFragment.adapter;
                    if (baseQuickAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    Logger4.debug(StringFormatter2.concat("adapter is loading = ", baseQuickAdapter2.isLoading()));
                    // hasMore true calls loadMoreComplete so more pages can load. False calls
                    // loadMoreEnd to mark the end of the data.
                    if (fanClubPostsPageRes.getHasMore()) {
                        BaseQuickAdapter baseQuickAdapter3 = fanClubPostsFragment.adapter;
                        if (baseQuickAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        baseQuickAdapter3.loadMoreComplete();
                    } else {
                        BaseQuickAdapter baseQuickAdapter4 = fanClubPostsFragment.adapter;
                        if (baseQuickAdapter4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        baseQuickAdapter4.loadMoreEnd();
                    }
                }
                return unit;
            case 1:
                // The position is unboxed in the comparison, so a null Integer throws
                // NullPointerException.
                Integer num = (Integer) obj;
                // Negative positions are ignored. For a valid one the post is rebound in place
                // only if its row currently has a view holder. A row without one gets no update
                // here.
                if (num.intValue() >= 0) {
                    BaseQuickAdapter baseQuickAdapter5 = fanClubPostsFragment.adapter;
                    if (baseQuickAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    Object item = baseQuickAdapter5.getItem(num);
                    // getClass() throws NullPointerException if getItem returns null, before the
                    // cast is reached.
                    item.getClass();
                    FanClubPost fanClubPost = (FanClubPost) item;
                    FanClubPostsBinding fanClubPostsBinding3 = fanClubPostsFragment.mBinding;
                    if (fanClubPostsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = fanClubPostsBinding3.recyclerView.findViewHolderForAdapterPosition(num.intValue());
                    if (!(findViewHolderForAdapterPosition instanceof BaseViewHolder)) {
                        findViewHolderForAdapterPosition = null;
                    }
                    BaseViewHolder baseViewHolder = (BaseViewHolder) findViewHolderForAdapterPosition;
                    if (baseViewHolder != null) {
                        FanClubPostAdapterV2 fanClubPostAdapterV2 = fanClubPostsFragment.adapter;
                        if (fanClubPostAdapterV2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        // The selected state is whether the view model's selection contains this
                        // post's id.
                        fanClubPostAdapterV2.bindPost(fanClubPost, baseViewHolder, fanClubPostsFragment.getPostsViewModel().selection.contains(fanClubPost.getId()));
                    }
                }
                return unit;
            case 2:
                String str = (String) obj;
                // Null messages are skipped; any other text shows as a short toast.
                if (str != null) {
                    AppUtils2.showToast(fanClubPostsFragment.requireContext(), Toast.LENGTH_SHORT, str);
                }
                return unit;
            case 3:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BaseQuickAdapter baseQuickAdapter6 = fanClubPostsFragment.adapter;
                // True hides the empty view with INVISIBLE, which keeps its layout space. False
                // makes it visible again. A null Boolean fails at unboxing.
                if (booleanValue) {
                    if (baseQuickAdapter6 != null) {
                        baseQuickAdapter6.getEmptyView().setVisibility(View.INVISIBLE);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                } else if (baseQuickAdapter6 != null) {
                    baseQuickAdapter6.getEmptyView().setVisibility(View.VISIBLE);
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            case 4:
                Boolean bool = (Boolean) obj;
                FanClubPostsBinding fanClubPostsBinding4 = fanClubPostsFragment.mBinding;
                if (fanClubPostsBinding4 != null) {
                    // The container is hidden with GONE rather than INVISIBLE, so it takes no
                    // space while hidden.
                    fanClubPostsBinding4.liveTaskContainer.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 5:
                LiveTask liveTask = (LiveTask) obj;
                // A null task is logged as null and still passed on to the adapter.
                Logger4.debug("cur live task changed: " + liveTask);
                FanClubPostAdapterV2 fanClubPostAdapterV22 = fanClubPostsFragment.adapter;
                if (fanClubPostAdapterV22 != null) {
                    fanClubPostAdapterV22.setLiveTask(liveTask);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            default:
                Boolean bool2 = (Boolean) obj;
                Logger4.debug(StringFormatter2.concat("cur live task changed: ", bool2));
                FanClubPostAdapterV2 fanClubPostAdapterV23 = fanClubPostsFragment.adapter;
                if (fanClubPostAdapterV23 != null) {
                    // A null Boolean throws NullPointerException here, before setFlag is called.
                    bool2.getClass();
                    fanClubPostAdapterV23.setFlag(bool2);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
        }
    }
}
