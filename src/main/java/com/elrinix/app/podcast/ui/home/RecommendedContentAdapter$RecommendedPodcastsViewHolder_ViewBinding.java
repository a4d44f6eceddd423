/*
 * Wires the "maybe like more" view of RecommendedPodcastsViewHolder to onMaybeLikeMore through a
 * debounced click listener. unbind() clears the holder reference, then detaches that listener and
 * drops the stored view.
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class RecommendedContentAdapter$RecommendedPodcastsViewHolder_ViewBinding implements Unbinder {
    private RecommendedContentAdapter.RecommendedPodcastsViewHolder target;

    private View maybeLikeMoreView;

    @UiThread
    public RecommendedContentAdapter$RecommendedPodcastsViewHolder_ViewBinding(final RecommendedContentAdapter.RecommendedPodcastsViewHolder target,
            View source) {
        this.target = target;

        View view;
        // Only the click is bound here; the holder finds its podcastsContainer itself with
        // findViewById.
        view = Utils.findRequiredView(source,
                R.id.tv_maybe_like_more, "method 'onMaybeLikeMore'");
        maybeLikeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMaybeLikeMore(p0);
            }
        });
    }

    @Override
    public void unbind() {
        target = null;

        // Removing the listener releases the anonymous class that captured the holder.
        maybeLikeMoreView.setOnClickListener(null);
        maybeLikeMoreView = null;
    }

}
