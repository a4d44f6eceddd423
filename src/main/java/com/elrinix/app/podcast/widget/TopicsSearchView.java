/*
 * A SearchView that tells optional listeners when it is expanded or collapsed as an action view.
 * Each event has one listener slot, and setting another listener replaces the first.
 */
package com.elrinix.app.podcast.widget;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

public class TopicsSearchView extends SearchView {

    OnSearchViewExpandedEventListener mOnSearchViewExpandedEventListener;
    OnSearchViewCollapsedEventListener mSearchViewCollapsedEventListener;

    public TopicsSearchView(Context context) {
        super(context);
    }

    /**
     * Replaces the base collapse handling: only the listener, if set, is called, and SearchView's
     * own collapse steps do not run here.
     */
    @Override
    public void onActionViewCollapsed() {
        if (mSearchViewCollapsedEventListener != null) {
            mSearchViewCollapsedEventListener.onSearchViewCollapsed();
        }
    }

    /**
     * The listener fires before the base class expands, so it sees the view still in its collapsed
     * state.
     */
    @Override
    public void onActionViewExpanded() {
        if (mOnSearchViewExpandedEventListener != null) {
            mOnSearchViewExpandedEventListener.onSearchViewExpanded();
        }

        super.onActionViewExpanded();
    }

    public interface OnSearchViewExpandedEventListener {
        void onSearchViewExpanded();
    }

    public void setOnSearchViewExpandedEventListener(OnSearchViewExpandedEventListener
                                                             listener) {
        mOnSearchViewExpandedEventListener = listener;
    }

    public interface OnSearchViewCollapsedEventListener {
        void onSearchViewCollapsed();
    }

    public void setOnSearchViewCollapsedEventListener(OnSearchViewCollapsedEventListener
                                                              listener) {
        mSearchViewCollapsedEventListener = listener;
    }
}
