/*
 * Shows the podcasts of one topic in a vertical list. onCreate reads the topic from the extras and
 * stops at once when the id is empty; otherwise it builds the title bar and the list, gives the
 * adapter the podcasts field and posts UiTask 6 to the list. loadPodcasts sends one request for
 * the topic and passes its answer or error to DispatchingApiCallback kind 18.
 */
package com.elrinix.app.podcast.ui.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.PodcastsList;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.AppUtils2;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.DispatchingApiCallback;
import unnamed.ImageLoader2;
import unnamed.PreferenceHelper;

/**
 * The podcasts of one category (topic): opened from the for-you rows' "more", category links and
 * pushes with the extras EXTRA_TOPIC_TITLE and EXTRA_TOPIC_ID. A row opens the podcast page.
 */
public class TopicListActivity extends BaseActivity {
    /** How many podcasts of the topic are requested. */
    public static final int PAGE_SIZE = 100;

    public String topicId;
    public String topicTitle;
    public TopicPodcastAdapter adapter;
    public TextView hintView;
    /** The topic's podcasts as the list shows them. */
    public final ArrayList<Podcast> podcasts = new ArrayList<>();
    /** The last answer of the topic's podcasts. */
    public PodcastsList podcastsList;

    /**
     * Both extras go under the keys onCreate reads; a null title is later shown as an empty title.
     */
    public static void start(Context context, String title, String topicId) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("EXTRA_TOPIC_TITLE", title);
        intent.putExtra("EXTRA_TOPIC_ID", topicId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicId = getIntent().getStringExtra("EXTRA_TOPIC_ID");
        topicTitle = getIntent().getStringExtra("EXTRA_TOPIC_TITLE");
        // TextUtils.isEmpty covers both a missing extra and an empty one. Such a start shows
        // invalid_param and finishes, and the return keeps the layout from being set, so hintView
        // and adapter stay null.
        if (TextUtils.isEmpty(topicId)) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param));
            finish();
            return;
        }
        setContentLayout(R.layout.activity_topic_list);
        titleBar.setDisplay(5);
        titleBar.init(R.drawable.back_btn_bg, 0, 0);
        titleBar.setTitle(topicTitle != null ? topicTitle : "");
        titleBar.setListener(new BackClickListener(this));
        hintView = findViewById(R.id.tvErrorHint);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new TopicPodcastAdapter();
        adapter.setNewData(podcasts);
        // The null check skips a position with no item; a row opens the podcast page by its id and
        // id tag.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Podcast podcast = adapter.getItem(position);
            if (podcast != null) {
                PreferenceHelper.startPodcastActivity(this, podcast.getId(), podcast.getIdTag());
            }
        });
        list.setAdapter(adapter);
        // Because the task is posted to the list, UiTask 6 runs from the main thread's queue after
        // onCreate returns, not inside it.
        list.post(new unnamed.UiTask(this, 6));
    }

    /**
     * The request runs on the io scheduler and its answer comes back on the main thread.
     * onComplete follows both the success and the failure path, so the callback always sees the
     * end of a load.
     */
    public void loadPodcasts() {
        showCircleLoading();
        DispatchingApiCallback callback = new DispatchingApiCallback(this, 18);
        addDisposable(ApiClient.getService().updatePdcListByTopicId(topicId, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // An answer counts as success only when its podcasts list is not null. An
                    // answer without one, such as podcasts null with an error text, passes that
                    // text to onFailure; a thrown error reports loading_failed instead.
                    if (result.getPodcasts() != null) callback.onSuccess(result); else callback.onFailure(result.getError());
                    callback.onComplete();
                }, error -> {
                    callback.onFailure(getString(R.string.loading_failed));
                    callback.onComplete();
                }));
    }

    /** Before the rows are replaced (DispatchingApiCallback 18): the hint shows when the topic has no podcasts. */
    public void refreshUi() {
        hintView.setText(R.string.no_podcast_found);
        // Reads podcastsList, so that field must already hold the latest answer; an empty podcasts
        // list shows the no_podcast_found hint and any other hides it.
        hintView.setVisibility(podcastsList.getPodcasts().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** One row: logo, title, author. */
    public class TopicPodcastAdapter extends BaseQuickAdapter<Podcast, BaseViewHolder> {
        public TopicPodcastAdapter() {
            super(R.layout.topic_podcast_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, Podcast item) {
            holder.setText(R.id.tv_pdc_title, item.getTitle());
            holder.setText(R.id.tv_author, item.getAuthor());
            ImageLoader2.loadImageSimple(TopicListActivity.this, item.getLogo(), (ImageView) holder.getView(R.id.iv_pdc_logo));
        }
    }
}
