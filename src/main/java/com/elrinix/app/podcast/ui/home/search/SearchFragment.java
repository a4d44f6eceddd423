/*
 * Drives the search screen: a text box whose changes go to MultiTextWatcher, two keyword lists
 * loaded straight from the API, chips for past searches, and one results list that switches
 * between a podcast adapter and an episode adapter. Keyword taps, history chips and voice input
 * all end in the same steps: set the box text, set initialized, cancel pending runnables and post
 * hintRunnable on the main handler, which calls performSearch. performSearch records the word,
 * clears the selected tab's items and hands the search to SearchViewModel2, whose live data the
 * SearchObserver instances apply to the lists. onDestroyView removes the handler callbacks so no
 * queued runnable reaches the binding after the view is gone.
 */
package com.elrinix.app.podcast.ui.home.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.HotKeywordsV2;
import com.elrinix.app.podcast.model.HotKeywordsV2Result;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.ApiClient;
import unnamed.BackgroundTaskCoroutine2;
import unnamed.CoroutineTask;
import unnamed.TaskUtils;
import unnamed.AppUtils2;
import unnamed.EditorActionListener;
import unnamed.ImageLoader2;
import unnamed.Logger4;
import unnamed.MultiTextWatcher;
import unnamed.PodcastFollowManager;
import unnamed.SearchClickListener;
import unnamed.SearchFragmentBinding;
import unnamed.SearchObserver;
import unnamed.SearchResultListener;
import unnamed.SearchViewModel2;

/**
 * The search tab (L4): while the box is empty, the trending and hot keywords and the search
 * history; typing 3 characters or more shows suggestions (podcasts and keywords); the search
 * action, a keyword or a suggestion runs the search in the selected tab (podcasts or episodes),
 * paged. SearchViewModel2 holds the results; SearchObserver 0/1/2 applies them; SearchResultListener
 * answers the lists; SearchClickListener the buttons; MultiTextWatcher the typing.
 */
public class SearchFragment extends Fragment {
    public final String tag = "SEARCH-FRAGMENT";
    public SearchFragmentBinding binding;
    /**
     * The two result adapters share the one results view, and performSearch decides which of them
     * it shows.
     */
    public BaseQuickAdapter<Podcast, BaseViewHolder> podcastsAdapter;
    public BaseQuickAdapter<Episode, BaseViewHolder> episodesAdapter;
    public BaseQuickAdapter<Podcast, BaseViewHolder> autoCompleteAdapter;
    public BaseQuickAdapter<HotKeywordsV2, BaseViewHolder> hotKeywordsAdapter;
    private BaseQuickAdapter<HotKeywordsV2, BaseViewHolder> trendingKeywordsAdapter;
    /** 0 podcasts, 1 episodes. */
    public int selectedTab;
    /** Set when the box is filled by a tap (keyword, suggestion): the next text change runs no suggestion request. */
    public boolean initialized;
    /**
     * Bound to the main looper, so the posted runnables run on the UI thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Runs the search for what the box holds. */
    public final Runnable hintRunnable = this::performSearch;
    /** Asks for suggestions for what the box holds. */
    public final Runnable searchRunnable = this::loadSuggestions;

    private SearchViewModel2 viewModel;

