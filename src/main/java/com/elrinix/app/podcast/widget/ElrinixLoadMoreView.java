package com.elrinix.app.podcast.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.elrinix.app.podcast.R;

/** The list footer of the live sheets: loading, failed and end views of the given layout. */
public final class ElrinixLoadMoreView extends LoadMoreView {
    private final int layoutId;

    public ElrinixLoadMoreView(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
