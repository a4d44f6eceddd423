/*
 * Shows listening statistics for one podcast, whose id comes from the "podcast_id" intent extra.
 * onCreate either reuses a cached StatsList or, if the cache has expired, only turns on the
 * refresh indicator; the fetch itself runs in loadStats, which is reached through onRefresh. Each
 * successful fetch stores the result in the stats field, redraws everything through renderStats
 * and writes it back to StatsCache. renderStats rebuilds statsContainer from scratch each time, so
 * it can be called any number of times.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import unnamed.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.StatsLastXDays;
import com.elrinix.app.podcast.model.StatsTopXEpisode;
import com.elrinix.app.podcast.model.json.StatsList;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.List;

import unnamed.StatsItemBinding;

import com.elrinix.app.podcast.ui.holder.LastXDayHolder;
import com.elrinix.app.podcast.ui.holder.TopXPlayedHolder;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

import unnamed.AppUtils2;
import com.elrinix.app.podcast.utils.RxSchedulers;

import unnamed.ApiClient;

import rx.Subscriber;

import unnamed.Logger;

import unnamed.StatsCache;

public class StatsActivity extends BaseActivity implements OnRefreshListener {

    private String podcastId;
    private SwipeToLoadLayout swipeLayout;
    /**
     * Latest statistics, taken from StatsCache or from the last successful fetch; stays null until
     * one of these provides it, and renderStats draws nothing while it is null.
     */
    private StatsList stats;
    private LinearLayout statsContainer;
    private LayoutInflater inflater;

    /**
     * Always returns a row view, even when last is null. In that case the row is inflated but
     * never bound, so the container keeps a blank slot for that period.
     */
    private View createStatsView(StatsLastXDays last, String text) {
        StatsItemBinding binding = StatsItemBinding.inflate(inflater);
        if (last != null) {
            new LastXDayHolder(binding.getRoot()).bind(last, text);
        }
        return binding.getRoot();
    }

    private View createTop10Header() {
        TextView textView = new TextView(this);
        textView.setText(R.string.top_10_in_last_30_days);
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(this, R.color.list_item_title));
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.title_bar_bg));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Applies only a left inset of 10dp, converted to pixels for the current screen density.
        textView.setPadding(AppUtils2.dpToPx(this, 10), 0,0,0);
        // -1 is LayoutParams.MATCH_PARENT, so the header spans the full width at a fixed height of
        // 50dp.
        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils2.dpToPx(this, 50)));
        return textView;
    }

    private View createTopEpisodeView(List<StatsTopXEpisode> episodeList, int position) {
        // Inflated with no parent; the layout params are settled when renderStats adds the view to
        // statsContainer.
        View rootView = inflater.inflate(R.layout.top_x_played_layout, null);
        if (episodeList != null) {
            // The holder receives the whole list plus an index, so each view picks out its own
            // episode by position.
            new TopXPlayedHolder(rootView).bind(episodeList, position);
        }
        return rootView;
    }

    private void setupTitleBar() {
        getTitleBar().setDisplay(5);
        getTitleBar().init(R.drawable.back_btn_bg, 0, R.string.stats);
        getTitleBar().setListener(TitleBar.simpleListener(this));
    }

    private void bindViews() {
        swipeLayout = (SwipeToLoadLayout) this.findViewById(R.id.swipeToLoadLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setLoadMoreEnabled(false);
        statsContainer = findViewById(R.id.statsListContainer);
    }

    private void showRefreshing() {
        swipeLayout.setRefreshing(true);
    }

    /**
     * Runs before any data exists, right after onCreate, and again after every fetch.
     * removeAllViews keeps repeated calls from stacking duplicate rows.
     */
    private void renderStats() {
        if (stats != null && statsContainer != null) {
            statsContainer.removeAllViews();
            // The four summary rows are always added in this order: yesterday, last 7 days, last
            // 30 days and all time.
            statsContainer.addView(createStatsView(stats.getYesterday(),getString(R.string.yesterday)));
            statsContainer.addView(createStatsView(stats.getLast7days(),getString(R.string.last_7_days)));
            statsContainer.addView(createStatsView(stats.getLast30days(),getString(R.string.last_30_days)));
            statsContainer.addView(createStatsView(stats.getAlltime(),getString(R.string.all_time)));

            // The header and the episode rows appear only when the top-episode list is non-empty;
            // a null or empty list leaves just the four summary rows.
            if (stats.getTop10episode() != null && stats.getTop10episode().size() > 0) {
                statsContainer.addView(createTop10Header());
                for (int i = 0; i < stats.getTop10episode().size(); i++) {
                    statsContainer.addView(createTopEpisodeView(stats.getTop10episode(), i));
                }
            }
        }
    }

    private void loadStats() {
        addDisposable(
                ApiClient
                        .getInstance().requestPdcStats(podcastId)
                        .compose(RxSchedulers.<StatsList>applySchedulers())
                        .subscribe(new Subscriber<StatsList>() {
                            @Override
                            public void onNext(StatsList stats) {
                                Logger.debug("on next: stats=%s", stats);
                                // Replaces the stats field before renderStats runs, because
                                // renderStats reads the field and not the callback argument.
                                StatsActivity.this.stats = stats;
                                renderStats();
                                StatsCache.put(StatsActivity.this.stats, podcastId);
                                // Stops the spinner only after rendering and caching have
                                // finished.
                                swipeLayout.setRefreshing(false);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed fetch keeps whatever stats are already shown and only
                                // reports the error.
                                swipeLayout.setRefreshing(false);
                                Logger.e("on error: %s", e);
                                // Falls back to the generic failure text when no throwable is
                                // passed.
                                AppUtils2.showToast(e == null ? StatsActivity.this.getString(R.string.failed) : e.getMessage(), StatsActivity.this);
                            }
                        })
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        podcastId = getIntent().getStringExtra("podcast_id");
        // Without an id nothing can be fetched or cached, so the activity shows a toast and closes
        // before any layout is set.
        if (TextUtils.isEmpty(podcastId)) {
            AppUtils2.showToastWithGravity(R.string.invalid_param, this, Gravity.CENTER);
            finish();
            return;
        }
        setContentLayout(R.layout.activity_stats);
        inflater = LayoutInflater.from(this);
        setupTitleBar();
        bindViews();
        if (StatsCache.isExpired(podcastId)) {
            // Posted to swipeLayout so that it runs after the view is attached. This only turns on
            // the refresh state; no request is made here.
            swipeLayout.post(() -> showRefreshing());
        } else {
            stats = StatsCache.get(podcastId);
        }
        // Draws cached data straight away. On the expired path stats is still null, so this call
        // draws nothing.
        renderStats();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Leaving the screen clears the spinner so it isn't left spinning; an in-flight request
        // can still finish and call setRefreshing(false) again.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        super.onPause();
    }

    @Override
    public void onRefresh() {
        Logger.e("===on onRefresh");
        loadStats();
    }
}