    /**
     * Created on first call and reused after that; ViewModelProvider(this) scopes it to the
     * fragment, so its results and history outlive a rebuilt view.
     */
    public SearchViewModel2 getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(SearchViewModel2.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first, because initLists and every listener below read binding.
        binding = SearchFragmentBinding.inflate(inflater, container);
        initLists();
        binding.secondaryView.addTextChangedListener(new MultiTextWatcher(this, 8));
        binding.secondaryView.setOnEditorActionListener(new EditorActionListener(this, 9));
        binding.badgeView.setOnClickListener(new SearchClickListener(this, 1));
        binding.closeView.setOnClickListener(new SearchClickListener(this, 2));
        // closeView is shown only where SpeechRecognizer reports recognition as available.
        binding.closeView.setVisibility(SpeechRecognizer.isRecognitionAvailable(requireContext()) ? View.VISIBLE : View.GONE);
        binding.clearHistory.setOnClickListener(new SearchClickListener(this, 0));
        binding.footerText.setOnClickListener(new SearchClickListener(this, 4));
        binding.subtitleText.setOnClickListener(new SearchClickListener(this, 5));
        binding.tabPodcasts.setOnClickListener(v -> selectTab(0));
        binding.tabEpisodes.setOnClickListener(v -> selectTab(1));

        SearchViewModel2 model = getViewModel();
        model.podcastItemsLive.observe(getViewLifecycleOwner(), new SearchObserver(this, 0));
        model.episodeItemsLive.observe(getViewLifecycleOwner(), new SearchObserver(this, 1));
        model.searchTypeLive.observe(getViewLifecycleOwner(), new SearchObserver(this, 2));
        // Boolean.TRUE.equals treats a null loading value as not loading, which hides the progress
        // bar.
        model.getLoadingState().observe(getViewLifecycleOwner(), loading ->
                binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        // The footer starts highlighted and the subtitle dimmed: bold at full alpha against normal
        // at 0.6.
        setTextHighlighted(binding.footerText, true);
        setTextHighlighted(binding.subtitleText, false);
        // Index 0 fills the trending list and 1 the hot list; each answer is also kept in the
        // model's hotKeywords at that index.
        loadKeywords(0, binding.extraView, trendingKeywordsAdapter);
        loadKeywords(1, binding.actionView, hotKeywordsAdapter);
        // The stored history (BackgroundTaskCoroutine2 kind 19 reads it, a search's CoroutineTask kind 14 adds to it) joins the chips.
        model.podcastLive.observe(getViewLifecycleOwner(), words -> {
            // Stored words join the in-memory history before the chips are redrawn.
            if (words != null) model.historySet.addAll((List) words);
            showHistory();
        });
        // The read starts only while no stored history has arrived, so a rebuilt view reuses the
        // value the view model already holds instead of reading again.
        if (model.podcastLive.getValue() == null) {
            TaskUtils.launch(ViewModelKt.getViewModelScope(model), null, null, new BackgroundTaskCoroutine2(model, null, 19), 3);
        }
        // Draws the history the model already holds, so chips appear before the stored words
        // arrive.
        showHistory();
        return binding.getRoot();
    }

    private void initLists() {
        podcastsAdapter = new BaseQuickAdapter<Podcast, BaseViewHolder>(R.layout.search_result_podcast_item, getViewModel().podcastItems) {
            @Override
            protected void convert(BaseViewHolder helper, Podcast item) {
                bindPodcast(helper, item);
            }
        };
        podcastsAdapter.setOnItemClickListener(new SearchResultListener(this, 0));
        // Child clicks come from the follow button that bindPodcast registers.
        podcastsAdapter.setOnItemChildClickListener(new SearchResultListener(this, 2));

        episodesAdapter = new BaseQuickAdapter<Episode, BaseViewHolder>(R.layout.search_result_episode_item, getViewModel().episodeItems) {
            @Override
            protected void convert(BaseViewHolder helper, Episode item) {
                helper.setText(R.id.tv_episode_title, item.getTitle());
                ImageLoader2.loadImage(requireContext(), item.getLogo(), (ImageView) helper.getView(R.id.iv_pdc_logo));
                // Registers the download button so its taps reach the child listener kind 5 set
                // below.
                helper.addOnClickListener(R.id.iv_download_btn);
            }
        };
        episodesAdapter.setOnItemClickListener(new SearchResultListener(this, 4));
        episodesAdapter.setOnItemChildClickListener(new SearchResultListener(this, 5));

        // ratingText is the results list; both tabs attach their load-more listener to it, and the
        // adapter currently set on it decides which results show.
        RecyclerView results = binding.ratingText;
        results.setLayoutManager(new LinearLayoutManager(requireContext()));
        results.setAdapter(podcastsAdapter);
        podcastsAdapter.setOnLoadMoreListener(new SearchResultListener(this, 3), results);
        episodesAdapter.setOnLoadMoreListener(new SearchResultListener(this, 6), results);

        // Suggestions: podcasts (item type 0) with their follow button, then keywords (title only).
        autoCompleteAdapter = new BaseQuickAdapter<Podcast, BaseViewHolder>(R.layout.search_result_podcast_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Podcast item) {
                bindPodcast(helper, item);
                boolean podcast = item.getItemType() == 0;
                helper.getView(R.id.iv_pdc_logo).setVisibility(podcast ? View.VISIBLE : View.GONE);
                helper.getView(R.id.iv_follow_btn).setVisibility(podcast ? View.VISIBLE : View.GONE);
            }
        };
        autoCompleteAdapter.setOnItemClickListener(new SearchResultListener(this, 1));
        // One listener kind, 1, takes both row taps and follow-button taps for suggestions.
        autoCompleteAdapter.setOnItemChildClickListener(new SearchResultListener(this, 1));
        binding.thumbnailView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.thumbnailView.setAdapter(autoCompleteAdapter);

        trendingKeywordsAdapter = keywordAdapter();
        hotKeywordsAdapter = keywordAdapter();
        binding.extraView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.actionView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.extraView.setAdapter(trendingKeywordsAdapter);
        binding.actionView.setAdapter(hotKeywordsAdapter);
    }

