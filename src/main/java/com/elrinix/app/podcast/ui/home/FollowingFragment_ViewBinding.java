/*
 * Wires the following screen's views to the fragment in one constructor pass. The first five
 * lookups only fill fields: the following list, the unplayed and downloaded counts, the app bar
 * and the loading spinner. Each later view fills a field where one is declared and gets a
 * debouncing click listener that forwards the tapped view to a fragment handler; the sort button
 * is click-only and has no field. Each clickable view is also held in a private field of this
 * binding.
 */
package com.elrinix.app.podcast.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.elrinix.app.podcast.R;

public class FollowingFragment_ViewBinding implements Unbinder {
    @UiThread
    public FollowingFragment_ViewBinding(final FollowingFragment target, View source) {
        // These five need no click handling, so the typed lookup both finds and casts in one call;
        // a missing id or wrong widget type throws IllegalStateException during binding.
        target.mRvFollowing = Utils.findRequiredViewAsType(source, R.id.rv_following, "field 'mRvFollowing'", RecyclerView.class);
        target.tvUnplayedCount = Utils.findRequiredViewAsType(source, R.id.tv_unplayed_count, "field 'tvUnplayedCount'", TextView.class);
        target.tvDownloadedCount = Utils.findRequiredViewAsType(source, R.id.tv_downloaded_count, "field 'tvDownloadedCount'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        // Reused for each clickable view below, since the raw View is needed both for the cast
        // into the fragment field and for attaching the listener.
        View view;
        // The description names both the field and the handler, so a missing id reports every
        // member that depends on it.
        view = Utils.findRequiredView(source, R.id.rl_following_sort_menu_container, "field 'rlFollowingSortMenu' and method 'closeSortDialog'");
        target.rlFollowingSortMenu = Utils.castView(view, R.id.rl_following_sort_menu_container, "field 'rlFollowingSortMenu'", RelativeLayout.class);
        sortMenuContainerView = view;
        // The debouncing listener disables clicks and posts a re-enable task to the main thread,
        // so a second tap on any debounced view before that task runs is ignored and
        // closeSortDialog runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.closeSortDialog(clicked);
            }
        });
        // The following-time, update-time and alphabetical text views each keep a field and
        // forward taps to their own handler: onFollowTimeBtn, onUpdateTimeBtn and onAlpBtn.
        view = Utils.findRequiredView(source, R.id.tv_following_time, "field 'tvFollowingTime' and method 'onFollowTimeBtn'");
        target.tvFollowingTime = Utils.castView(view, R.id.tv_following_time, "field 'tvFollowingTime'", TextView.class);
        followTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFollowTimeBtn(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_time, "field 'tvUpdateTime' and method 'onUpdateTimeBtn'");
        target.tvUpdateTime = Utils.castView(view, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        updateTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUpdateTimeBtn(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alp, "field 'tvAlp' and method 'onAlpBtn'");
        target.tvAlp = Utils.castView(view, R.id.tv_alp, "field 'tvAlp'", TextView.class);
        alpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAlpBtn(clicked);
            }
        });
        // The unplayed, downloaded and purchase rows are cast to ConstraintLayout, so the layout
        // must declare them as that class or the cast throws.
        view = Utils.findRequiredView(source, R.id.ll_unplayed_menu, "field 'llUnPlayedMenu' and method 'onUnplayed'");
        target.llUnPlayedMenu = Utils.castView(view, R.id.ll_unplayed_menu, "field 'llUnPlayedMenu'", ConstraintLayout.class);
        unplayedMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUnplayed(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDownloadedItem, "field 'llDownloadedItem' and method 'onDownloaded'");
        target.llDownloadedItem = Utils.castView(view, R.id.llDownloadedItem, "field 'llDownloadedItem'", ConstraintLayout.class);
        downloadedItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDownloaded(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_purchase_container, "field 'llPurchaseContainer' and method 'onPurchasedContainer'");
        target.llPurchaseContainer = Utils.castView(view, R.id.ll_purchase_container, "field 'llPurchaseContainer'", ConstraintLayout.class);
        purchaseContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPurchasedContainer(clicked);
            }
        });
        // The playlist and play history rows are cast to LinearLayout; taps on the play history
        // row go to onILike.
        view = Utils.findRequiredView(source, R.id.llPlaylist, "field 'llPlaylist' and method 'onPlaylist'");
        target.llPlaylist = Utils.castView(view, R.id.llPlaylist, "field 'llPlaylist'", LinearLayout.class);
        playlistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPlaylist(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llPlayhistory, "field 'llPlayHistory' and method 'onILike'");
        target.llPlayHistory = Utils.castView(view, R.id.llPlayhistory, "field 'llPlayHistory'", LinearLayout.class);
        playHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onILike(clicked);
            }
        });
        // Only the click handler is bound here, so the fragment has no field for the sort button
        // and reaches it only through the View passed to onSortBtn.
        view = Utils.findRequiredView(source, R.id.iv_following_list_sort_btn, "method 'onSortBtn'");
        sortButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSortBtn(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }

    /**
     * One field per clickable view, set in the constructor in the same order the listeners are
     * attached.
     */
    private View sortMenuContainerView;

    private View followTimeView;

    private View updateTimeView;

    private View alpView;

    private View unplayedMenuView;

    private View downloadedItemView;

    private View purchaseContainerView;

    private View playlistView;

    private View playHistoryView;

    private View sortButtonView;
}
