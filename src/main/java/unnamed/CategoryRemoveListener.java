package unnamed;

import com.elrinix.app.podcast.ui.home.foryou.RecommendedContentAdapterV2;

/** The row's model, the home adapter holding it and its adapter position, set when the row is bound. */
public final class CategoryRemoveListener implements RemoveListener {
    public final Object model;
    public final RecommendedContentAdapterV2 adapter;
    public final int position;

    public CategoryRemoveListener(Object model, RecommendedContentAdapterV2 adapter, int position) {
        this.model = model;
        this.adapter = adapter;
        this.position = position;
    }
}