    private BaseQuickAdapter<HotKeywordsV2, BaseViewHolder> keywordAdapter() {
        // Each call builds a new adapter, so the trending and hot lists keep separate data but
        // share one click behaviour.
        BaseQuickAdapter<HotKeywordsV2, BaseViewHolder> adapter = new BaseQuickAdapter<HotKeywordsV2, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, HotKeywordsV2 item) {
                helper.setText(android.R.id.text1, item.getKeywords());
            }
        };
        // A keyword fills the box and runs the search (SearchResultListener 7 reads the hot list,
        // so the trending list hands its keyword over the same way).
        adapter.setOnItemClickListener((a, view, position) -> {
            HotKeywordsV2 keyword = (HotKeywordsV2) a.getItem(position);
            // Set before setText, so the text change this tap causes requests no suggestions.
            initialized = true;
            binding.secondaryView.setText(keyword != null ? keyword.getKeywords() : null);
            // Puts the cursor at the end of the inserted keyword.
            binding.secondaryView.setSelection(binding.secondaryView.getText().length());
            // Drops a suggestion request or search still queued from earlier typing, so only this
            // search runs.
            cancelPendingCallbacks();
            // Posted with a 10 ms delay instead of called directly, so performSearch runs after
            // the text change has been handled.
            handler.postDelayed(hintRunnable, 10L);
        });
        return adapter;
    }

    private void bindPodcast(BaseViewHolder helper, Podcast item) {
        helper.setText(R.id.tv_podcast_title, item.getTitle());
        helper.setText(R.id.tv_podcaster, item.getAuthor());
        ImageLoader2.loadImage(requireContext(), item.getLogo(), (ImageView) helper.getView(R.id.iv_pdc_logo));
        // An isFollow of 1 shows Following; any other value shows Follow.
        helper.setText(R.id.iv_follow_btn, item.getIsFollow() == 1 ? R.string.following : R.string.follow);
        helper.addOnClickListener(R.id.iv_follow_btn);
    }

    /** The hot keywords of one list (0 trending, 1 hot) from podcast/searchKeywordsV2. */
    private void loadKeywords(int index, RecyclerView list, BaseQuickAdapter<HotKeywordsV2, BaseViewHolder> adapter) {
        // The blocking execute() runs inside fromCallable on the io scheduler and the answer is
        // handled on the main thread; a null body, an error field or a missing keyword list leaves
        // the adapter unchanged.
        Observable.fromCallable(() -> (index == 0 ? ApiClient.getService().getTrendingKeywordsV2() : ApiClient.getService().getTopKeywordsV2()).execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((HotKeywordsV2Result result) -> {
                    if (result != null && result.getError() == null && result.getHotKeywords() != null) {
                        getViewModel().hotKeywords[index] = result;
                        adapter.setNewData(new ArrayList<>(result.getHotKeywords()));
                    }
                }, error -> Logger4.error("error: %s", error));
    }

    /** The earlier searches as chips; a chip searches again. */
    private void showHistory() {
        // Rebuilt from scratch on each call, so repeated calls never stack duplicate chips.
        binding.coverView.removeAllViews();
        for (Object word : getViewModel().historySet) {
            // Inflated with attachToRoot false and added below, so the chip takes its layout
            // params from coverView.
            TextView chip = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, binding.coverView, false);
            chip.setText((String) word);
            chip.setOnClickListener(v -> {
                initialized = true;
                binding.secondaryView.setText((String) word);
                cancelPendingCallbacks();
                handler.postDelayed(hintRunnable, 10L);
            });
            binding.coverView.addView(chip);
        }
        // The whole history section hides while nothing has been searched.
        binding.overlayLayout.setVisibility(getViewModel().historySet.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void selectTab(int index) {
        setTextHighlighted(binding.tabPodcasts, index == 0);
        setTextHighlighted(binding.tabEpisodes, index == 1);
        // After the highlight changes, the index goes to onSectionSelected of a new
        // SearchResultListener.
        new SearchResultListener(this, 0).onSectionSelected(index);
    }

    public void cancelPendingCallbacks() {
        // Both are removed, so neither a queued search nor a queued suggestion request fires
        // later.
        handler.removeCallbacks(hintRunnable);
        handler.removeCallbacks(searchRunnable);
    }

    /** The search for the box's text in the selected tab; the text joins the history. */
    public void performSearch() {
        String keyword = binding.secondaryView.getText().toString().trim();
        // A blank box, spaces only included, runs no search and leaves the history untouched.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        getViewModel().historySet.add(keyword);
        TaskUtils.launch(ViewModelKt.getViewModelScope(getViewModel()), null, null, new CoroutineTask(getViewModel(), keyword, null, 14), 3);
        showSearchResult();
        binding.ratingText.setAdapter(selectedTab == 0 ? podcastsAdapter : episodesAdapter);
        if (selectedTab == 0) {
            // Only the selected tab's items are cleared; the other tab keeps its last results.
            getViewModel().podcastItems.clear();
        } else {
            getViewModel().episodeItems.clear();
        }
        getViewModel().doSearch(selectedTab, keyword);
    }

    /** search/autoComplete for the box's text; SearchObserver 2 shows the answer. */
    private void loadSuggestions() {
        // Not trimmed, unlike performSearch, so the request sends the text exactly as typed.
        String keyword = binding.secondaryView.getText().toString();
        Observable.fromCallable(() -> ApiClient.getService().searchAutoComplete(keyword).execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> getViewModel().searchTypeLive.setValue(result),
                        error -> Logger4.error("error: %s", error));
    }

    /** Follows a podcast from the results or the suggestions (podcasts/{id}/follow), then marks it. */
    public void updateFollow(Podcast podcast, boolean fromResults) {
        // An already followed podcast is ignored; this path only follows and never unfollows.
        if (podcast.getIsFollow() == 1) {
            return;
        }
        // The app's context, taken at the tap: the answer may come after the screen is left.
        Context context = requireContext().getApplicationContext();
        Observable.fromCallable(() -> {
                    CommonBean result = ApiClient.getService().followOnPdcSync(podcast.getId(), podcast.getIdTag()).execute().body();
                    // The follow is recorded locally only for a non-null answer that carries no
                    // error.
                    if (result != null && result.getError() == null) {
                        PodcastFollowManager.followPodcastLocally(context, podcast, true);
                    }
                    // A null body becomes a CommonBean built from the network error text, so the
                    // subscriber always receives a non-null result.
                    return result != null ? result : new CommonBean(context.getString(R.string.network_error_try_again));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A server or network error text is shown as a toast, and the list that made
                    // the request redraws either way.
                    if (result.getError() != null) {
                        AppUtils2.showToast(result.getError(), context);
                    }
                    (fromResults ? podcastsAdapter : autoCompleteAdapter).notifyDataSetChanged();
                }, error -> AppUtils2.showToast(context.getString(R.string.network_error_try_again), context));
    }

    /** The result list shows; the tab bar with it. */
    public void showSearchResult() {
        // Results and the tab bar show, while suggestions and the main view are hidden but keep
        // their space.
        binding.ratingText.setVisibility(View.VISIBLE);
        binding.statusText.setVisibility(View.VISIBLE);
        binding.thumbnailView.setVisibility(View.INVISIBLE);
        binding.countText.setVisibility(View.INVISIBLE);
    }

    /** The keywords and history show. */
    public void showMainView() {
        binding.countText.setVisibility(View.VISIBLE);
        binding.ratingText.setVisibility(View.INVISIBLE);
        binding.thumbnailView.setVisibility(View.INVISIBLE);
        // The tab bar goes GONE and takes no space; the hidden lists stay INVISIBLE.
        binding.statusText.setVisibility(View.GONE);
        // Redrawn so searches made since the last draw appear as chips.
        showHistory();
    }

    public void setTextHighlighted(TextView view, boolean highlighted) {
        view.setTypeface(null, highlighted ? Typeface.BOLD : Typeface.NORMAL);
        view.setAlpha(highlighted ? 1f : 0.6f);
    }

    /** The voice search's words (request 10086) go into the box and are searched. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first phrase of the returned list, the recogniser's top match, fills the box.
        if (requestCode == 10086 && data != null) {
            List<String> words = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (words != null && !words.isEmpty()) {
                initialized = true;
                binding.secondaryView.setText(words.get(0));
                cancelPendingCallbacks();
                handler.postDelayed(hintRunnable, 10L);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Queued runnables are removed before the view goes away, since both read binding views.
        cancelPendingCallbacks();
        super.onDestroyView();
    }
}
