/*
 * Handles the search screen's list clicks, child-view clicks, load-more requests, section changes
 * and episode callbacks. Each instance acts for the SearchFragment it holds. The type chosen at
 * construction decides which branch each callback takes. Clicks open podcasts or start playback,
 * follow podcasts, start downloads, or put keywords into the search box. Some clicks also log a
 * Firebase Analytics event when the shared analytics instance exists. Load-more and section
 * changes rerun the search through the fragment's view model using the selected tab.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

import com.elrinix.app.podcast.ui.home.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.HotKeywordsV2;
import com.elrinix.app.podcast.model.Podcast;

public final class SearchResultListener implements
        BaseQuickAdapter.OnItemClickListener,
        SearchEventHandler,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        EpisodeCallback {
    /**
     * Fixed per instance; see each callback's switch for which values it recognizes, with every
     * other value taking the default branch.
     */
    public final int type;
    /**
     * Despite its name this is the fragment itself; adapters, binding, handler and the real view
     * model are all reached through it.
     */
    public final SearchFragment viewModel;

    public SearchResultListener(SearchFragment viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void onSectionSelected(int index) {
        Logger4.debug("on section bar changed:curTypeIndex = %d, index = %d",viewModel.selectedTab,index);
        // Selecting the tab that is already current does nothing, so the same search is not sent
        // twice.
        if (viewModel.selectedTab != index) {
            viewModel.selectedTab = index;
            viewModel.performSearch();
        }
    }

    @Override
    public void handleEpisode(Episode episode) {
        // A null episode is ignored; otherwise playback starts for the episode id with its tag as
        // the podcast id.
        if (episode != null) {
            FragmentActivity activity = viewModel.requireActivity();
            String episodeId = episode.getId();
            String podcastId = episode.getIdTag();

            MediaPlaybackManager.launchPlayback(
                    activity,
                    episodeId,
                    podcastId,
                    null,
                    false
            );

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Type 2 handles the follow button in the podcasts list, type 5 the download button in the
        // episodes list, and any other type the autocomplete list.
        switch (type) {
            case 2: {
                if (view.getId() == R.id.iv_follow_btn) {
                    BaseQuickAdapter podcastsAdapter = viewModel.podcastsAdapter;
                    if (podcastsAdapter == null) {
                        // Before the adapter is set up this throws, so child clicks must not
                        // arrive earlier.
                        Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                        throw null;
                    }
                    // getItem may give null for an out-of-range position, and a null item is
                    // skipped.
                    Podcast podcast = (Podcast) podcastsAdapter.getItem(position);
                    if (podcast != null) {
                        // The podcasts list passes true here while the autocomplete branch passes
                        // false to updateFollow.
                        viewModel.updateFollow(podcast, true);
                    }
                }
            }break;
            case 5: {
                if (view.getId() == R.id.iv_download_btn) {
                    BaseQuickAdapter episodesAdapter = viewModel.episodesAdapter;
                    if (episodesAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mEpisodesAdapter");
                        throw null;
                    }
                    Episode episode = (Episode) episodesAdapter.getItem(position);
                    if (episode != null) {
                        // The lifecycle scope cancels the download task when the fragment's
                        // lifecycle is destroyed.
                        TaskUtils.launch(LifecycleOwnerKt.getLifecycleScope(viewModel), null, null,
                                new SuspendTask(viewModel, episode, null, 29), 3);
                    }
                }
            }break;
            default: {
                BaseQuickAdapter autoComAdapter = viewModel.autoCompleteAdapter;
                if (autoComAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAutoComAdapter");
                    throw null;
                }
                Podcast podcast = (Podcast) autoComAdapter.getItem(position);
                if (podcast != null) {
                    // Only rows with item type 0 are treated as podcasts with a follow button;
                    // other autocomplete rows ignore child clicks.
                    if (podcast.getItemType() == 0) {
                        if (view.getId() == R.id.iv_follow_btn) {
                            viewModel.updateFollow(podcast, false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Type 0 opens a podcast, type 4 plays an episode, type 7 copies a hot keyword into the
        // search box, and any other type handles autocomplete rows.
        switch (type) {
            case 0: {
                BaseQuickAdapter podcastsAdapter = viewModel.podcastsAdapter;
                if (podcastsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                    throw null;
                }
                Podcast podcast = (Podcast) podcastsAdapter.getItem(position);
                if (podcast != null) {
                    FragmentActivity activity = viewModel.requireActivity();
                    PreferenceHelper.startPodcastActivityWithShare(activity, podcast.getId(), podcast.getIdTag(), null, null, null);

                    // Analytics may not be set up yet, so the event is logged only when the shared
                    // instance exists.
                    FirebaseAnalytics analytics = GeneralUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("click_search_podcast", null);
                    }
                }
            }
            break;
            case 4: {
                BaseQuickAdapter episodesAdapter = viewModel.episodesAdapter;
                if (episodesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mEpisodesAdapter");
                    throw null;
                }
                Episode episode = (Episode) episodesAdapter.getItem(position);
                if (episode != null) {
                    String episodeId = episode.getId();
                    String podcastId = episode.getIdTag();
                    MediaPlaybackManager.launchPlayback(
                            viewModel.requireActivity(),
                            episodeId,
                            podcastId,
                            null,
                            false
                    );
                    FirebaseAnalytics analytics = GeneralUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("click_search_episode", null);
                    }
                }
            }
            break;
            case 7: {
                // The flag is set before the text change, then the cursor moves to the end.
                // Pending callbacks are cancelled before hintRunnable is posted with a 10 ms
                // delay.
                viewModel.initialized = true;
                TextView editText = viewModel.binding.secondaryView;
                BaseQuickAdapter hotKeywordsAdapter = viewModel.hotKeywordsAdapter;
                if (hotKeywordsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHotKeywordsAdapter");
                    throw null;
                }
                HotKeywordsV2 topic = (HotKeywordsV2) hotKeywordsAdapter.getItem(position);
                // A null keyword item sets null text, which a TextView shows as empty.
                editText.setText(topic != null ? topic.getKeywords() : null);
                // Setting the selection at the text length places the cursor after the last
                // character.
                viewModel.binding.secondaryView.setSelection(viewModel.binding.secondaryView.getText().length());
                viewModel.cancelPendingCallbacks();
                viewModel.handler.postDelayed(viewModel.hintRunnable, 10);
                FirebaseAnalytics analytics = GeneralUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("click_search_hot_list", null);
                }
            }
            break;
            default: {
                BaseQuickAdapter autoComAdapter = viewModel.autoCompleteAdapter;
                if (autoComAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAutoComAdapter");
                    throw null;
                }
                Podcast podcast = (Podcast) autoComAdapter.getItem(position);
                // A type 0 podcast row opens the podcast. A null item or any other row type copies
                // the row's title into the search box instead.
                if (podcast != null && podcast.getItemType() == 0) {
                    SearchViewModel2 searchViewModel = viewModel.getViewModel();
                    String keyword = viewModel.binding.secondaryView.getText().toString();
                    String id = podcast.getId();
                    // Remember the keyword that led to this podcast
                    if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(id)) {
                        TaskUtils.launch(ViewModelKt.getViewModelScope(searchViewModel), Dispatchers.getIO(), null,
                                new ApiRequestCoroutine(keyword, id, null, 2), 2);
                    }
                    FirebaseAnalytics analytics = GeneralUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("click_search_podcast", null);
                    }

                    // Unlike type 0, the event here is logged before navigation starts.
                    FragmentActivity activity = viewModel.requireActivity();
                    PreferenceHelper.startPodcastActivityWithShare(activity, podcast.getId(), podcast.getIdTag(), null, null, null);
                } else {
                    viewModel.initialized = true;
                    TextView editText = viewModel.binding.secondaryView;
                    String topic;
                    // A missing item or title falls back to an empty string, so setText never
                    // receives null here.
                    if (podcast == null || (topic = podcast.getTitle()) == null) {
                        topic = "";
                    }
                    editText.setText(topic);
                    viewModel.binding.secondaryView.setSelection(viewModel.binding.secondaryView.getText().length());
                    viewModel.cancelPendingCallbacks();
                    viewModel.handler.postDelayed(viewModel.hintRunnable, 10);

                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Type 3 pages the search with the podcast keyword and any other type with the episode
        // keyword. Both use the currently selected tab.
        switch (type) {
            case 3: {
                Logger4.debug(StringFormatter2.format(viewModel.getViewModel().podcastKeyword.getValue(),"load more listener is called: "));
                viewModel.getViewModel().doSearch(viewModel.selectedTab,(String) viewModel.getViewModel().podcastKeyword.getValue());

            }
            break;
            default: {
                Logger4.debug(StringFormatter2.format(viewModel.getViewModel().episodeKeyword.getValue(),"load more listener is called: "));
                viewModel.getViewModel().doSearch(viewModel.selectedTab,(String) viewModel.getViewModel().episodeKeyword.getValue());
            }
        }

    }
}
