/*
 * Drives a podcast's episode list screen through LiveData and coroutine tasks launched in the
 * view-model scope. refreshEpisodes and openPodcast record podcastId and seasonKey and start
 * loading tasks; loadEpisodeIds turns the active filter into a list of EpisodeAdapterNode values,
 * and onEpisodesLoaded copies such a list into episodesLive, records playableIds and starts
 * follow-up podcast tasks. saveFilter and saveSortOrder write one column of the podcast's
 * PodcastAddon row and reload through openPodcast, so both need podcastId and seasonKey set first.
 * The selection helpers read the checked flag and attached Episode of the nodes currently in
 * episodesLive.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeAdapterNode;
import com.elrinix.app.podcast.model.EpisodeId;
import com.elrinix.app.podcast.model.EpisodeIdListResult;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PodcastAddon;
import com.elrinix.app.podcast.model.UnplayedEpisode;
import com.elrinix.app.podcast.model.json.PodcastInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for the episode list screen.
 */
public final class EpisodeListViewModel extends AndroidViewModelBase {

    /**
     * Set by refreshEpisodes and openPodcast; onEpisodesLoaded requires it to be non-null and
     * throws NullPointerException otherwise.
     */
    public String podcastId;
    /**
     * saveFilter and saveSortOrder do nothing unless both this and podcastId are set.
     */
    public String seasonKey;
    /**
     * While false, each successful onEpisodesLoaded also launches the PodcastTaskContinuation task
     * with kind 26.
     */
    public boolean isFullyLoaded;
    /**
     * Replaced by loadEpisodeIds for filters 0 to 3 and for season filters; onEpisodesLoaded
     * treats a null result, or one carrying an error, as a failed load.
     */
    public EpisodeIdListResult episodeIdResult;
    /**
     * Episode ids from the last successful onEpisodesLoaded, in list order; null until then, which
     * makes computePlayableIds return null.
     */
    public String[] playableIds;
    /**
     * 0 and 3 read the remote id list, 1 downloaded episodes, 2 unplayed episodes, and 10000 plus
     * a season id selects one season; any other value yields an empty list.
     */
    public int filterMode;
    /**
     * One-shot override of the saved filter, read and cleared at the start of loadEpisodeIds.
     */
    public Integer tempFilter;
    public ArrayList cachedList;
    public final PodcastFollowManager repository = new PodcastFollowManager();
    public final MutableLiveData episodeIdsLive = new MutableLiveData<>();
    /**
     * No replay and no extra buffer with SUSPEND: an emit waits until every current subscriber has
     * taken the value, and with no subscribers the value is dropped.
     */
    public final MutableSharedFlow eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /**
     * getPodcast reads from this, so followPodcast and seasonIndex see no podcast until a value is
     * posted.
     */
    public final MutableLiveData podcastInfoLive = new MutableLiveData<>();
    public final MutableLiveData isFollowingLive;
    /**
     * Episode nodes shown in the list.
     */
    public final MutableLiveData<List<EpisodeAdapterNode>> episodesLive;
    public final MutableLiveData isLoadingLive;
    /**
     * Starts true and is set false by onEpisodesLoaded on both success and failure.
     */
    public final MutableLiveData loadingLive;
    /**
     * Recomputed by loadEpisodeIds on every run and set directly by saveSortOrder; it is passed to
     * the remote, unplayed and downloaded lookups.
     */
    public boolean sortDescending;
    public final MutableLiveData messageLive;
    public final MutableLiveData blockedLive;
    /**
     * Refilled by each loadEpisodeIds run with the podcast's unplayed episodes, whatever filter is
     * active.
     */
    public final ArrayList displayedEpisodes;


    /**
     * episodesLive starts with an empty mutable list, which onEpisodesLoaded later clears and
     * refills in place rather than replacing.
     */
    public EpisodeListViewModel(Application app) {
        super(app);
        isFollowingLive = new MutableLiveData<>(false);
        episodesLive = new MutableLiveData<>(new ArrayList());
        isLoadingLive = new MutableLiveData<>(false);
        loadingLive = new MutableLiveData<>(true);
        sortDescending = true;
        messageLive = new MutableLiveData<>();
        blockedLive = new MutableLiveData<>();
        displayedEpisodes = new ArrayList<>();

        // --- Load initial data ---
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new EpisodeListContinuation(this, null, 0), 3);

