/*
 * A single Function1 that applies several kinds of UI update to a FanClubFragment, with kind
 * choosing the branch on every invoke. The branches toggle the loading progress bar, pass a live
 * task or a Boolean flag to the post adapter, apply a page of post results, toggle the empty view,
 * rebind or remove one row, and show a toast. Each branch reads the fragment's binding or adapter
 * at call time and throws an uninitialized-property exception if the one it needs is still null,
 * so invocations must come after the fragment has set them. Every branch that returns gives Unit.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.FanClubPostsPageRes;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.liveroom.fansclub.FanClubPostAdapterV2;

public final class FanClubPostsCallback implements Function1 {
    /**
     * Fixed at construction; values 0 to 6 select the cases below and any other value takes the
     * row-removal branch.
     */
    public final int kind;
    /**
     * The fragment whose binding, adapter and view model the branches read.
     */
    public final FanClubFragment fragment;

    public FanClubPostsCallback(FanClubFragment fanClubFragment, int i) {
        this.kind = i;
        this.fragment = fanClubFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseViewHolder baseViewHolder;
        int i = this.kind;
        FanClubFragment fanClubFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // A null Boolean is tolerated here because the areEqual check treats it as not
                // TRUE.
                Boolean isLoading = (Boolean) obj;
                ScreenBinding screenBinding = fanClubFragment.binding;
                if (screenBinding == null) {
                    // This call throws, so the following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ProgressBar) screenBinding.fourthView).setVisibility(!Intrinsics.areEqual(isLoading, Boolean.TRUE) ? View.GONE : View.VISIBLE);
                return unit;
            case 1:
                LiveTask liveTask = (LiveTask) obj;
                FanClubPostAdapterV2 fanClubPostAdapterV2 = fanClubFragment.adapter;
                if (fanClubPostAdapterV2 != null) {
                    // Passes the task to the adapter as given, null included.
                    fanClubPostAdapterV2.setLiveTask(liveTask);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            case 2:
                Boolean isOwner = (Boolean) obj;
                FanClubPostAdapterV2 fanClubPostAdapterV22 = fanClubFragment.adapter;
                if (fanClubPostAdapterV22 != null) {
                    // Passes the Boolean unchanged, so a null value reaches setFlag.
                    fanClubPostAdapterV22.setFlag(isOwner);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            case 3:
                FanClubPostsPageRes fanClubPostsPageRes = (FanClubPostsPageRes) obj;
                // Logs hasMore, or null when no result arrived.
                Logger4.debug(StringFormatter2.format("post page result = ", fanClubPostsPageRes != null ? Boolean.valueOf(fanClubPostsPageRes.getHasMore()) : null));
                if (fanClubPostsPageRes != null) {
                    // A result without an error replaces the adapter data with the view model's
                    // whole posts list rather than with items read from the result object.
                    if (fanClubPostsPageRes.getError() == null) {
                        BaseQuickAdapter baseQuickAdapter = fanClubFragment.adapter;
                        if (baseQuickAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        baseQuickAdapter.setNewData(fanClubFragment.getViewModel().posts);
                        boolean hasMore = fanClubPostsPageRes.getHasMore();
                        BaseQuickAdapter baseQuickAdapter2 = fanClubFragment.adapter;
                        // hasMore keeps load-more enabled with loadMoreComplete; otherwise
                        // loadMoreEnd marks the list finished.
                        if (hasMore) {
                            if (baseQuickAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                            baseQuickAdapter2.loadMoreComplete();
                        } else {
                            if (baseQuickAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                            baseQuickAdapter2.loadMoreEnd();
                        }
                        // The commentShown flag makes this open the comment sheet at most once for
                        // this fragment instance, and only when a target post is set and at least
                        // one post is loaded; the sheet is built for the first post in the list.
                        if (fanClubFragment.getViewModel().posts.size() > 0 && !fanClubFragment.commentShown && fanClubFragment.getViewModel().targetPost != null) {
                            fanClubFragment.commentShown = true;
                            FanClubHelper.newLivePostFragment(fanClubFragment.getViewModel().posts.get(0)).show(fanClubFragment.getChildFragmentManager(), "comment_fragment_tag");
                        }
                    } else {
                        String string = fanClubPostsPageRes.getError();
                        // Falls back to the loading_failed string if the second getError() read
                        // returns null.
                        if (string == null) {
                            string = fanClubFragment.getString(R.string.loading_failed);
                        }
                        AppUtils2.showToast(fanClubFragment.requireContext(), Toast.LENGTH_SHORT, string);
                        BaseQuickAdapter baseQuickAdapter3 = fanClubFragment.adapter;
                        if (baseQuickAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        // Like a null result below, an error stops load-more.
                        baseQuickAdapter3.loadMoreEnd();
                    }
                    ScreenBinding screenBinding2 = fanClubFragment.binding;
                    if (screenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Runs for success and error results alike, stopping any pull-to-refresh
                    // spinner that is still showing.
                    if (((SwipeRefreshLayout) screenBinding2.secondView).isRefreshing()) {
                        ScreenBinding screenBinding3 = fanClubFragment.binding;
                        if (screenBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) screenBinding3.secondView).setRefreshing(false);
                    }
                } else {
                    // A null result only ends load-more.
                    BaseQuickAdapter baseQuickAdapter4 = fanClubFragment.adapter;
                    if (baseQuickAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    baseQuickAdapter4.loadMoreEnd();
                }
                // Runs for every result: the button hides when there are no posts, shows when
                // posts exist and the view model has more items, and hides otherwise. For example,
                // 20 posts with hasMoreItems() true shows it.
                if (fanClubFragment.getViewModel().posts.size() <= 0) {
                    ScreenBinding screenBinding4 = fanClubFragment.binding;
                    if (screenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((FloatingActionButton) screenBinding4.firstView).hide();
                } else if (fanClubFragment.getViewModel().hasMoreItems()) {
                    ScreenBinding screenBinding5 = fanClubFragment.binding;
                    if (screenBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((FloatingActionButton) screenBinding5.firstView).show();
                } else {
                    ScreenBinding screenBinding6 = fanClubFragment.binding;
                    if (screenBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((FloatingActionButton) screenBinding6.firstView).hide();
                }
                return unit;
            case 4:
                Boolean it = (Boolean) obj;
                BaseQuickAdapter baseQuickAdapter5 = fanClubFragment.adapter;
                // false shows the empty view; true makes it INVISIBLE, which keeps its layout
                // space unlike GONE.
                if (!it.booleanValue()) {
                    if (baseQuickAdapter5 != null) {
                        baseQuickAdapter5.getEmptyView().setVisibility(View.VISIBLE);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                } else if (baseQuickAdapter5 != null) {
                    baseQuickAdapter5.getEmptyView().setVisibility(View.INVISIBLE);
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            case 5:
                // Unboxing with intValue throws if the value is null; the same holds in the
                // default branch.
                Integer it2 = (Integer) obj;
                // Negative positions are ignored.
                if (it2.intValue() >= 0) {
                    BaseQuickAdapter baseQuickAdapter6 = fanClubFragment.adapter;
                    if (baseQuickAdapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // The post is taken from the adapter at that position, while the view holder
                    // is looked up in the RecyclerView; an off-screen row has no holder and is not
                    // rebound here.
                    FanClubPost post = (FanClubPost) baseQuickAdapter6.getItem(it2);
                    ScreenBinding screenBinding7 = fanClubFragment.binding;
                    if (screenBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // thirdView is cast to the RecyclerView holding the posts, and the holder is
                    // kept only if it is a BaseViewHolder.
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = ((RecyclerView) screenBinding7.thirdView).findViewHolderForAdapterPosition(it2.intValue());
                    if (findViewHolderForAdapterPosition instanceof BaseViewHolder) {
                        baseViewHolder = (BaseViewHolder) findViewHolderForAdapterPosition;
                    } else {
                        baseViewHolder = null;
                    }
                    if (baseViewHolder != null) {
                        FanClubPostAdapterV2 fanClubPostAdapterV23 = fanClubFragment.adapter;
                        if (fanClubPostAdapterV23 != null) {
                            // The third argument tells bindPost whether the post's id is in the
                            // view model's votedUpIds.
                            fanClubPostAdapterV23.bindPost(post, baseViewHolder, fanClubFragment.getViewModel().votedUpIds.contains(post.getId()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                }
                return unit;
            case 6:
                String str = (String) obj;
                // A null message shows no toast.
                if (str != null) {
                    AppUtils2.showToast(fanClubFragment.requireContext(), Toast.LENGTH_SHORT, str);
                }
                return unit;
            default:
                Integer it3 = (Integer) obj;
                // Only signals removal at that position to the RecyclerView; this branch changes
                // no data itself.
                if (it3.intValue() >= 0) {
                    RecyclerView.Adapter adapter = fanClubFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyItemRemoved(it3.intValue());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
