/*
 * View model for a search screen with a podcast tab and an episode tab. doSearch rejects an empty
 * keyword, records the tab and clears the other tab's keyword and items. It shows loading only
 * when the chosen tab has no items yet, then launches SearchCoroutine in viewModelScope with the
 * keyword and that tab's item count. performSearch reruns doSearch on the main thread with
 * hotKeywordLive and lastTypeIndex. loadHotKeywords launches the keyword loader.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArraySet;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.model.HotKeywords;
import com.elrinix.app.podcast.model.HotKeywordsV2Result;

import java.util.ArrayList;

public final class SearchViewModel2 extends ViewModelBase {
    public final LazyValue episodeFlow;
    public final ArraySet historySet = new ArraySet(0);
    public final boolean isHotKeywordEnabled;
    public boolean isSearching;
    /**
     * With replay 0 and one buffered slot, late collectors see no past value, and an emit suspends
     * only when one value is already waiting.
     */
    public final MutableSharedFlow clearChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    /**
     * Two slots, each starting as an empty HotKeywordsV2Result.
     */
    public final HotKeywordsV2Result[] hotKeywords = {new HotKeywordsV2Result(), new HotKeywordsV2Result()};
    public final LazyValue podcastFlow;
    public final MutableLiveData podcastResults = new MutableLiveData();
    public final MutableLiveData podcastLive = new MutableLiveData();
    public final ArrayList podcastItems = new ArrayList();
    public final MutableLiveData podcastItemsLive = new MutableLiveData();
    public final ArrayList episodeItems = new ArrayList();
    public final MutableLiveData episodeItemsLive = new MutableLiveData();
    public final MutableLiveData podcastKeyword = new MutableLiveData("");
    public final MutableLiveData episodeKeyword = new MutableLiveData("");
    public final MutableLiveData hotKeywordLive = new MutableLiveData("");
    public final MutableLiveData searchTypeLive = new MutableLiveData((Object) null);
    public final MutableSharedFlow searchChannel;
    public final MutableSharedFlow searchChannelAlias;
    public final MutableLiveData keywordLive = new MutableLiveData("");
    /** The hot or trending keywords loaded last (MultiActionSuspendLambda 5). */
    public final MutableLiveData topKeywords = new MutableLiveData();
    /** The tab doSearch searched last (0 podcasts, else episodes). */
    public int lastTypeIndex;

    public SearchViewModel2() {
        // Each flow is built on first access through LazyValue, not at construction.
        this.podcastFlow = new LazyValue(new ServiceConfig(16));
        this.episodeFlow = new LazyValue(new ServiceConfig(17));
        // isSearching still holds its default false here, so this field is always false.
        this.isHotKeywordEnabled = isSearching;
        this.searchChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        // Both fields reference one flow object, so an emit through either name reaches the same
        // collectors.
        this.searchChannelAlias = searchChannel;
    }

    public final void clearEpisodeData() {
        this.episodeKeyword.setValue("");
        this.episodeItems.clear();
        // Observers receive null here rather than an empty list; the keyword resets to an empty
        // string.
        this.episodeItemsLive.setValue((Object) null);
        Logger4.d("search fragment clear data episode");
    }

    public final void clearPodcastData() {
        this.podcastKeyword.setValue("");
        this.podcastItems.clear();
        this.podcastItemsLive.setValue((Object) null);
        Logger4.d("search fragment clear data podcast");
    }

    // Type index 0 searches podcasts, any other value searches episodes
    public final void doSearch(int typeIndex, String keyword) {
        // TextUtils.isEmpty is true for both null and an empty string. Either is logged and
        // ignored, leaving lastTypeIndex and all data unchanged.
        if (TextUtils.isEmpty(keyword)) {
            Logger2 logTree = Logger4.tree;
            logTree.tag("SEARCH-FRAGMENT");
            logTree.error(null, "do search keyword is empty");
            return;
        }
        // Recorded before the launch so that performSearch repeats the same tab.
        this.lastTypeIndex = typeIndex;
        MutableLiveData loading = getLoadingState();
        Boolean falseValue = Boolean.FALSE;
        loading.setValue(falseValue);
        getLoadingState().setValue(falseValue);
        FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("click_search", null);
        }
        Logger2 logTree = Logger4.tree;
        logTree.tag("SEARCH-FRAGMENT");
        logTree.debug("do search cur type index = %d", typeIndex);
        MutableLiveData searchType = this.searchTypeLive;
        // Example: typeIndex 0 with no podcast items sets loading to true and launches
        // SearchCoroutine with size 0 and kind 1. typeIndex 2 with 5 episode items keeps loading
        // false and launches with size 5 and kind 0.
        if (typeIndex == 0) {
            clearEpisodeData();
            searchType.setValue((Object) null);
            Logger4.d("search fragment vm clear auto data");
            ArrayList podcasts = this.podcastItems;
            if (podcasts.size() == 0) {
                getLoadingState().setValue(Boolean.TRUE);
            }
            int size = podcasts.size();
            // viewModelScope cancels this job when the view model is cleared.
            TaskUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new SearchCoroutine(this, keyword, size, null, 1), 3);
            return;
        }
        clearPodcastData();
        searchType.setValue((Object) null);
        Logger4.d("search fragment vm clear auto data");
        ArrayList episodes = this.episodeItems;
        if (episodes.size() == 0) {
            getLoadingState().setValue(Boolean.TRUE);
        }
        int size = episodes.size();
        TaskUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new SearchCoroutine(this, keyword, size, null, 0), 3);
    }

    /** The stored search history (HotKeywordsHistory, newest first) as a set; empty when none is stored. */
    public final ArraySet getAllSearchHistory() {
        ArraySet history = new ArraySet();
        HotKeywords stored = HotKeywordsHistory.loadHotKeywords();
        // Guards against both a missing stored object and one with no keyword list.
        if (stored != null && stored.getHot_keywords() != null) {
            history.addAll(stored.getHot_keywords());
        }
        return history;
    }

    /** Searches the box's text (hotKeywordLive) again in the tab searched last; callable from any thread. */
    public final void performSearch() {
        // Posted to the main looper because doSearch calls setValue, which LiveData allows only on
        // the main thread. Both values are read when the post runs, not when it is queued.
        new Handler(Looper.getMainLooper()).post(() -> doSearch(lastTypeIndex, (String) hotKeywordLive.getValue()));
    }

    public final MutableLiveData getKeywordLive() {
        return this.keywordLive;
    }

    public final void loadHotKeywords(int index, Context context) {
        // Runs in viewModelScope with the given index, this view model and the context.
        TaskUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new MultiActionSuspendLambda(5, index, this, context), 3);
    }
}