        // A second task with kind 1 starts alongside kind 0; both start before any podcastId has
        // been recorded.
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new EpisodeListContinuation(this, null, 1), 3);
    }

    /**
     * Builds the episode nodes for a podcast according to the active filter.
     * Filters 0 and 3 use the remote id list (3 leaves out ids held in {@link EpisodeRegistry}),
     * 1 uses downloaded episodes, 2 unplayed episodes, and values from 10000 up select a season.
     * @param podcastId ID of the podcast whose episodes are being loaded
     * @param seasonKey key passed on to the remote id list request
     * @param refresh passed on to the remote id list request
     * @return Formatted list ready for display in UI
     * @throws Exception when the request fails or the chosen local list is missing
     */
    public final ArrayList loadEpisodeIds(String podcastId, String seasonKey, boolean refresh) throws Exception {
        // Nodes are added in list order, and each node's index argument is its position in this
        // list.
        ArrayList router = new ArrayList<>();
        Logger4.debug("load episode id list: temp filter = %d", this.tempFilter);
        Integer temp = this.tempFilter;
        int mode;
        // A pending temporary filter wins over the saved one.
        if (temp != null) {
            mode = temp;
        } else {
            // Falls back to the filter saved in the podcast addon (data2)
            try {
                PodcastAddon addon = DatabaseManager.getDbUtils().findById(PodcastAddon.class, podcastId);
                Logger4.debug("jdoe get filters db utils find addon = %s", addon);
                // data2 must hold a decimal integer; other text makes parseInt throw
                // NumberFormatException, which is not caught here and leaves the method.
                if (addon != null && !TextUtils.isEmpty(addon.getData2())) {
                    mode = Integer.parseInt(addon.getData2());
                } else {
                    mode = 0;
                }
            } catch (DbException e) {
                Logger4.debug("jdoe get filters error = %s", e);
                mode = 0;
            }
        }
        // Cleared before any request, so the override applies to exactly one load even if that
        // load fails.
        this.tempFilter = null;
        this.filterMode = mode;
        // Recomputed from PodcastFollowManager on each run, overwriting whatever saveSortOrder set
        // in memory.
        boolean descending = this.sortDescending = PodcastFollowManager.isSortDisabledByAddon(podcastId);
        Logger4.debug("load episode id list: filter = " + this.filterMode + ", order desc = " + descending);
        Context context = DatabaseManager.context;

        // Unplayed episodes of this podcast, ordered by publish time
        List allEpisodes = null;
        try {
            // Three queries: every episode id of the podcast, then the UnplayedEpisode rows among
            // them, then the full Episode rows for those ids ordered by publish_time in the chosen
            // direction.
            DbModelSelector selector = Selector.from(Episode.class).where("podcast_id", "=", podcastId).select("id");
            List<DbModel> models = DatabaseManager.getDbUtils().findDbModelAll(selector);
            int size = models != null ? models.size() : 0;
            String[] episodeIds = new String[size];
            if (models != null) {
                int i = 0;
                for (DbModel model : models) {
                    episodeIds[i] = model.getString("id");
                    i++;
                }
            }
            // With no episodes the IN query is skipped; with no unplayed rows allEpisodes stays
            // null, and in both cases it becomes an empty list below.
            if (size != 0) {
                List unplayed = DatabaseManager.getDbUtils().findAll(Selector.from(UnplayedEpisode.class).where("episodeId", "IN", episodeIds));
                if (unplayed != null && !unplayed.isEmpty()) {
                    String[] unplayedIds = new String[unplayed.size()];
                    int i = 0;
                    for (Object item : unplayed) {
                        unplayedIds[i] = ((UnplayedEpisode) item).getEpisodeId();
                        i++;
                    }
                    allEpisodes = DatabaseManager.getDbUtils()
                            .findAll(Selector.from(Episode.class).where("id", "IN", unplayedIds).orderBy("publish_time", descending));
                    Logger4.debug("get all unplayed episodes size = %d", allEpisodes.size());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (allEpisodes == null) {
            allEpisodes = new ArrayList<>();
        }

        Logger4.debug("get all unplayed episodes size = " + allEpisodes.size());
        // Refreshed before the switch, so it changes even when the request below throws.
        this.displayedEpisodes.clear();
        this.displayedEpisodes.addAll(allEpisodes);

        String msg = "Unknown Error.";
        switch (this.filterMode) {
            case 0:
            case 3: {
                // Remote episodes (with optional played filtering)
                this.episodeIdResult = PodcastFollowManager.loadEpisodeIdList(this.sortDescending, -1, podcastId, seasonKey, refresh);
                EpisodeIdListResult bean = this.episodeIdResult;
                // A null result throws with "Unknown Error."; an error result throws with its own
                // error text.
                if (bean == null || bean.getError() != null) {
                    throw new Exception(bean != null ? bean.getError() : msg);
                }
                Iterable<EpisodeId> list = bean.getEpiIdList();
                // Filter 3 keeps only ids absent from PlayedHistory.playedEpisodesMap, plus ids
                // whose epiId is null. Example: ids a, b, c with b in the map give nodes a at 0
                // and c at 1, since the counter counts kept ids only.
                if (this.filterMode == 3) {
                    List<EpisodeId> filtered = null;
                    List<EpisodeId> allIds = bean.getEpiIdList();
                    // A null id list leaves filtered null, so no nodes are added.
                    if (allIds != null) {
                        filtered = new ArrayList<>();
                        for (EpisodeId eid : allIds) {
                            LazyValue state = PlayedHistory.dbRef;
                            String epiId = eid.getEpiId();
                            if (epiId == null || !PlayedHistory.playedEpisodesMap.containsKey(epiId)) {
                                filtered.add(eid);
                            }
                        }
                    }
                    list = filtered;
                }
                if (list != null) {
                    int counter = 0;
                    for (EpisodeId eid : list) {
                        router.add(new EpisodeAdapterNode(eid.getEpiId(), counter, null, false, false));
                        ++counter;
                    }
                }
                break;
            }
            case 1:
            case 2: {
                List filteredEpisodes;
                if (this.filterMode == 1) {
                    filteredEpisodes = PodcastFollowManager.getDownloadedEpisodes(podcastId, this.sortDescending);
                } else {
                    // Filter 2 reuses the unplayed list queried above, in its publish_time order.
                    filteredEpisodes = allEpisodes;
                }

                this.episodeIdResult = new EpisodeIdListResult();
                EpisodeIdListResult result = this.episodeIdResult;
                // The result is rebuilt here with an empty id list, and the loop below adds one
                // EpisodeId per episode.
                result.setEpiIdList(new ArrayList<>());
                // allEpisodes is never null at this point, so only filter 1 can throw here; an
                // empty unplayed list yields an empty result, not "No New Episodes".
                if (filteredEpisodes == null) {
                    String message = this.filterMode == 1 ? "No Downloads" : "No New Episodes";
                    throw new Exception(message);
                }
                int count = filteredEpisodes.size();
                for (int i = 0; i < count; ++i) {
                    result = this.episodeIdResult;
                    // These getClass() calls serve only as null checks: a null id list, id or
                    // publish time throws NullPointerException.
                    result.getClass();
                    List<EpisodeId> idList = result.getEpiIdList();
                    idList.getClass();
                    Episode episode = (Episode) filteredEpisodes.get(i);
                    String episodeId = episode.getId();
                    episodeId.getClass();
                    String publishTime = episode.getPublishTime();
                    publishTime.getClass();
                    // publishTime must be a decimal long; other text throws NumberFormatException
                    // and aborts the whole load.
                    long publishMillis = Long.parseLong(publishTime);
                    idList.add(new EpisodeId(episodeId, publishMillis));
                    router.add(new EpisodeAdapterNode(episodeId, i, episode, false, false));
                }
                break;
            }
            default: {
                // A season filter stores 10000 plus the season id, e.g. 10003 requests season 3
                // where filters 0 and 3 pass -1. Values from 4 to 9999, or below 0, give an empty
                // list and leave episodeIdResult as the previous load set it.
                if (this.filterMode >= 10000) {
                    int seasonId = this.filterMode - 10000;
                    Logger4.debug("load episode ids of season id = %d", seasonId);
                    this.episodeIdResult = PodcastFollowManager.loadEpisodeIdList(this.sortDescending, seasonId, podcastId, seasonKey, refresh);
                    EpisodeIdListResult bean = this.episodeIdResult;
                    if (bean == null || bean.getError() != null) {
                        throw new Exception(bean != null ? bean.getError() : msg);
                    }
                    List<EpisodeId> list = bean.getEpiIdList();
                    if (list != null) {
                        int counter = 0;
                        for (EpisodeId eid : list) {
                            router.add(new EpisodeAdapterNode(eid.getEpiId(), counter, null, false, false));
                            ++counter;
                        }
                    }
                }
                break;
            }
        }

        return router;
    }


    /**
     * Starts the node loader for the given episode.
     *
     * <p>No-op if the list is empty or the node is already loading.</p>
     *
     * @param node episode node to load
     */
    public final void prefetchEpisode(EpisodeAdapterNode node) {
        // The guard only checks that the list is non-empty and the node is idle; visibleIndex is
        // the list size, not the node's position, and the loader receives the whole current list.
        List episodeList = (List) this.episodesLive.getValue();
        int visibleIndex = episodeList != null ? episodeList.size() : 0;
        if (visibleIndex > 0 && !node.isLoading()) {
            TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new EpisodeNodesLoader(node, episodeList, this, null), 3);
        }
    }



    /**
     * Updates UI after episodes are loaded from the repository.
     *
     * <ul>
     *   <li>On success, swaps in the new list of episodes by clearing and reusing the existing LiveData list,
     *   stores their IDs and notifies observers; on error, posts the error message.</li>
     *   <li>Hides the loading spinner.</li>
     *   <li>Refreshes podcast data.</li>
     * </ul>
     *
     * @param errorMessage message shown when the load failed
     * @param episodes  The new list of episodes to display.
     */
    public final void onEpisodesLoaded(String errorMessage, List episodes) {
        EpisodeIdListResult episodesResult = this.episodeIdResult;
        // Success is judged from episodeIdResult alone; errorMessage is used only on failure and
        // episodes only on success.
        if (episodesResult != null && episodesResult.getError() == null) {
            MutableLiveData episodesMutableLiveData = this.episodesLive;

            // Clear old list and copy new data
            List current = (List) episodesMutableLiveData.getValue();
            if (current != null) {
                current.clear();
            }

            current = (List) episodesMutableLiveData.getValue();
            if (current != null) {
                // episodes must be non-null; getClass throws NullPointerException otherwise.
                episodes.getClass();
                current.addAll(episodes);
            }

            episodes.getClass();
            // Example: nodes for ids x and y give playableIds [x, y], matching list order.
            String[] playableEpisodeIds = new String[episodes.size()];
            int index = 0;
            int count = playableEpisodeIds.length;

            while (index < count) {
                playableEpisodeIds[index] = ((EpisodeAdapterNode) episodes.get(index)).getEpiId();
                ++index;
            }

            this.playableIds = playableEpisodeIds;

            // Notify all observers that episodes have changed
            episodesMutableLiveData.setValue(episodesMutableLiveData.getValue());

            String pId = this.podcastId;
            pId.getClass();

            if (!this.isFullyLoaded) {
                TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new PodcastTaskContinuation(this, pId, null, 26), 3);
            }

        } else {
            // On failure the shown list is left unchanged.
            this.getErrorLiveData().setValue(errorMessage);
        }

        // Hide spinner and refresh podcast data
        this.loadingLive.setValue(false);

        String pId = this.podcastId;
        pId.getClass();
        // This is the same task refreshPodcast launches, and it runs on both success and failure.
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new CoroutineTask(this, pId, null, 11), 3);
    }


    /**
     * Updates the podcast's addon field with the selected filter (stored in data2)
     * and reloads the podcast episodes if the podcast and season keys are set.
     *
     * @param selectedFilterId The new filter value to store.
     */
    public final void saveFilter(int selectedFilterId) {
        if (this.podcastId != null && this.seasonKey != null) {
            // The addon is built from podcastId alone and the update is limited to data2, so the
            // row's other columns keep their stored values.
            PodcastAddon addon = new PodcastAddon(this.podcastId);
            addon.setData2(String.valueOf(selectedFilterId));
            PodcastAddon updatedAddon = addon;

            try {
                DatabaseManager.getDbUtils().update(updatedAddon, "data2");

            } catch (DbException | SQLiteException e) {
                Logger4.error("filter save filter db error: %s", e);
            }

            String podcastId = this.podcastId;
            podcastId.getClass();
            String seasonKey = this.seasonKey;
            seasonKey.getClass();
            // loadEpisodeIds reads data2 only when tempFilter is null, so a pending temporary
            // filter still takes precedence over this choice.
            openPodcast(podcastId, seasonKey);
        }
    }



    /**
     * Saves the user's selected sort order to the database and reloads the podcast episodes.
     *
     * <p>It ensures the podcast and season keys are initialized before proceeding.</p>
     *
     * @param descending True to sort newest first; stored inverted in data3.
     */
    public final void saveSortOrder(boolean descending) {
        if (this.podcastId != null && this.seasonKey != null) {
            // Set in memory at once, though loadEpisodeIds recomputes it on its next run.
            this.sortDescending = descending;
            PodcastAddon addon = new PodcastAddon(this.podcastId);
            // Stored inverted: descending true is written as "false" and ascending as "true".
            addon.setData3(descending ? "false" : "true");

            try {
                DatabaseManager.getDbUtils().update(addon, "data3");
                Logger4.debug("asc save sort by(data3) db utils update = %b", descending);
            } catch (DbException | SQLiteException e) {
                Logger4.error("asc save sort by error: %s", e);
            }

            String podcastId = this.podcastId;
            podcastId.getClass();
            String seasonKey = this.seasonKey;
            seasonKey.getClass();
            openPodcast(podcastId, seasonKey);
        }
    }



    /**
     * Makes the next episode load use filter 1 (downloaded episodes) once,
     * instead of the saved filter.
     */
    public final void setTempFilterDownloaded() {
        this.tempFilter = 1;
    }



    /** Launches the follow task that matches whether the podcast is followed.*/
    public final void followPodcast() {
        Podcast podcast = this.getPodcast();
        // getIsFollow() equal to 1 selects the kind 4 task; any other value, or no podcast info
        // yet, selects kind 2.
        if (podcast != null && podcast.getIsFollow() == 1) {
            TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new EpisodeListContinuation(this, null, 4), 3);
            return;
        }
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new EpisodeListContinuation(this, null, 2), 3);
    }



    /** Fetches the podcast info for the given ID.*/
    public final void refreshPodcast(String podcastId) {
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new CoroutineTask(this, podcastId, null, 11), 3);
    }




    /**
     * Counts how many episodes are currently marked as checked.
     *
     * @return The number of checked episodes in the list.
     */
    public final int countChecked() {
        // Returns 0 when episodesLive holds no list.
        int count = 0;
        List episodes = (List) this.episodesLive.getValue();
        if (episodes != null) {
            for (Object item : episodes) {
                if (((EpisodeAdapterNode) item).getChecked()) {
                    ++count;
                }
            }
        }
        return count;
    }

    public final MutableLiveData getBlockedLive() {
        return this.blockedLive;
    }

    public final MutableLiveData getEpisodeIdsLive() {
        return this.episodeIdsLive;
    }

    public final String[] getPlayableIds() {
        return this.playableIds;
    }

    public final Podcast getPodcast() {
        // Null until podcastInfoLive has a value, or when that info has no podcast.
        PodcastInfo info = (PodcastInfo) this.podcastInfoLive.getValue();
        return info != null ? info.getPodcast() : null;
    }

    public final boolean isSortDescending() {
        return this.sortDescending;
    }

    public final MutableLiveData getEpisodesLive() {
        return this.episodesLive;
    }

    public final MutableLiveData getFollowingLive() {
        return this.isFollowingLive;
    }

    public final MutableLiveData getLoadingLive() {
        return this.loadingLive;
    }

    public final MutableLiveData getMessageLive() {
        return this.messageLive;
    }

    public final ArrayList getDisplayedEpisodes() {
        return this.displayedEpisodes;
    }

    public final MutableLiveData getPodcastInfoLive() {
        return this.podcastInfoLive;
    }

    /**
     * Returns the stored episode IDs whose episode is loaded in the list.
     */
    public final String[] computePlayableIds() {
        // For each stored id, scans the current list for a node whose attached Episode has that
        // id; nodes without an Episode never match. Output keeps playableIds order. Example:
        // playableIds [a, b, c] with episodes attached only for b and c gives [b, c]; null
        // playableIds gives null, and an empty list gives an empty array.
        List playableList = (List) this.episodesLive.getValue();
        int capacity = playableList != null ? playableList.size() : 0;
        String[] ids = this.playableIds;
        ArrayList playable;
        if (ids != null) {
            playable = new ArrayList<>();
            for (String playableId : ids) {
                if (capacity > 0) {
                    for (int index = 0; index < capacity; ++index) {
                        // The list is re-read from episodesLive on each step, while capacity was
                        // taken once at the start.
                        List current = (List) this.episodesLive.getValue();
                        EpisodeAdapterNode node;
                        Episode episode;
                        String episodeId;
                        if (current != null && (node = (EpisodeAdapterNode) current.get(index)) != null
                                && (episode = node.getEpisode()) != null) {
                            episodeId = episode.getId();
                        } else {
                            episodeId = null;
                        }

                        if (Intrinsics.areEqual(episodeId, playableId)) {
                            playable.add(playableId);
                            break;
                        }
                    }
                }
            }
        } else {
            playable = null;
        }

        Logger4.debug("all episode id size = %d, but playable size = %d", capacity,
                playable != null ? Integer.valueOf(playable.size()) : null);
        if (playable != null) {
            return (String[]) playable.toArray(new String[0]);
        }
        return null;
    }

    /**
     * Matches on each node's epiId, not its Episode, returning the first match, or -1 when the id
     * is absent or there is no list; episodeId must be non-null.
     */
    public final int indexOfEpisode(String episodeId) {
        episodeId.getClass();
        int position = -1;
        List list = (List) this.episodesLive.getValue();
        if (list != null) {
            int count = list.size();
            for (int index = 0; index < count; ++index) {
                if (Intrinsics.areEqual(((EpisodeAdapterNode) list.get(index)).getEpiId(), episodeId)) {
                    position = index;
                    break;
                }
            }
        }

        Logger4.debug("position in list = " + position);
        return position;
    }



    /**
     * Returns the index in the podcast's season list of the season selected by a filter value
     * (season + 10000), or -1.
     */
    public final int seasonIndex(int filter) {
        // Example: filter 10003 with seasons [1, 3, 5] gives 1. The loop does not stop at a match,
        // so with repeated season ids the last index wins; no podcast, no season list or no match
        // gives -1.
        int seasonId = filter - 10000;

        int matchIndex = -1;
        Podcast podcast = this.getPodcast();
        if (podcast != null) {
            Iterable seasons = podcast.getSeasonList();
            if (seasons != null) {
                int index = -1;
                for (Integer season : (Iterable<Integer>) seasons) {
                    index++;
                    if (season != null && seasonId == season.intValue()) {
                        matchIndex = index;
                    }
                }
            }
        }

        return matchIndex;
    }

    public final String[] getCheckedIds() {
        ArrayList selectedIds = new ArrayList<>();
        List episodes = (List) this.episodesLive.getValue();
        if (episodes != null) {
            for (Object item : episodes) {
                EpisodeAdapterNode node = (EpisodeAdapterNode) item;
                // Unlike countChecked, this leaves out checked nodes without an attached Episode,
                // so the result can be shorter than that count.
                if (node.getChecked() && node.getEpisode() != null) {
                    selectedIds.add(node.getEpiId());
                }
            }
        }

        // Convert to array
        return (String[]) selectedIds.toArray(new String[0]);
    }



    /**
     * Blocked means Analytics.getInstance() holds any value under "blocked_podcast_id_" plus the
     * id, e.g. "blocked_podcast_id_42" for id 42; any exception counts as not blocked. blockedLive
     * is not updated here.
     */
    public final boolean isPodcastBlocked(String podcastId) {
        podcastId.getClass();

        boolean isBlocked;

        try {
            String key = "blocked_podcast_id_".concat(podcastId);
            isBlocked = Analytics.getInstance().get(key) != null;
        } catch (Exception e) {
            Logger4.error("error: %s", e);
            isBlocked = false;
        }

        Logger4.debug(StringFormatter2.concat("pdc is blocked: ", isBlocked));
        return isBlocked;
    }


    /** Launches the episode load task for the given podcast.*/
    public final void refreshEpisodes(String podcastId, String seasonKey, boolean refresh) {
        // Both arguments must be non-null; getClass throws NullPointerException otherwise.
        podcastId.getClass();
        seasonKey.getClass();
        // Kept for onEpisodesLoaded and the page's filter/sort reloads, as openPodcast keeps them.
        this.podcastId = podcastId;
        this.seasonKey = seasonKey;
        Ref.ObjectRef holder = new Ref.ObjectRef();

        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new LoadDataTask(this, holder, refresh, podcastId, seasonKey, null), 3);
    }




    /**
     * Records the same keys as refreshEpisodes but launches the ViewModelActionCoroutine task with
     * kind 7 and no refresh flag; saveFilter and saveSortOrder reload through here.
     */
    public final void openPodcast(String podcastId, String seasonKey) {
        podcastId.getClass();
        seasonKey.getClass();
        this.podcastId = podcastId;
        this.seasonKey = seasonKey;
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, (Function2) new ViewModelActionCoroutine(this, podcastId, seasonKey, null, 7), 3);
    }


}
