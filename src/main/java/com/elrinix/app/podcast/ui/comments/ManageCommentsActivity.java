package com.elrinix.app.podcast.ui.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.ReceiveCommentResultV2;
import com.elrinix.app.podcast.model.ReceiveCommentV2;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.ActivityManageCommentsBinding;
import unnamed.ApiClient;
import unnamed.AppUtils2;
import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.CommentsScrollListener;
import unnamed.CommentsViewModel;
import unnamed.DispatchingApiCallback;
import unnamed.DispatchingListener;
import unnamed.ReceivedCommentsAdapter;
import unnamed.TaggedDelegate;
import unnamed.TaggedRunnable;

/**
 * The comment manager (L18): the comments others left on the user's podcasts, episodes and fan
 * club posts, PAGE_SIZE at a time from episodeComments/receivedListV3 (DispatchingApiCallback 8
 * applies a page; a pull replaces the list). Scrolling to the end loads the next page
 * (CommentsScrollListener); a row's menu (CommentClickListener 2) offers reply, the sender's page,
 * block and delete (ClickHandler2 4).
 */
public class ManageCommentsActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1304;
    public static final int PAGE_SIZE = 20;

    public ActivityManageCommentsBinding mBinding;
    public ReceivedCommentsAdapter adapter;
    public final ArrayList comments = new ArrayList();
    public boolean isLoading;
    public boolean isLoadingMore;
    public boolean hasMore = true;
    /** The row menu and the comment it was opened for. */
    public PopupWindow popupWindow;
    public ReceiveCommentV2 selectedComment;
    public final ClickHandler2 menuClickListener = new ClickHandler2(this, 4);
    /** The menu's delete request (ClickHandler2 4); a deleted comment leaves the list. */
    public CommentsViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ManageCommentsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityManageCommentsBinding.inflate(getLayoutInflater());
        addContentView(mBinding.getRoot());
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.comments);
        titleBar.setListener(TitleBar.simpleListener(this, true));

        adapter = new ReceivedCommentsAdapter(this, new TaggedDelegate(this, 0));
        adapter.comments = comments;
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addOnScrollListener(new CommentsScrollListener(this));
        mBinding.swipeRefreshLayout.setOnRefreshListener(new DispatchingListener(this, 0));
        // The first page loads once the list is laid out, with the spinner showing.
        mBinding.swipeRefreshLayout.post(new TaggedRunnable(this, 14));

        viewModel = new ViewModelProvider(this).get(CommentsViewModel.class);
        viewModel.resultLiveData.observe(this, res -> {
            if (res.getError() != null) AppUtils2.showToastIfNotNull(this, res.getError());
            else removeComment(res.getCommentId());
        });
    }

    /** Takes the comment with this id off the list (deleted or its user blocked). */
    public void removeComment(String commentId) {
        for (int i = 0; i < comments.size(); i++) {
            if (commentId != null && commentId.equals(((ReceiveCommentV2) comments.get(i)).getId())) {
                comments.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
        if (comments.isEmpty()) {
            showEmpty();
        }
    }

    /** A pull: the list is reloaded from the start. */
    public void initData(int offset) {
        loadComments(offset);
    }

    /** One page of received comments from offset; the result replaces the list while the spinner shows. */
    public void loadComments(int offset) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        DispatchingApiCallback callback = new DispatchingApiCallback(this, this, 8);
        addDisposable(ApiClient.getService().requestManagedComments(offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ReceiveCommentResultV2 result) -> {
                    isLoadingMore = false;
                    callback.onSuccess(result);
                    callback.onComplete();
                }, error -> {
                    isLoadingMore = false;
                    callback.onFailure(getString(R.string.network_error_try_again));
                    callback.onComplete();
                }));
    }

    public void showContent() {
        hideEmptyView();
    }

    public void showEmpty() {
        emptyIconRes = R.mipmap.no_comments;
        emptyMsgRes = R.string.no_comments_received;
        showCommonEmptyView();
    }
}
