/*
 * Search screen for podcasts and episodes. Text typed into the search box is held back on a
 * Handler and then sent to SearchService, and the results fill one ListView whose adapter is
 * swapped between a podcast list and an episode list according to the section bar index kept in
 * searchType. While the query is short, the screen shows hot keyword and search history tags
 * instead, and tapping a tag writes its text back into the box, which goes through the same
 * delayed path. Hot keywords come from SearchKeywordStore or, when missing or expired, from the
 * API, and each successful search adds its query to the stored history. Tapping a podcast opens
 * its info page, while tapping an episode queues it with DownloadManager and starts playback.
 */
package com.elrinix.app.podcast.ui.categories;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.e.a.i;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.db.DownloadManager;
import unnamed.ApiClient;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.HotKeywords;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.model.json.PodcastsList;
import com.elrinix.app.podcast.player.EpisodePlayer;
import com.elrinix.app.podcast.service.PodcastService;
import com.elrinix.app.podcast.service.SearchKeywordStore;
import com.elrinix.app.podcast.service.SearchService;
import unnamed.BaseActivity;
import com.elrinix.app.podcast.ui.customized.SectionGroup;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import unnamed.ImageLoader2;
import com.elrinix.app.podcast.utils.KeyboardUtils;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.AppUtils2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.k;

public class TopicSearchActivity extends BaseActivity {

