package com.elrinix.app.podcast.ui.transactions;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.TitleBar;

import unnamed.ActivityListBinding;
import unnamed.BaseActivity;
import unnamed.CaseDispatcher;
import unnamed.LoadingViewModel;
import unnamed.TransactionsListListener;
import unnamed.TransactionsAdapter;
import unnamed.UiTask;

/**
 * My golden bean transactions, 20 a page (LoadingViewModel: the first page from the cache when
 * there is one): pull to refresh and load more through TransactionsListListener, each page applied
 * by CaseDispatcher kind 20.
 */
public final class TransactionsListActivity extends BaseActivity {
    public static final int $stable = 0;

    public ActivityListBinding binding;
    public BaseQuickAdapter adapter;
    private LoadingViewModel viewModel;

    public final LoadingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.transactions_title);
        titleBar.setListener(TitleBar.simpleListener(this, true));
        viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);

        TransactionsListListener listener = new TransactionsListListener(this);
        RecyclerView list = (RecyclerView) binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransactionsAdapter();
        adapter.setOnLoadMoreListener(listener, list);
        list.setAdapter(adapter);
        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(listener);

        CaseDispatcher pageHandler = new CaseDispatcher(this, 20);
        viewModel.resultLiveData.observe(this, page -> pageHandler.invoke(page));
        // The first page loads with the refresh indicator shown (UiTask kind 8).
        binding.refreshLayout.post(new UiTask(this, 8));
    }

    /** No transactions at all: the list shows a line saying so. */
    public final void showEmptyView() {
        View empty = getLayoutInflater().inflate(R.layout.empty_view_content, (RecyclerView) binding.recyclerView, false);
        ((TextView) empty.findViewById(R.id.txtEmpty)).setText(R.string.transactions_empty);
        adapter.setNewData(null);
        adapter.setEmptyView(empty);
    }
}
