/*
 * Updates the search screen's lists when search results arrive. The kind fixed at construction
 * chooses podcast results (0), episode results (1) or auto-complete suggestions (any other value).
 * All three handlers share the fragment's state: the search box text read from
 * binding.secondaryView, selectedTab, the adapters, and one RecyclerView, binding.ratingText, that
 * the podcast and episode tabs take turns filling. A null result or an empty search box only
 * redraws or clears the matching adapter. Otherwise the result sets that adapter's load-more state
 * when its tab is selected. Each adapter must already be set up, or the handler throws
 * UninitializedPropertyAccessException.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.SearchAutoBean;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.model.json.PodcastsList;
import com.elrinix.app.podcast.ui.home.search.SearchFragment;

import java.util.ArrayList;
import java.util.List;

public final class SearchObserver implements Observer {
    /**
     * 0 and 1 pick the podcast and episode handlers; every other value goes to the auto-complete
     * handler.
     */
    public final int kind;
    /**
     * Fragment whose binding, adapters, selectedTab and initialized flag the handlers read.
     */
    public final SearchFragment fragment;


    public SearchObserver(SearchFragment searchFragment, int i) {
        this.kind = i;
        this.fragment = searchFragment;
    }

    /**
     * Runs on the main thread for each LiveData change. obj is cast to the type the kind expects,
     * and a null value is allowed.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        SearchFragment searchFragment = this.fragment;
        switch (i) {
            case 0:
                PodcastsList podcastsList = (PodcastsList) obj;
                // Timber's tag applies only to the next log call, so it is set again before each
                // such call.
                Timber.Forest.tag(searchFragment.tag);
                Integer numValueOf = null;
                if (podcastsList != null) {
                    List<Podcast> podcasts = podcastsList.getPodcasts();
                    // Size stays null when the result or its podcast list is null, and the log
                    // then prints null.
                    numValueOf = podcasts != null ? Integer.valueOf(podcasts.size()) : null;
                }
                Timber.Forest.d("search fragment observe podcast list size = %d", numValueOf);
                // A null result keeps the current data and only redraws the podcast list.
                if (podcastsList == null) {
                    Timber.e("search fragment podcast result is null or empty edit text");
                    RecyclerView.Adapter adapter = searchFragment.podcastsAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                        throw null;
                    }
                }
                SearchFragmentBinding binding = searchFragment.binding;
                // getClass() serves as a null check: if the fragment's binding is already null,
                // this throws NullPointerException.
                binding.getClass();
                CharSequence text = binding.secondaryView.getText();
                text.getClass();
                // With the search box empty, a result that arrives on the podcast tab has its
                // podcast list emptied in place before the redraw. On any other tab the list is
                // left alone.
                if (text.length() == 0) {
                    Timber.e("search fragment podcast result is null or empty edit text");
                    if (searchFragment.selectedTab == 0) {
                        List<Podcast> podcasts3 = podcastsList.getPodcasts();
                        if (podcasts3 != null) {
                            podcasts3.clear();
                        }
                    }
                    RecyclerView.Adapter adapter2 = searchFragment.podcastsAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                        throw null;
                    }
                }
                // Only while the podcast tab is selected does the result take over the shared list
                // and the load-more state. On another tab it falls straight through to the redraw
                // below.
                if (searchFragment.selectedTab == 0) {
                    searchFragment.showSearchResult();
                    SearchFragmentBinding binding2 = searchFragment.binding;
                    binding2.getClass();
                    RecyclerView.Adapter currentAdapter = binding2.ratingText.getAdapter();
                    // Checked before the comparison, so a missing adapter throws instead of being
                    // compared against null.
                    if (searchFragment.podcastsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                        throw null;
                    }
                    // The shared RecyclerView gets the podcast adapter only if it currently shows
                    // another one, for example the episodes adapter after a tab switch. The same
                    // adapter is not set again.
                    if (!Intrinsics.areEqual(currentAdapter, searchFragment.podcastsAdapter)) {
                        SearchFragmentBinding binding3 = searchFragment.binding;
                        binding3.getClass();
                        RecyclerView recyclerView = binding3.ratingText;
                        BaseQuickAdapter searchFragment$initRV$1 = searchFragment.podcastsAdapter;
                        if (searchFragment$initRV$1 != null) {
                            recyclerView.setAdapter(searchFragment$initRV$1);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                            throw null;
                        }
                    }
                    String error = podcastsList.getError();
                    BaseQuickAdapter searchFragment$initRV$12 = searchFragment.podcastsAdapter;
                    // An error marks the load-more as failed without an extra redraw. Otherwise
                    // the list redraws and the load-more state follows hasMore.
                    if (error != null) {
                        if (searchFragment$initRV$12 != null) {
                            searchFragment$initRV$12.loadMoreFail();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                            throw null;
                        }
                    } else {
                        if (searchFragment$initRV$12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                            throw null;
                        }
                        searchFragment$initRV$12.notifyDataSetChanged();
                        // hasMore true ends this page and allows another load. false tells the
                        // adapter that the last page has been reached.
                        if (podcastsList.isHasMore()) {
                            BaseQuickAdapter searchFragment$initRV$13 = searchFragment.podcastsAdapter;
                            if (searchFragment$initRV$13 != null) {
                                searchFragment$initRV$13.loadMoreComplete();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                                throw null;
                            }
                        } else {
                            BaseQuickAdapter searchFragment$initRV$14 = searchFragment.podcastsAdapter;
                            if (searchFragment$initRV$14 != null) {
                                searchFragment$initRV$14.loadMoreEnd();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                                throw null;
                            }
                        }
                    }
                }
                // Reached on every path with a non-null result and non-empty text, whatever tab is
                // selected.
                RecyclerView.Adapter adapter3 = searchFragment.podcastsAdapter;
                if (adapter3 != null) {
                    adapter3.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPodcastsAdapter");
                    throw null;
                }
            case 1:
                // Mirrors the podcast handler for episodes, using tab 1 and episodesAdapter.
                EpisodeList episodeList = (EpisodeList) obj;
                Timber.Forest.tag(searchFragment.tag);
                Integer numValueOf2 = null;
                if (episodeList != null) {
                    List<Episode> episodes = episodeList.getEpisodes();
                    numValueOf2 = episodes != null ? Integer.valueOf(episodes.size()) : null;
                }
                Timber.Forest.d("search fragment observe episode list size = %d", numValueOf2);
                if (episodeList == null) {
                    Timber.e("search fragment episode result is null or empty edit text");
                    RecyclerView.Adapter adapter4 = searchFragment.episodesAdapter;
                    if (adapter4 != null) {
                        adapter4.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mEpisodesAdapter");
                        throw null;
                    }
                }
                SearchFragmentBinding binding4 = searchFragment.binding;
                binding4.getClass();
                CharSequence text2 = binding4.secondaryView.getText();
                text2.getClass();
                // With the search box empty, the episode list is emptied in place only when the
                // episode tab is selected, then redrawn.
                if (text2.length() == 0) {
                    Timber.e("search fragment episode result is null or empty edit text");
                    if (searchFragment.selectedTab == 1) {
                        List<Episode> episodes3 = episodeList.getEpisodes();
                        if (episodes3 != null) {
                            episodes3.clear();
                        }
                    }
                    RecyclerView.Adapter adapter5 = searchFragment.episodesAdapter;
                    if (adapter5 != null) {
                        adapter5.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mEpisodesAdapter");
                        throw null;
                    }
                }
                // Same tab gate as the podcast case, but here the load-more calls come with no
                // redraw before them. The redraw below follows all of them.
                if (searchFragment.selectedTab == 1) {
                    searchFragment.showSearchResult();
                    SearchFragmentBinding binding5 = searchFragment.binding;
                    binding5.getClass();
                    RecyclerView.Adapter currentAdapter2 = binding5.ratingText.getAdapter();
                    if (searchFragment.episodesAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mEpisodesAdapter");
                        throw null;
                    }
                    // Reattaches the episodes adapter only when the shared RecyclerView holds a
                    // different one.
                    if (!Intrinsics.areEqual(currentAdapter2, searchFragment.episodesAdapter)) {
                        SearchFragmentBinding binding6 = searchFragment.binding;
                        binding6.getClass();
                        RecyclerView recyclerView2 = binding6.ratingText;
                        BaseQuickAdapter searchFragment$initRV$5 = searchFragment.episodesAdapter;
                        if (searchFragment$initRV$5 != null) {
                            recyclerView2.setAdapter(searchFragment$initRV$5);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mEpisodesAdapter");
                            throw null;
                        }
                    }
                    // An error gives loadMoreFail. No error with more pages gives
                    // loadMoreComplete, and no error on the last page gives loadMoreEnd.
                    if (episodeList.getError() != null) {
                        BaseQuickAdapter searchFragment$initRV$52 = searchFragment.episodesAdapter;
                        if (searchFragment$initRV$52 != null) {
                            searchFragment$initRV$52.loadMoreFail();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mEpisodesAdapter");
                            throw null;
                        }
                    } else if (episodeList.isHasMore()) {
                        BaseQuickAdapter searchFragment$initRV$53 = searchFragment.episodesAdapter;
                        if (searchFragment$initRV$53 != null) {
                            searchFragment$initRV$53.loadMoreComplete();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mEpisodesAdapter");
                            throw null;
                        }
                    } else {
                        BaseQuickAdapter searchFragment$initRV$54 = searchFragment.episodesAdapter;
                        if (searchFragment$initRV$54 != null) {
                            searchFragment$initRV$54.loadMoreEnd();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mEpisodesAdapter");
                            throw null;
                        }
                    }
                }
                // Redraws for every non-null result with text, even when the other tab is
                // selected.
                RecyclerView.Adapter adapter6 = searchFragment.episodesAdapter;
                if (adapter6 != null) {
                    adapter6.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mEpisodesAdapter");
                    throw null;
                }
            default:
                // Auto-complete suggestions: podcasts and keywords are merged into one list for
                // autoCompleteAdapter.
                SearchAutoBean searchAutoBean = (SearchAutoBean) obj;
                Timber.Forest.tag(searchFragment.tag);
                Timber.Forest.d("search fragment observe auto result = %s", searchAutoBean);
                // A null result replaces the suggestions with a fresh empty list rather than
                // leaving the old ones shown.
                if (searchAutoBean == null) {
                    Timber.e("search fragment auto com result is null or empty edit text");
                    BaseQuickAdapter searchAutocompleteAdapter = searchFragment.autoCompleteAdapter;
                    if (searchAutocompleteAdapter != null) {
                        searchAutocompleteAdapter.setNewData(new ArrayList());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAutoComAdapter");
                        throw null;
                    }
                }
                SearchFragmentBinding binding7 = searchFragment.binding;
                binding7.getClass();
                CharSequence text3 = binding7.secondaryView.getText();
                text3.getClass();
                // Suggestions are cleared the same way when the search box is empty.
                if (text3.length() == 0) {
                    Timber.e("search fragment auto com result is null or empty edit text");
                    BaseQuickAdapter searchAutocompleteAdapter2 = searchFragment.autoCompleteAdapter;
                    if (searchAutocompleteAdapter2 != null) {
                        searchAutocompleteAdapter2.setNewData(new ArrayList());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAutoComAdapter");
                        throw null;
                    }
                }
                // A result carrying an error skips to the log at the end and leaves the current
                // suggestions untouched.
                if (searchAutoBean.getError() == null) {
                    Timber.Forest.tag(searchFragment.tag);
                    Timber.Forest printer = Timber.Forest;
                    List<Podcast> podcasts4 = searchAutoBean.getPodcasts();
                    Integer numValueOf3 = podcasts4 != null ? Integer.valueOf(podcasts4.size()) : null;
                    List<String> keywords = searchAutoBean.getKeywords();
                    printer.d("search fragment auto complete result pdc size = %d, keywords size = %d", numValueOf3, keywords != null ? Integer.valueOf(keywords.size()) : null);
                    // Raw list that mixes real podcasts with title-only Podcast objects built from
                    // the keywords.
                    ArrayList arrayList = new ArrayList();
                    if (searchAutoBean.getPodcasts() != null) {
                        List<Podcast> podcasts5 = searchAutoBean.getPodcasts();
                        // Podcasts are added first, and only when the list has at least one entry.
                        if ((podcasts5 != null ? podcasts5.size() : 0) > 0) {
                            List<Podcast> podcasts6 = searchAutoBean.getPodcasts();
                            podcasts6.getClass();
                            arrayList.addAll(podcasts6);
                        }
                    }
                    if (searchAutoBean.getKeywords() != null) {
                        List<String> keywords2 = searchAutoBean.getKeywords();
                        if ((keywords2 != null ? keywords2.size() : 0) > 0) {
                            List<String> keywords3 = searchAutoBean.getKeywords();
                            int size = keywords3 != null ? keywords3.size() : 0;
                            // Each keyword becomes a new Podcast with only its title set. For
                            // example, 2 podcasts and keywords [a, b] give 4 entries, the last two
                            // titled a and b.
                            for (int i2 = 0; i2 < size; i2++) {
                                Podcast podcast = new Podcast();
                                List<String> keywords4 = searchAutoBean.getKeywords();
                                podcast.setTitle(keywords4 != null ? keywords4.get(i2) : null);
                                arrayList.add(podcast);
                            }
                        }
                    }
                    SearchFragmentBinding binding8 = searchFragment.binding;
                    binding8.getClass();
                    CharSequence text4 = binding8.secondaryView.getText();
                    text4.getClass();
                    // The box is read again to pick the view: empty shows the main view, and
                    // otherwise initialized decides.
                    if (text4.length() == 0) {
                        searchFragment.showMainView();
                        Timber.e("search fragment show search auto complete result -- show main view");
                    } else if (searchFragment.initialized) {
                        searchFragment.showSearchResult();
                        Timber.e("search fragment show search auto complete result -- show search result");
                    } else {
                        Timber.d("search fragment show search auto complete result");
                        SearchFragmentBinding binding9 = searchFragment.binding;
                        binding9.getClass();
                        binding9.thumbnailView.setVisibility(View.VISIBLE);
                        SearchFragmentBinding binding10 = searchFragment.binding;
                        binding10.getClass();
                        // INVISIBLE keeps the list's layout space, while GONE on the status text
                        // removes its space.
                        binding10.ratingText.setVisibility(View.INVISIBLE);
                        SearchFragmentBinding binding11 = searchFragment.binding;
                        binding11.getClass();
                        binding11.statusText.setVisibility(View.GONE);
                        SearchFragmentBinding binding12 = searchFragment.binding;
                        binding12.getClass();
                        binding12.countText.setVisibility(View.INVISIBLE);
                    }
                    BaseQuickAdapter searchAutocompleteAdapter3 = searchFragment.autoCompleteAdapter;
                    if (searchAutocompleteAdapter3 != null) {
                        // setNewData replaces the adapter's whole list with the combined
                        // suggestions.
                        searchAutocompleteAdapter3.setNewData(arrayList);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAutoComAdapter");
                        throw null;
                    }
                }
                // Reached only when the result carries an error.
                Timber.e("search fragment auto complete error = %s", searchAutoBean);
                return;
        }
    }
}
