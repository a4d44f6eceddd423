package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.home.search.SearchFragment$initRV$1;

public final class SearchResultsCollector implements FlowCollector2 {
    public final SearchFragment fragment;

    public SearchResultsCollector(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation3) {
        ((Boolean) obj).getClass();
        SearchFragment searchFragment = this.fragment;
        MultiLayoutBinding multiLayoutBinding = searchFragment.binding;
        if (((RecyclerView) multiLayoutBinding.thumbnailView).getVisibility() == 0) {
            MultiLayoutBinding multiLayoutBinding2 = searchFragment.binding;
            RecyclerView.Adapter adapter = ((RecyclerView) multiLayoutBinding2.thumbnailView).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            MultiLayoutBinding multiLayoutBinding3 = searchFragment.binding;
            if (((RecyclerView) multiLayoutBinding3.ratingText).getVisibility() == 0) {
                MultiLayoutBinding multiLayoutBinding4 = searchFragment.binding;
                RecyclerView.Adapter adapter2 = ((RecyclerView) multiLayoutBinding4.ratingText).getAdapter();
                SearchFragment$initRV$1 podcastsAdapter = searchFragment.podcastsAdapter;
                if (podcastsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                    throw null;
                }
                if (Intrinsics.areEqual(adapter2, podcastsAdapter)) {
                    SearchFragment$initRV$1 podcastsAdapter2 = searchFragment.podcastsAdapter;
                    if (podcastsAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                        throw null;
                    }
                    podcastsAdapter2.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
