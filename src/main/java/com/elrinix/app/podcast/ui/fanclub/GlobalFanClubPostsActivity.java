/*
 * A paged list of fan club posts backed by FanClubPostsViewModel. onCreate inflates the layout,
 * uses one GlobalFanClubPostsListener as the adapter's child-click and load-more listener and as
 * the refresh listener, and observes the view model: hasMore comes with each new set of posts,
 * updatedPosition names one changed row, loading reports a request ending, errorMessage becomes a
 * toast. While isFirstLoad is set, onResume posts a TaggedRunnable; vote events from the bus
 * redraw the list.
 */
package com.elrinix.app.podcast.ui.fanclub;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LivePostVoted;
import com.elrinix.app.podcast.ui.liveroom.fansclub.FanClubPostAdapterV2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.BaseActivity;
import unnamed.FanClubPostsViewModel;
import unnamed.FansBinding;
import unnamed.GlobalFanClubPostsListener;
import unnamed.TaggedRunnable;

/**
 * Fan club posts of all channels (GET livePost/globalList), pull to refresh and load more; vote,
 * comment, live card and avatar clicks go through GlobalFanClubPostsListener.
 */
public final class GlobalFanClubPostsActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;

    public FansBinding mBinding;
    public FanClubPostAdapterV2 mAdapter;
    /**
     * Checked in onResume; nothing in this class clears it, so the post repeats on each resume
     * until other code does.
     */
    public boolean isFirstLoad = true;
    private FanClubPostsViewModel viewModel;

    public final FanClubPostsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_global_fan_club_posts, null, false);
        mBinding = new FansBinding(root, (RecyclerView) root.findViewById(R.id.recyclerView),
                (SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout), 0);
        setContentLayout(root);
        viewModel = new ViewModelProvider(this).get(FanClubPostsViewModel.class);

        GlobalFanClubPostsListener listener = new GlobalFanClubPostsListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive through the hasMore observer.
        mAdapter = new FanClubPostAdapterV2(this, new ArrayList(), viewModel.markedPostIds, false);
        mAdapter.setOnItemChildClickListener(listener);
        mAdapter.setOnLoadMoreListener(listener, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.swipeRefreshLayout.setOnRefreshListener(listener);

        viewModel.hasMore.observe(this, hasMore -> {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            // The adapter gets a fresh copy of the posts on each emission, so later changes to the
            // view model's list show only with the next one.
            mAdapter.setNewData(new ArrayList(viewModel.posts));
            // Null or false ends paging with loadMoreEnd; true lets the adapter ask for another
            // page.
            if (Boolean.TRUE.equals(hasMore)) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        });
        viewModel.updatedPosition.observe(this, position -> {
            if (position != null) {
                mAdapter.notifyItemChanged(position);
            }
        });
        viewModel.loading.observe(this, loading -> {
            // False or null stops the refresh spinner.
            if (!Boolean.TRUE.equals(loading)) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        viewModel.errorMessage.observe(this, message -> AppUtils2.showToastIfNotNull(this, message));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstLoad) {
            // Posted to the refresh layout's queue, so it runs on the main thread after onResume
            // returns.
            mBinding.swipeRefreshLayout.post(new TaggedRunnable(this, 3));
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call at the end of onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostVoted(LivePostVoted event) {
        mAdapter.notifyDataSetChanged();
    }
}
