/*
 * Flow collector for a SearchFragment that redraws whichever results list is visible each time a
 * Boolean is emitted. The thumbnailView list is checked first, and if it is visible its current
 * adapter, if it has one, is fully refreshed. Otherwise, if the ratingText list is visible and
 * shows the fragment's podcastsAdapter, that adapter is refreshed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.ui.home.search.SearchFragment;

public final class SearchResultsCollector implements FlowCollector2 {
    public final SearchFragment fragment;

    public SearchResultsCollector(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation3) {
        ((Boolean) obj).getClass();
        SearchFragment searchFragment = this.fragment;
        SearchFragmentBinding multiLayoutBinding = searchFragment.binding;
        // 0 is View.VISIBLE. When the thumbnail list is visible, the ratingText list is never
        // checked.
        if (((RecyclerView) multiLayoutBinding.thumbnailView).getVisibility() == 0) {
            SearchFragmentBinding multiLayoutBinding2 = searchFragment.binding;
            RecyclerView.Adapter adapter = ((RecyclerView) multiLayoutBinding2.thumbnailView).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            SearchFragmentBinding multiLayoutBinding3 = searchFragment.binding;
            if (((RecyclerView) multiLayoutBinding3.ratingText).getVisibility() == 0) {
                SearchFragmentBinding multiLayoutBinding4 = searchFragment.binding;
                RecyclerView.Adapter adapter2 = ((RecyclerView) multiLayoutBinding4.ratingText).getAdapter();
                BaseQuickAdapter podcastsAdapter = searchFragment.podcastsAdapter;
                // podcastsAdapter must already be set whenever the ratingText list is visible, or
                // this throws.
                if (podcastsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                    throw null;
                }
                // Only the podcasts adapter is refreshed. If ratingText shows some other adapter,
                // nothing happens.
                if (Intrinsics.areEqual(adapter2, podcastsAdapter)) {
                    BaseQuickAdapter podcastsAdapter2 = searchFragment.podcastsAdapter;
                    if (podcastsAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                        throw null;
                    }
                    podcastsAdapter2.notifyDataSetChanged();
                }
            }
        }
        // Returns Unit without suspending.
        return Unit.INSTANCE;
    }
}