    @BindView(R.id.listview_search_result)
    ListView lv;
    @BindView(R.id.tv_empty_results)
    TextView tvEmptyResults;
    @BindView(R.id.rl_search_result)
    RelativeLayout rlSearchResult;
    @BindView(R.id.iv_clear_query_text)
    ImageView ivClearQueryText;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.sg_bar)
    SectionGroup sg;
    /**
     * Query input box. Both the text watcher and the keyboard search action read from it, and
     * refreshSearchResults reads its current text.
     */
    @BindView(R.id.pb_search_view)
    EditText searchView;

    @BindView(R.id.scrollview_search_words)
    ScrollView scrollviewSearchWords;
    /**
     * Shown when a search request starts and hidden again in the onComplete of either search
     * callback.
     */
    @BindView(R.id.progressbar_searching)
    ProgressBar pbLoading;

    @BindView(R.id.btn_add_feed_url)
    LinearLayout btnAddUrl;

    @BindView(R.id.flow_layout_search_history)
    TagFlowLayout historyTagFlowLayout;
    @BindView(R.id.flow_layout_hot_words)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.iv_clear_history)
    ImageView ivClearHistory;

    private PodcastListAdapter podcastAdapter;
    private EpisodeListAdapter episodeAdapter;

    /**
     * Handle of the search request now running. cancelPendingSearch and onDestroy unsubscribe it,
     * so at most one search request is kept live.
     */
    private Subscription searchSubscription;
    /**
     * Pause after the last text change before searching. Each change within this window reposts
     * the runnable, so only the final text is searched.
     */
    private long searchDelayMillis = 500;
    /**
     * Section index, where 0 means podcasts and any other value means episodes. It chooses both
     * the request made in search and the adapter shown in lv.
     */
    private int searchType = 0;
    /**
     * Initial list for podcastAdapter only. setPodcasts later swaps in other lists, so this field
     * is not updated by searches.
     */
    private List<Podcast> podcasts = new ArrayList<>();
    /**
     * Shared by reference with episodeAdapter. search clears and refills this same list, and the
     * adapter sees the change once notified.
     */
    private List<Episode> episodes = new ArrayList<>();
    private TagAdapter<String> hotWordsAdapter;
    private List<String> hotWords = new ArrayList<>();

    private TagAdapter<String> historyAdapter;
    private List<String> historyWords = new ArrayList<>();

    /**
     * Last query whose search succeeded in each section. refreshSearchResults compares these with
     * the box text to avoid repeating a request when the section changes.
     */
    private String lastEpisodeQuery = "";
    private String lastPodcastQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_topic_search);
        // Must run before any setup helper, since they all touch the bound views.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            handleSearchIntent(getIntent());
        }
        initStatusBar();
        setupSearchView();
        setupSectionGroup();
        setupResultList();
        setupTagViews();
        setupAddUrlButton();
        // Runs last because it notifies hotWordsAdapter and historyAdapter, which setupTagViews
        // creates.
        loadInitialKeywords();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Sends a newly delivered intent through the same ACTION_SEARCH check that onCreate uses.
        handleSearchIntent(intent);
    }

    private void handleSearchIntent(Intent intent) {
        // Only ACTION_SEARCH intents start a search, using the SearchManager.QUERY extra. An
        // absent extra gives null, which search ignores.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            search(intent.getStringExtra(SearchManager.QUERY));
        }
    }

    private void setupSectionGroup() {
        // The section bar starts at the current searchType, which is 0 on a fresh screen.
        sg.setIndex(searchType);
        sg.setListener(new SectionGroup.OnSectionChangeListener() {
            @Override
            public void onSectionChanged(int index) {
                i.c("on section bar changed:curTypeIndex=%d, index=%d", searchType, index);
                // Re-selecting the current section does nothing. A real change stores the index
                // first, because refreshSearchResults reads searchType to choose the adapter and
                // the request.
                if (searchType != index) {
                    searchType = index;
                    refreshSearchResults();
                }

            }
        });
    }

    // Query run by the delayed search posted from the search box.
    private String pendingQuery = "";
    /**
     * Reads pendingQuery when it runs, not when it is posted, so the value set last before the
     * delay ends is the one searched.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            TopicSearchActivity.this.search(pendingQuery);
        }
    };

    /**
     * Created while the activity is constructed on the main thread, so searchRunnable and the view
     * changes it leads to run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Sends query to the podcast or episode endpoint according to searchType and fills the
     * matching adapter in the callback. Empty or null queries return before anything changes.
     * Example: with searchType 1 and query "news", searchEpisodes is called, and on success the
     * returned episodes replace the contents of episodes, the list scrolls to the top and "news"
     * is added to the history.
     */
    private void search(final String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        SearchService apiClient = new SearchService(null);
        pbLoading.setVisibility(View.VISIBLE);
        // Unsubscribes any earlier request before the new subscription overwrites
        // searchSubscription. Without this, the older handle would be lost and could no longer be
        // cancelled.
        cancelPendingSearch();
        if (searchType == 0) {
            searchSubscription = apiClient.searchPodcasts(query,
                    new HttpCallback<PodcastsList>(this) {

                        @Override
                        public void onComplete() {
                            pbLoading.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onFailure(String message) {
                            // On failure, the adapter gets a fresh empty list, so lv shows
                            // tvEmptyResults instead of stale rows.
                            lv.setAdapter(podcastAdapter);
                            podcastAdapter.setPodcasts(new ArrayList<Podcast>());
                            podcastAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onSuccess(PodcastsList item) {
                            // The tag panel gives way to the results area only after a successful
                            // response.
                            rlSearchResult.setVisibility(View.VISIBLE);
                            scrollviewSearchWords.setVisibility(View.INVISIBLE);

                            // Recorded so that refreshSearchResults can tell whether the box still
                            // holds this same query.
                            lastPodcastQuery=query;
                            lv.setAdapter(podcastAdapter);
                            if (item.getPodcasts() != null && item.getPodcasts().size() > 0) {
                                podcastAdapter.setPodcasts((ArrayList<Podcast>) item.getPodcasts());
                                podcastAdapter.notifyDataSetChanged();
                                // Scrolls back to the first row, so a new result set starts at the
                                // top.
                                lv.setSelection(0);
                            } else {
                                podcastAdapter.setPodcasts(new ArrayList<Podcast>());
                                podcastAdapter.notifyDataSetChanged();
                            }
                            // Only successful searches reach the history, for both sections.
                            loadSearchHistory(query);
                        }
                    });
        } else {
            searchSubscription = apiClient.searchEpisodes(query,
                    new HttpCallback<EpisodeList>(this) {

                        @Override
                        public void onComplete() {
                            i.c("on search episodes:complete");
                            pbLoading.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onFailure(String message) {
                            i.c("on search episodes:failed");
                            // Clearing the shared episodes list also empties episodeAdapter, which
                            // holds the same list.
                            episodes.clear();
                            lv.setAdapter(episodeAdapter);
                            episodeAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onSuccess(EpisodeList item) {

                            i.c("on search episodes:success, %s", item.toString());
                            lastEpisodeQuery=query;
                            rlSearchResult.setVisibility(View.VISIBLE);
                            scrollviewSearchWords.setVisibility(View.INVISIBLE);

                            lv.setAdapter(episodeAdapter);
                            // Clearing before the null and size check means an empty or null
                            // result leaves no rows from the previous query.
                            episodes.clear();
                            if (item.getEpisodes() != null && item.getEpisodes().size() > 0) {
                                episodes.addAll(item.getEpisodes());
                                lv.setSelection(0);
                            }
                            episodeAdapter.notifyDataSetChanged();
                            loadSearchHistory(query);
                        }
                    });
        }
    }

    private void setupAddUrlButton() {
        btnAddUrl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopicSearchActivity.this, AddUrlActivity.class);
                // The search screen is not finished here, so returning from AddUrlActivity comes
                // back to it.
                startActivity(intent);
            }
        });
    }

    private void setupResultList() {
        // Both adapters are created once and then swapped on lv. The one shown first follows
        // searchType.
        podcastAdapter = new PodcastListAdapter(podcasts);
        episodeAdapter = new EpisodeListAdapter(episodes);
        if (searchType == 0) {
            lv.setAdapter(podcastAdapter);
        } else {
            lv.setAdapter(episodeAdapter);
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter lv holds at tap time decides what the tap means, and position
                // indexes into that adapter's current list.
                if (lv.getAdapter() instanceof PodcastListAdapter) {
                    Podcast podcast = podcastAdapter.getPodcast(position);
                    PodcastInfoActivity.start(TopicSearchActivity.this, podcast.getId(),
                            podcast.getId_tag());
                } else if (lv.getAdapter() instanceof EpisodeListAdapter) {
                    i.c("episode item is clicked");
                    playEpisode(episodeAdapter.getEpisode(position));
                }
            }
        });
        // tvEmptyResults replaces the list whenever the current adapter has no rows.
        // refreshSearchResults sets its text for each section.
        lv.setEmptyView(tvEmptyResults);
    }

    private void setupSearchView() {
        ivClearQueryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setText("");
            }
        });
        // Hidden at start. onTextChanged shows it once the box holds any text.
        ivClearQueryText.setVisibility(View.GONE);

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key drops any waiting run and posts the trimmed text after
                // 10 ms instead of the usual delay. Unlike typing, this path has no
                // three-character minimum; only empty text is skipped, inside search. Returning
                // true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pendingQuery = v.getText().toString().trim();
                    TopicSearchActivity.this.handler.removeCallbacks(TopicSearchActivity.this.searchRunnable);
                    pbLoading.setVisibility(View.INVISIBLE);
                    TopicSearchActivity.this.handler.postDelayed(TopicSearchActivity.this.searchRunnable, 10L);
                    return true;
                }
                return false;
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.e("s = " + s + ", start=" + start + ", before=" + before
                           + ", count=" + count);
                String sValue = s.toString();
                // Three or more characters restart the wait: the pending runnable is removed and
                // reposted, so only text left unchanged for searchDelayMillis is searched.
                // Example: typing "abcd" quickly posts at "abc" and again at "abcd", and only the
                // second post runs.
                if (sValue.length() >= 3) {
                    pendingQuery = sValue;
                    TopicSearchActivity.this.handler.removeCallbacks(TopicSearchActivity.this.searchRunnable);
                    pbLoading.setVisibility(View.INVISIBLE);
                    TopicSearchActivity.this.handler.postDelayed(TopicSearchActivity.this.searchRunnable,
                            TopicSearchActivity.this.searchDelayMillis);
                } else {
                    // Below three characters, any waiting search is dropped and the tag panel
                    // replaces the results. The adapters keep their rows for refreshSearchResults.
                    TopicSearchActivity.this.handler.removeCallbacks(TopicSearchActivity.this.searchRunnable);
                    rlSearchResult.setVisibility(View.INVISIBLE);
                    scrollviewSearchWords.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(sValue)) {
                    ivClearQueryText.setVisibility(View.GONE);
                } else {
                    ivClearQueryText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                // Called after finish so that this close uses the slide-out animation.
                // onBackPressed applies the same pair.
                overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
            }
        });
    }

    private void cancelPendingSearch() {
        // searchSubscription is null before the first search, and an already finished request
        // needs no unsubscribe.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
    }

    /**
     * Holds the child views of one podcast row, so getView looks them up once per inflated row.
     * position is rewritten each time the row is rebound, which lets the follow button act on the
     * podcast the row shows now rather than the one it was created for.
     */
    class PodcastItemHolder {
        public TextView titleView;
        public ImageView iconView;

        public TextView followerCountView;
        public ImageView followButton;
        public ImageView followerLabelIcon;
        public ImageView playedIcon;
        public TextView  playedCountView;
        public int  position;

        public PodcastItemHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.podcast_title_tv);
            iconView = (ImageView) convertView.findViewById(R.id.podcast_icon_imageview);
            followerLabelIcon = (ImageView) convertView.findViewById(R.id.iv_follower_label_icon);
            playedIcon = (ImageView) convertView.findViewById(R.id.iv_played_icon);
            followerCountView = (TextView) convertView.findViewById(R.id.tv_follower_count);
            playedCountView = (TextView) convertView.findViewById(R.id.tv_played_count);
            followButton = (ImageView) convertView.findViewById(R.id.iv_follow_btn);
            // The listener is attached once per inflated row but reads position at click time.
            followButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Podcast podcast = podcastAdapter.getPodcast(position);
                    // Flips is_follow between 0 and 1 locally, with any non-zero value treated as
                    // followed, and sends follow or unfollow with a null second argument.
                    // Redrawing afterwards makes the button image match the new flag.
                    if (podcast.getIs_follow() == 0) {
                        podcast.setIs_follow(1);
                        PodcastService podcastService = new PodcastService();
                        podcastService.follow(podcast, null);
                    } else {
                        podcast.setIs_follow(0);
                        PodcastService podcastService = new PodcastService();
                        podcastService.unfollow(podcast, null);
                    }
                    podcastAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Adapter over a list kept by reference, so changes to that list appear after
     * notifyDataSetChanged; this is how search updates it. Rows use the downloading_item layout.
     */
    public class EpisodeListAdapter extends BaseAdapter {
        private List<Episode> episodes;

        public EpisodeListAdapter(List<Episode> episodes) {
            this.episodes = episodes;
        }

        public Episode getEpisode(int index) {
            // A null list gives null. An index outside the list throws from List.get.
            return episodes == null ? null : episodes.get(index);
        }

        @Override
        public int getCount() {
            return episodes == null ? 0 : episodes.size();
        }

        @Override
        public Object getItem(int position) {
            return getEpisode(position);
        }

        @Override
        public long getItemId(int position) {
            // Row position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated against parent without being attached, and its holder is
            // stored in the tag. A recycled row reuses the holder from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(TopicSearchActivity.this).inflate(
                        R.layout.downloading_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bind(episodes.get(position));
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.iv_episode_logo)
            public ImageView ivLogo;
            @BindView(R.id.tv_episode_title)
            public TextView tvTitle;
            @BindView(R.id.tv_episode_publishdate)
            public TextView tvPubTime;
            @BindView(R.id.tv_loading_status)
            public TextView tvStatus;
            @BindView(R.id.iv_download_btn)
            public ImageView ivDlBtn;

            public ViewHolder(View view) {
                // Fills the annotated fields from the row view through the generated binding
                // class.
                ButterKnife.bind(this, view);
            }

            /**
             * Writes one episode into the row. publish_time and duration are parsed from strings
             * to long before formatting, so a non-numeric value throws NumberFormatException here.
             */
            public void bind(Episode episode) {
                ImageLoader2.loadImage(App.context, episode.getLogo(), ivLogo);
                tvTitle.setText(episode.getTitle());
                tvPubTime.setText(AppUtils2.formatDateYear(Long.parseLong(episode.getPublish_time())));
                tvStatus.setText(AppUtils2.formatDuration(Long.valueOf(episode.getDuration())));
                // The download button is hidden for search results.
                ivDlBtn.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Unlike the episode adapter, its list is replaced through setPodcasts on each search result.
     */
    private class PodcastListAdapter extends BaseAdapter {
        private List<Podcast> podcasts;

        public PodcastListAdapter(List<Podcast> list) {
            this.podcasts = list;
        }

        public Podcast getPodcast(int index) {
            return podcasts == null ? null : podcasts.get(index);
        }

        public void setPodcasts(ArrayList<Podcast> podcasts) {
            this.podcasts = podcasts;
            // Notifies by itself, so the new list shows even if the caller does not notify again.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return podcasts == null ? 0 : podcasts.size();
        }

        @Override
        public Object getItem(int position) {
            return getPodcast(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = null;
            PodcastItemHolder holder = null;
            // New rows are inflated with a null parent, which the SuppressLint annotation covers.
            // Recycled rows take their holder from the tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                itemView = inflater.inflate(R.layout.podcast_list_item, null);
                holder = new PodcastItemHolder(itemView);
                itemView.setTag(holder);
            } else {
                itemView = convertView;
                holder = (PodcastItemHolder) convertView.getTag();
            }
            if (this.podcasts != null) {
                Podcast podcast = this.podcasts.get(position);
                // Saved so that the follow button handler looks up the podcast of this row.
                holder.position = position;
                holder.titleView.setText(podcast.getTitle());
                // An is_follow value of 1 shows the following image; any other value shows the
                // follow image.
                holder.followButton.setImageResource(podcasts.get(position).getIs_follow() == 1 ? R.mipmap.following_btn_bg
                        : R.mipmap.follow_btn_bg);
                // Counts show only when both the follower and hit counts are positive. If either
                // is zero or less, all four icon and text views are hidden. Example: 1200
                // followers and 0 hits hides all four views.
                if ((podcasts.get(position).getFollower_count()) <= 0 || podcasts.get(position).getHits_count() <= 0) {
                    holder.followerLabelIcon.setVisibility(View.GONE);
                    holder.followerCountView.setVisibility(View.GONE);

                    holder.playedIcon.setVisibility(View.GONE);
                    holder.playedCountView.setVisibility(View.GONE);
                } else {
                    holder.followerLabelIcon.setVisibility(View.VISIBLE);
                    holder.followerCountView.setVisibility(View.VISIBLE);
                    holder.followerCountView.setText(AppUtils2.formatCountKM(podcasts.get(position).getFollower_count()));

                    holder.playedIcon.setVisibility(View.VISIBLE);
                    holder.playedCountView.setVisibility(View.VISIBLE);
                    holder.playedCountView.setText(AppUtils2.formatCountKM(podcasts.get(position).getHits_count()));
                }

                String iconUrl = podcast.getLogo();
                // A null logo skips the image load for this row.
                if (iconUrl != null) {
                    ImageLoader2.loadImage(TopicSearchActivity.this, iconUrl, holder.iconView);
                }
            }

            return itemView;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same closing animation as the cancel button.
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }

    /**
     * Requests hot keywords from ApiClient and returns the Subscription so that the caller can
     * register it. For each result, the hot word list is replaced, the tag view is redrawn and the
     * response is passed to SearchKeywordStore.saveHotKeywords. onError leaves any words already
     * shown unchanged.
     */
    public Subscription fetchTopKeywords() {
        return ApiClient.getInstance().getTopKeywords().a(RxSchedulers.applySchedulers())
                .b(new k<HotKeywords>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        i.b("getTopSearchWords:onError" + e.toString());
                    }

                    @Override
                    public void onNext(HotKeywords hotKeywords) {
                        // Clearing before adding makes a repeated result replace the words rather
                        // than append to them.
                        hotWords.clear();
                        hotWords.addAll(hotKeywords.getHot_keywords());
                        hotWordsAdapter.notifyDataChanged();
                        SearchKeywordStore.saveHotKeywords(new Gson().b(hotKeywords));
                    }

                });
    }

    /**
     * Called after a section change. If the new section already has rows, it searches again only
     * when the box holds three or more characters that differ from that section's last successful
     * query; otherwise it just shows the existing rows. An empty section always calls search,
     * which returns at once on empty text. Example: podcasts were found for "jazz", then the user
     * switches to episodes with "jazz" still typed and no episode rows, so an episode search for
     * "jazz" runs.
     */
    private void refreshSearchResults() {
        String curQuery = searchView.getText().toString();
        if (searchType == 0) {
            // The empty-view text is set for the new section before any adapter switch or search.
            tvEmptyResults.setText(R.string.no_podcast_found);
            if (podcastAdapter.getCount() > 0) {
                if (curQuery.length() >= 3 && !curQuery.equals(lastPodcastQuery)) {
                    search(searchView.getText().toString());
                } else {
                    lv.setAdapter(podcastAdapter);
                }

            } else {
                search(searchView.getText().toString());
            }

        } else {
            tvEmptyResults.setText(R.string.no_episode_found);
            if (episodeAdapter.getCount() > 0) {
                if (curQuery.length() >= 3 && !curQuery.equals(lastEpisodeQuery)) {
                    search(searchView.getText().toString());
                } else {
                    lv.setAdapter(episodeAdapter);
                }
            } else {
                search(searchView.getText().toString());
            }
        }
    }

    private void setupTagViews() {
        // Creates the hot word and history tag adapters over hotWords and historyWords, which
        // later code changes in place and then notifies. Tapping either kind of tag writes its
        // text into the box and moves the cursor to the end, and the text watcher then decides
        // whether to search.
        final LayoutInflater inflater = LayoutInflater.from(this);
        hotWordsAdapter = new TagAdapter<String>(hotWords) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) inflater.inflate(R.layout.hot_keys_label_layout,
                        tagFlowLayout, false);
                view.setText(s);
                return view;
            }
        };
        tagFlowLayout.setAdapter(hotWordsAdapter);
        // At most one tag can be selected at a time.
        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtils.e("on tag click position = " + position);
                String s = hotWords.get(position);
                searchView.setText(s);
                searchView.setSelection(searchView.getText().length());
                return true;
            }
        });

        historyAdapter = new TagAdapter<String>(historyWords) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // History tags reuse the hot word label layout.
                TextView view = (TextView) inflater.inflate(R.layout.hot_keys_label_layout,
                        tagFlowLayout, false);
                view.setText(s);
                return view;
            }
        };

        // Stored history is read here and again in loadInitialKeywords. That later call clears
        // historyWords before refilling it, so the words are not doubled.
        HotKeywords keywords = SearchKeywordStore.getSearchHistory();
        if (keywords != null && keywords.getHot_keywords() != null) {
            historyWords.addAll(keywords.getHot_keywords());
            llSearchHistory.setVisibility(View.VISIBLE);
        } else {
            llSearchHistory.setVisibility(View.GONE);
        }

        historyTagFlowLayout.setAdapter(historyAdapter);
        historyTagFlowLayout.setMaxSelectCount(1);
        historyTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtils.e("hisotry flow layout:on tag click position = " + position);
                String s = historyWords.get(position);
                searchView.setText(s);
                searchView.setSelection(searchView.getText().length());
                return true;
            }
        });
        ivClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the in-memory list, hides the history section and stores an empty
                // HotKeywords as the new history.
                historyWords.clear();
                historyAdapter.notifyDataChanged();
                llSearchHistory.setVisibility(View.GONE);
                SearchKeywordStore.saveSearchHistory(new HotKeywords());
            }
        });

        pbLoading = (ProgressBar) findViewById(R.id.progressbar_searching);
    }

    /**
     * Adds keyword to the stored history. Only when the store reports a change does it reload the
     * whole stored list into historyWords; a false return leaves the tags as they are.
     */
    private void loadSearchHistory(String keyword) {
        if (SearchKeywordStore.addSearchHistory(keyword)) {
            HotKeywords keywords = SearchKeywordStore.getSearchHistory();
            // A null or empty stored list hides the history section.
            if (keywords != null && keywords.getHot_keywords() != null
                    && keywords.getHot_keywords().size() > 0) {
                historyWords.clear();
                historyWords.addAll(keywords.getHot_keywords());
                llSearchHistory.setVisibility(View.VISIBLE);
                historyAdapter.notifyDataChanged();
            } else {
                llSearchHistory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows cached hot keywords unless the cache is missing or expired. In that case it fetches
     * them instead and registers the request with addSubscription, and the tags fill in later when
     * the result arrives. It then copies the stored history into historyWords.
     */
    private void loadInitialKeywords() {
        List<String> keywords = SearchKeywordStore.getHotKeywords();
        boolean bExpired = SearchKeywordStore.isHotKeywordsExpired();

        if (bExpired || keywords == null) {
            addSubscription(fetchTopKeywords());
        } else {
            // Appends without clearing, which relies on hotWords still being empty when onCreate
            // reaches this call.
            hotWords.addAll(keywords);
            hotWordsAdapter.notifyDataChanged();
        }

        HotKeywords historyKeywords = SearchKeywordStore.getSearchHistory();
        if (historyKeywords != null && historyKeywords.getHot_keywords() != null
                && historyKeywords.getHot_keywords().size() > 0) {
            historyWords.clear();
            historyWords.addAll(historyKeywords.getHot_keywords());
            llSearchHistory.setVisibility(View.VISIBLE);
            historyAdapter.notifyDataChanged();
        } else {
            llSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * On each finger-down, hides the soft keyboard when KeyboardUtils reports that the touch lies
     * outside the focused view. The event is then dispatched as normal, so taps still reach their
     * targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isTouchOutside(v, ev)) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                KeyboardUtils.hideKeyboard(v.getWindowToken(), manager);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Queues the episode with DownloadManager, then plays it at once if DownloadManager already
     * finds the episode's podcast. Otherwise it fetches the podcast info first, then plays on
     * success or shows a toast on failure. A failing addDownload is printed and skipped so that
     * playback is still attempted, while a DbException from findPodcast ends the method after
     * printing.
     */
    public void playEpisode(final Episode episode) {
        try {
            try {
                DownloadManager.getInstance().addDownload(episode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (DownloadManager.getInstance().findPodcast(episode.getPodcast_id()) != null) {
                EpisodePlayer.play(this, episode.getId(), "", 0);
                return;
            }
            PodcastService episodeService = new PodcastService();
            // Registered with addSubscription, which keeps the request among this activity's
            // subscriptions.
            addSubscription(episodeService.getPodcastInfo(episode.getPodcast_id(),
                    episode.getPodcast_id_tag(), new HttpCallback<PodcastInfo>(this) {

                        @Override
                        public void onFailure(String arg0) {
                            hideLoading();
                            AppUtils2.showToast(R.string.loading_failed, TopicSearchActivity.this);
                        }

                        @Override
                        public void onSuccess(PodcastInfo arg0) {
                            hideLoading();
                            EpisodePlayer.play(TopicSearchActivity.this, episode.getId());
                        }
                    }));

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending search and cancels the live request before teardown, so neither
        // reaches the views after the activity is gone. It then passes this activity to
        // App.removeActivity.
        handler.removeCallbacks(searchRunnable);
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
        App app = (App) getApplication();
        App.removeActivity(this);
    }
}
