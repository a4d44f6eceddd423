/*
 * Observer callback for the playing-list screen, with one class serving five observed streams
 * chosen by mode. Mode 0 loads an episode list into the adapter, 1 applies the edit-mode flag, 2
 * marks the playing episode id, and 3 closes the screen on a "playlist_completed" event. Any other
 * mode refreshes the row of a progress event's episode. Branches that read the activity's lateinit
 * binding, viewModel or playingListAdapter fail through Intrinsics with the property's name if it
 * is still unset, so these observers must only fire after the activity has set them up. Every
 * branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.player.PlayingListActivity;

import java.util.Collection;
import java.util.List;

public final class PlayingListObserver implements Function1 {
    // selects which observed value this instance reacts to
    public final int mode;
    public final PlayingListActivity activity;

    public PlayingListObserver(PlayingListActivity playingListActivity, int mode) {
        this.mode = mode;
        this.activity = playingListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Episode episode;
        int i = mode;
        int i2 = 0;
        PlayingListActivity activity = this.activity;
        switch (i) {
            case 0: {
                List episodes = (List) obj;
                int i3 = PlayingListActivity.DEFAULT_INDEX;
                // Logs the size, or null when the observed list is null.
                Logger4.d(StringFormatter2.concatValue("episodes list size = ", episodes != null ? Integer.valueOf(episodes.size()) : null));
                BaseQuickAdapter playingListAdapter = activity.playingListAdapter;
                if (playingListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playingListAdapter");
                    throw null;
                }
                playingListAdapter.setNewData(episodes);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean isEdit = (Boolean) obj;
                int i4 = PlayingListActivity.DEFAULT_INDEX;
                Logger4.d(StringFormatter2.concat("ui mode is ", isEdit));
                AddBookmarkBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) binding.auxView;
                // Only a Boolean exactly equal to TRUE shows the panel (0, VISIBLE); false and
                // null both hide it with 8 (GONE).
                if (!Intrinsics.areEqual(isEdit, Boolean.TRUE)) {
                    i2 = 8;
                }
                linearLayout.setVisibility(i2);
                ToggleViewModel toggleViewModel = activity.viewModel;
                if (toggleViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
                // Selection is cleared on every mode change, entering or leaving, and the full
                // refresh redraws the rows for the new mode with nothing selected.
                toggleViewModel.selectedIds.clear();
                RecyclerView.Adapter adapter2 = activity.playingListAdapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("playingListAdapter");
                throw null;
            }
            case 2: {
                String it = (String) obj;
                PlayingListActivity.PlayingListAdapter playingListAdapter2 = activity.playingListAdapter;
                if (playingListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playingListAdapter");
                    throw null;
                }
                // The id is stored before the scan, so any rebind, including one from the refresh
                // below, sees the new playing id. It is stored even when no episode matches.
                playingListAdapter2.playingEpisodeId = it;
                ToggleViewModel toggleViewModel2 = activity.viewModel;
                if (toggleViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
                List list = (List) toggleViewModel2.result.getValue();
                if (list != null) {
                    // Walks each index of the observed list, re-reading result on every step, and
                    // calls notifyDataSetChanged once per matching episode; with no match, nothing
                    // is refreshed.
                    IntIterator it2 = kotlin.collections.CollectionsKt.getIndices(list).iterator();
                    while (it2.hasNext()) {
                        int it3 = it2.nextInt();
                        ToggleViewModel toggleViewModel3 = activity.viewModel;
                        if (toggleViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vm");
                            throw null;
                        }
                        List list2 = (List) toggleViewModel3.result.getValue();
                        String episodeId;
                        if (list2 != null && (episode = (Episode) list2.get(it3)) != null) {
                            episodeId = episode.getId();
                        } else {
                            episodeId = null;
                        }
                        // Intrinsics.areEqual is null-safe: a null id equals a null observed
                        // value, so an episode without an id matches a null string.
                        if (Intrinsics.areEqual(episodeId, it)) {
                            RecyclerView.Adapter playingListAdapter3 = activity.playingListAdapter;
                            if (playingListAdapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playingListAdapter");
                                throw null;
                            }
                            playingListAdapter3.notifyDataSetChanged();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SessionEvent2 event = (SessionEvent2) obj;
                int i5 = PlayingListActivity.DEFAULT_INDEX;
                // A null event has no name and never matches.
                if (Intrinsics.areEqual(event != null ? event.name : null, "playlist_completed")) {
                    activity.finish();
                    AppUtils2.overrideExitTransition(activity);
                }
                return Unit.INSTANCE;
            }
            default: {
                PlayerProgressEvent progressEvent = (PlayerProgressEvent) obj;
                int i6 = PlayingListActivity.DEFAULT_INDEX;
                Logger4.d("progress event: progress = %s", new Object[]{progressEvent});
                List playingEpisodes = activity.getPlayingEpisodes();
                // Returns early when getPlayingEpisodes is null or empty.
                if ((playingEpisodes != null ? playingEpisodes.size() : 0) <= 0) {
                    return Unit.INSTANCE;
                }
                Collection playingEpisodes2 = activity.getPlayingEpisodes();
                playingEpisodes2.getClass();
                // The loop bound comes from getPlayingEpisodes, but each episode is read from
                // viewModel.result, so result must hold at least that many entries.
                int size = playingEpisodes2.size();
                int i7 = 0;
                while (true) {
                    if (i7 >= size) {
                        return Unit.INSTANCE;
                    }
                    ToggleViewModel toggleViewModel4 = activity.viewModel;
                    if (toggleViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    Object value = toggleViewModel4.result.getValue();
                    value.getClass();
                    // Ids are compared ignoring case, so "Ep7" matches "ep7"; a null progress
                    // event is compared as null. Only the first match is notified, and the method
                    // then returns.
                    if (kotlin.text.StringsKt.equals(((Episode) ((List) value).get(i7)).getId(), progressEvent != null ? progressEvent.episodeId : null, true)) {
                        RecyclerView.Adapter playingListAdapter4 = activity.playingListAdapter;
                        if (playingListAdapter4 != null) {
                            playingListAdapter4.notifyItemChanged(i7);
                            Logger4.d("find one item: notify item changed: " + i7);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("playingListAdapter");
                        throw null;
                    }
                    i7++;
                }
            }
        }
    }
}
