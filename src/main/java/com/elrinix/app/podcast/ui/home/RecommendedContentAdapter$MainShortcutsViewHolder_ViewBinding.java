/*
 * Wires the four shortcut views of MainShortcutsViewHolder to its click handlers. No holder fields
 * are assigned. Each view is only looked up, given a debounced listener that forwards the clicked
 * view to the matching holder method, and kept so unbind() can detach it. unbind() throws if
 * called twice. It nulls target, then removes each of the four listeners and drops the stored
 * views.
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class RecommendedContentAdapter$MainShortcutsViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); the null check in unbind() relies on
     * this.
     */
    private RecommendedContentAdapter.MainShortcutsViewHolder target;

    private View top100View;

    private View categoriesView;

    private View stationsView;

    private View audioBooksView;

    @UiThread
    public RecommendedContentAdapter$MainShortcutsViewHolder_ViewBinding(final RecommendedContentAdapter.MainShortcutsViewHolder target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if iv_top_100 is missing from the holder's item view. The same
        // applies to the three lookups below.
        view = Utils.findRequiredView(source,
                R.id.iv_top_100, "method 'onTop100'");
        // Kept only so unbind() can remove the listener later.
        top100View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTop100(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.iv_categories, "method 'onCategories'");
        categoriesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCategories(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.iv_stations, "method 'onStations'");
        stationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStations(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.iv_audiobooks, "method 'onAudioBooks'");
        audioBooksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioBooks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is checked and cleared directly on the field, without a local copy, because no
        // holder fields need nulling afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed in the same order they were attached in the constructor.
        top100View.setOnClickListener(null);
        top100View = null;
        categoriesView.setOnClickListener(null);
        categoriesView = null;
        stationsView.setOnClickListener(null);
        stationsView = null;
        audioBooksView.setOnClickListener(null);
        audioBooksView = null;
    }

}
