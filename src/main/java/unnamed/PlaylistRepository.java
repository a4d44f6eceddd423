/*
 * Keeps playlists, each playlist's ordered episode rows and its podcast links in the local
 * database, and exchanges playlists with a server. Edits follow one pattern: load a playlist's
 * rows sorted by order_index, drop rows for the episodes being added, insert new rows at the end
 * or the front by sort type, renumber from 0 and save the whole list. Database failures are mostly
 * logged and absorbed, so callers get null, 0, an empty list or a status code. syncPlaylists
 * upserts server playlists by server id, then replaces all episode rows and podcast links at once.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.model.PlaylistPodcastMap;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UploadPlaylistResult;
import com.elrinix.app.podcast.model.json.DownloadPlaylistObject;
import com.elrinix.app.podcast.model.json.DownloadPlaylistResult;
import com.elrinix.app.podcast.model.json.UploadPlaylistObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Response;
import org.greenrobot.eventbus.EventBus;

public final class PlaylistRepository extends DbHolder {
    /**
     * Taken from DbHolder once at construction and used by every query here.
     */
    public final DbUtils db;

    public PlaylistRepository() {
        this.db = getDb();
    }

    /**
     * Records the given hash under a key that StringConcat.join builds from the playlist id and a
     * fixed prefix, via Analytics.getInstance().put.
     */
    public static void saveUploadedMd5(int playlistId, String str) {
        Logger3.debug("save last playlist md5 tag = %s", str);
        Locale locale = Locale.US;
        String key = StringConcat.join(playlistId, "playlist_uploaded_mdt_key_");
        Analytics.getInstance().put(key, str);
    }

    /**
     * A DbException is discarded without logging, so a failed save is invisible to the caller.
     */
    public final void saveEpisodes(ArrayList<Episode> arrayList) {
        try {
            db.saveOrUpdateAll(arrayList);
        } catch (DbException unused) {
        }
    }

    /**
     * Uploads one playlist with both lists, passing i unchanged to the API call; the request is
     * synchronous and blocks the calling thread until the server answers.
     */
    public final void uploadPlaylist2(PlayListObject playListObject,
                                      ArrayList arrayList,
                                      ArrayList arrayList2,
                                      int i) {
        // Only the first list must be non-empty; arrayList2 may be null or empty.
        if (playListObject == null || arrayList == null || arrayList.size() <= 0) {
            Logger3.debug("empty data!!");
            return;
        }
        try {
            // A playlist with no server id gets the MD5 hex of a random UUID and is saved before
            // uploading, so the id persists even if the upload fails; a DbException here skips the
            // upload.
            if (TextUtils.isEmpty(playListObject.getServerId())) {
                playListObject.setServerId(TaskUtils.md5Hex(UUID.randomUUID().toString()));
                db.saveOrUpdate(playListObject);
            }
            UploadPlaylistObject uplObj = new UploadPlaylistObject(playListObject, arrayList, arrayList2);
            String json = AppUtils5.toJson(uplObj);
            Logger3.debug("upload playlist to server: %s", json);
            try {
                // body() is null for a non-success response, which leaves result null and records
                // no hash.
                UploadPlaylistResult result = ApiClient.getService().uploadPlaylist(json, i).execute().body();
                Logger3.debug("result = %s", result);
                // The hash is recorded only for a body with no error, and it is the MD5 of this
                // exact JSON string.
                if (result != null && result.getError() == null) {
                    saveUploadedMd5(playListObject.getId(), TaskUtils.md5Hex(json));
                }
            } catch (IOException e) {
                Logger3.error("error: %s", e);
            }
        } catch (DbException e2) {
            Logger3.error("error: %s", e2);
        }
    }

    /**
     * Returns 0 on success and 2 when the playlist is missing or any step throws; with a
     * non-positive id or empty episode id nothing runs and 0 is returned.
     */
    public final int addEpisodeToPlaylist(int playlistId, String episodeId) {
        DbUtils dbUtils2 = this.db;
        int ret = 0;
        if (playlistId > 0 && !TextUtils.isEmpty(episodeId)) {
            try {
                PlayListObject playlist = dbUtils2.findById(PlayListObject.class, playlistId);
                if (playlist == null) {
                    // This early return skips the log line at the end.
                    return 2;
                }
                ArrayList episodes = loadPlaylistEpisodes(playlistId);
                ArrayList removedIds = new ArrayList();
                Iterator it = episodes.iterator();
                // Every existing row for this episode is dropped so it ends up in the list once;
                // their row ids are collected for deletion.
                while (it.hasNext()) {
                    PlaylistEpisode nextPe = (PlaylistEpisode) it.next();
                    // A stored row with a null episode id throws here, which the catch turns into
                    // 2.
                    if (nextPe.getEpisodeId().equals(episodeId)) {
                        removedIds.add(Integer.valueOf(nextPe.getId()));
                        it.remove();
                        Logger3.debug("remove one old episode", new Object[0]);
                    }
                }
                // Rows are deleted before the list is saved; if the save then fails, they stay
                // deleted.
                if (!removedIds.isEmpty()) {
                    deletePlaylistEpisodes(removedIds);
                }
                // Sort type 0 appends; any other value puts the episode first. For rows [A,B,C]
                // adding B: type 0 gives [A,C,B], otherwise [B,A,C].
                if (playlist.getSortType() == 0) {
                    episodes.add(new PlaylistEpisode(playlistId, episodeId));
                } else {
                    episodes.add(0,new PlaylistEpisode(playlistId, episodeId));
                }
                // Renumbering after the insert makes order_index match list position, so the next
                // load returns this order.
                for (int i3 = 0; i3 < episodes.size(); i3++) {
                    ((PlaylistEpisode) episodes.get(i3)).setOrderIndex(i3);
                }
                // Kept rows are updated and the new row is inserted in the same call.
                dbUtils2.saveOrUpdateAll(episodes);
            } catch (Exception e) {
                ret = 2;
            }
        }
        Logger3.error("addToPlaylist1:ret = %d", ret);
        return ret;
    }

    /**
     * Returns 2 only for a null or empty array; success, a missing playlist and every caught
     * exception all return 0.
     */
    public final int addEpisodesToPlaylist(int playlistId, String[] episodeIds) {
        if (episodeIds == null || episodeIds.length == 0) {
            return 2;
        }
        try {
            PlayListObject playlist = (PlayListObject) db.findFirst(Selector.from(PlayListObject.class).where("id", "=", Integer.valueOf(playlistId)));
            // A missing playlist returns 0, the same code as success.
            if (playlist == null)
                return 0;
            ArrayList<PlaylistEpisode> episodes = loadPlaylistEpisodes(playlistId);
            ArrayList<Integer> removeEpisodeIds = new ArrayList<>();
            List<String> allIds = Arrays.asList(episodeIds);
            Iterator<PlaylistEpisode> it = episodes.iterator();
            while (it.hasNext()) {
                PlaylistEpisode pe = it.next();
                Logger3.debug("play list service all epi ids = %s, pe episode id = %s", allIds, pe.getEpisodeId());
                // Any existing row whose episode id appears in the array is removed and its row id
                // queued for deletion.
                if (allIds.contains(pe.getEpisodeId())) {
                    Logger3.debug("play list service pe episode id = %s, epi id = %d", pe.getEpisodeId(), pe.getId());
                    it.remove();
                    removeEpisodeIds.add(Integer.valueOf(pe.getId()));
                }
            }
            Logger3.debug("play list service remove id = %s, new pe list size = %d", removeEpisodeIds, episodes.size());
            if (!removeEpisodeIds.isEmpty()) {
                deletePlaylistEpisodes(removeEpisodeIds);
            }

            PlaylistEpisode peAdd;
            // Ids are handled in array order, and an id repeated in the array gets one new row per
            // occurrence. With a sort type other than 0 each goes to the front in turn, so ids
            // [x,y] over rows [A] give [y,x,A]; type 0 gives [A,x,y].
            for (String episodeId : episodeIds) {
                peAdd = new PlaylistEpisode(playlistId, episodeId);
                if (playlist.getSortType() == 0) {
                    episodes.add(peAdd);
                } else {
                    episodes.add(0,peAdd);
                }
            }
            for (int i = 0; i < episodes.size(); i++) {
                episodes.get(i).setOrderIndex(i);
            }
            // A failure here is only logged, after deletePlaylistEpisodes has already removed the
            // old rows.
            db.saveOrUpdateAll(episodes);
        } catch (Exception e) {
            Logger3.error("error: %s", e);
        }
        return 0;
    }

    /**
     * Adds a podcast's newer episodes to every playlist linked to that podcast; a null podcast id
     * or empty list only logs.
     */
    public final void checkAndAddToPlaylist(String podcastId, String maxPublishTime, List<Episode> list) {
        DbUtils dbUtils2 = this.db;
        List<PlaylistPodcastMap> playlistMaps = null;
        Logger3.debug("checkAndAddToPlaylist 0", new Object[0]);
        if (podcastId == null || AppUtils.isNullOrEmpty(list)) {
            Logger3.error("checkAndAddToPlaylist 0: %s, %d", podcastId, Integer.valueOf(list != null ? list.size() : 0));
        } else {
            Logger3.debug("checkAndAddToPlaylist 1", new Object[0]);
            try {
                // A failed lookup leaves playlistMaps null and falls to the empty-maps branch.
                playlistMaps = dbUtils2.findAll(Selector.from(PlaylistPodcastMap.class).where("podcast_id", "=", podcastId));
                Logger3.debug("checkAndAddToPlaylist 2", new Object[0]);
            } catch (DbException e) {
                Logger3.error("error: %s", e);
            }
            Logger3.debug("checkAndAddToPlaylist 3", new Object[0]);
            if (playlistMaps != null && playlistMaps.size() > 0) {
                // Collects the linked playlist ids for one IN query; a repeated id just matches
                // the same playlist.
                int[] ids = new int[playlistMaps.size()];
                for (int i = 0; i < playlistMaps.size(); i++) {
                    ids[i] = playlistMaps.get(i).getPlaylistId();
                }
                List<PlayListObject> pls = null;
                try {
                    pls = dbUtils2.findAll(Selector.from(PlayListObject.class).where("id", "IN", ids));
                } catch (DbException e2) {
                    Logger3.error("error: %s", e2);
                }
                if (pls == null) {
                    Logger3.debug("playlist objects = null!", new Object[0]);
                } else {
                    // maxPublishTime must be a decimal integer string; otherwise parseInt throws
                    // NumberFormatException, which is not caught here.
                    int i2 = Integer.parseInt(maxPublishTime);
                    Logger3.debug("checkAndAddToPlaylist 4: latest = %d", Integer.valueOf(i2));
                    List<Episode> episodes = new ArrayList<>();
                    // Zero takes only the first element of list; otherwise every episode with a
                    // publish time strictly greater than the limit is kept in list order. With
                    // limit 100 and times [120, 90, 150] the first and third are kept.
                    if (i2 == 0) {
                        episodes.add(list.get(0));
                    } else {
                        for (int i3 = 0; i3 < list.size(); i3++) {
                            int publishTime = AppUtils2.getPublishTimeInt(list.get(i3));
                            Logger3.debug("checkAndAddToPlaylist 6: %d, %d", Integer.valueOf(publishTime), Integer.valueOf(i2));
                            if (publishTime > i2) {
                                episodes.add(list.get(i3));
                            }
                        }
                    }
                    Logger3.debug("new episodes size = %d", Integer.valueOf(episodes.size()));
                    if (episodes.size() > 0) {
                        // The reversal combines with the inserts: kept [E1,E2,E3] becomes
                        // [E3,E2,E1]; sort type 1 pushes each to the front, giving [E1,E2,E3, old
                        // rows], while any other type appends, giving [old rows, E3,E2,E1].
                        Collections.reverse(episodes);
                        for (PlayListObject obj : pls) {
                            // Existing rows are not checked for the same episodes, so nothing is
                            // removed before the new rows are added.
                            ArrayList<PlaylistEpisode> peList = loadPlaylistEpisodes(obj.getId());
                            if (obj.getSortType() == 1) {
                                for (Episode episode : episodes) {
                                    peList.add(0, new PlaylistEpisode(obj.getId(), episode.getId()));
                                }
                            } else {
                                for (Episode episode : episodes) {
                                    peList.add(new PlaylistEpisode(obj.getId(), episode.getId()));
                                }
                            }
                            for (int i5 = 0; i5 < peList.size(); i5++) {
                                peList.get(i5).setOrderIndex(i5);
                            }

                            try {
                                // A failed save for one playlist is logged and the loop moves on
                                // to the next.
                                dbUtils2.saveOrUpdateAll(peList);
                            } catch (DbException e3) {
                                Logger3.error("error: %s", e3);
                            }
                        }
                    }
                }
            } else {
                Logger3.error("checkAndAddToPlaylist 3: playlistMaps is null or empty", new Object[0]);
            }
        }
    }

    /**
     * For each row holding this episode, deletes it when its playlist has auto-delete of played
     * episodes on, posting one PlaylistChangedEvent per deleted row.
     */
    public final void removeEpisodeIfAutoDelete(Episode episode) {
        DbUtils dbUtils2 = this.db;
        if (episode != null) {
            try {
                List<PlaylistEpisode> playlistEpisodes = dbUtils2.findAll(Selector.from(PlaylistEpisode.class).where("episode_id", "=", episode.getId()));
                if (!AppUtils.isNullOrEmpty(playlistEpisodes)) {
                    for (PlaylistEpisode playlistEpisode : playlistEpisodes) {
                        // A DbException at any point ends the loop, leaving later rows unchecked.
                        PlayListObject playListObject = dbUtils2.findById(PlayListObject.class, Integer.valueOf(playlistEpisode.getPlaylistId()));
                        if (playListObject != null && playListObject.autoDeletePlayed()) {
                            // Remaining rows keep their order_index values; nothing is renumbered
                            // after this delete.
                            dbUtils2.delete(playlistEpisode);
                            EventBus.getDefault().post(new PlaylistChangedEvent());
                        }
                    }
                }
            } catch (DbException dbException) {
                Logger3.error("error: %s", dbException);
            }
        }
    }

    /**
     * Creates a sort-type-0 playlist with a random server id only when the playlist table is
     * empty, so repeated calls add at most one.
     */
    public final void createDefaultPlaylist() {
        DbUtils dbUtils2 = this.db;
        try {
            if (dbUtils2.count(Selector.from(PlayListObject.class)) == 0) {
                PlayListObject playListObject = new PlayListObject();
                playListObject.setName("My Playlist");
                playListObject.setSortType(0);
                String md5Hex = TaskUtils.md5Hex(UUID.randomUUID().toString());
                playListObject.setServerId(md5Hex);
                playListObject.setCreateTime(System.currentTimeMillis());
                dbUtils2.save(playListObject);
            }
        } catch (DbException e) {
            Logger3.error("error: %s", e);
        }
    }

    /**
     * Deletes by PlaylistEpisode row id, not episode id; callers here pass only non-empty lists.
     */
    public final void deletePlaylistEpisodes(ArrayList<Integer> arr) {
        try {
            db.delete(PlaylistEpisode.class, WhereBuilder.b("id", "IN", arr));
        } catch (DbException e) {
            Logger3.error("error:%s", e);
        }
    }

    /** Saves the playlist's episodes with their order (a reorder). */
    public final void updateEpisodes(ArrayList<PlaylistEpisode> episodes) {
        // Writes the rows as given; the caller must already have set order_index, since nothing is
        // renumbered here.
        try {
            db.saveOrUpdateAll(episodes);
        } catch (DbException e) {
            Logger3.error("error:%s", e);
        }
    }

    /**
     * A database error returns 0, the same as a playlist with no episodes.
     */
    public final long getEpisodeCount(int playlistId) {
        long r = 0;
        try {
            r = db.count(Selector.from(PlaylistEpisode.class).where("playlist_id", "=", Integer.valueOf(playlistId)));
            Logger3.debug("episode count = %d", r);
        } catch (DbException e) {
            Logger3.error("error: %s", e);
        }
        return r;
    }

    /**
     * Returns null when there are no links or either query fails; otherwise the podcasts found by
     * one IN query on the linked podcast ids.
     */
    public final List<Podcast> getPodcastsInPlaylist(int playlistId) {
        List<PlaylistPodcastMap> ppmList;
        List<Podcast> r = null;
        try {
            ppmList = db.findAll(Selector.from(PlaylistPodcastMap.class).where("playlist_id", "=", Integer.valueOf(playlistId)));
        } catch (Exception e1) {
            Logger3.error("error: %s", e1);
            ppmList = null;
        }
        try {
            if (ppmList != null && ppmList.size() > 0) {
                String[] pIds = new String[ppmList.size()];
                int idx = 0;
                for (PlaylistPodcastMap ppm : ppmList)
                    pIds[idx++] = ppm.getPodcastId();
                r = db.findAll(Selector.from(Podcast.class).where("id", "IN", pIds));
            }
        } catch (DbException e2) {
            Logger3.error("error: %s", e2);
        }
        return r;
    }

    /**
     * Takes the row findFirst returns under the same order_index ordering loadPlaylistEpisodes
     * uses (both pass false) and returns that episode's logo; null for no row, no episode, or a
     * DbException, which is not logged.
     */
    public final String getLastEpisodeLogo(int playlistId) {
        PlaylistEpisode playlistEpisode = null;
        Episode episode = null;
        try {
            playlistEpisode = (PlaylistEpisode) db.findFirst(Selector.from(PlaylistEpisode.class).where("playlist_id", "=", Integer.valueOf(playlistId)).orderBy("order_index", false));
            if (playlistEpisode != null) {
                Logger3.debug("last playlist episode = %s", playlistEpisode);
                episode = db.findById(Episode.class, playlistEpisode.getEpisodeId());
                if (episode != null) {
                    return episode.getLogo();
                }
            }
        } catch (DbException e) {
        }
        return null;
    }

    /**
     * A DbException is logged and gives null.
     */
    public final PlayListObject getPlaylist(int playlistId) {
        try {
            return db.findById(PlayListObject.class, playlistId);
        } catch (DbException e) {
            Logger3.error("error: %s", e);
            return null;
        }
    }

    /**
     * Returns null for a null or empty input; otherwise episodes in row order, skipping rows whose
     * episode is missing or whose lookup fails, so the result can be shorter than the input and
     * positions need not match.
     */
    public final ArrayList<Episode> loadAllEpisodesInPlaylist(ArrayList<PlaylistEpisode> list) {
        ArrayList<Episode> result = null;
        if (AppUtils.isNotEmpty(list)) {
            result = new ArrayList();
            for (PlaylistEpisode pe : list) {
                try {
                    Episode episode = db.findById(Episode.class, pe.getEpisodeId());
                    if (episode != null) {
                        result.add(episode);
                    }
                } catch (DbException e) {
                }
            }
        }
        Logger3.debug("loadAllEpisodesInPlaylist:result = %s", result);
        return result;
    }

    /**
     * The MMKV flag playlist_list_order_custom selects ordering by order_index; otherwise by
     * create_time. A database error returns null.
     */
    public final List<PlayListObject> loadPlaylists(Context context) {
        boolean customOrder = AppUtils5.getMmkv(context).getBoolean("playlist_list_order_custom", false);
        DbUtils dbUtils2 = this.db;
        List<PlayListObject> result = null;
        try {
            if (customOrder)
                result = dbUtils2.findAll(Selector.from(PlayListObject.class).orderBy("order_index", true));
            else
                result = dbUtils2.findAll(Selector.from(PlayListObject.class).orderBy("create_time", true));
        } catch (DbException e) {
            Logger3.error("error: %s", e);
        }
        return result;
    }

    /**
     * Never returns null: an empty list means either no rows or a failed query. The list is new,
     * so callers can edit and save it without touching any other list.
     */
    public final ArrayList<PlaylistEpisode> loadPlaylistEpisodes(int playlistId) {
        ArrayList<PlaylistEpisode> result = new ArrayList();
        List<PlaylistEpisode> arrayList = null;
        try {
            arrayList = db.findAll(Selector.from(PlaylistEpisode.class).where("playlist_id", "=", Integer.valueOf(playlistId)).orderBy("order_index", false));
            if (arrayList != null) {
                if (!arrayList.isEmpty()) {
                    Logger3.debug("set tops size = %d", Integer.valueOf(arrayList.size()));
                    result.addAll(arrayList);
                }
            }
        } catch (DbException dbException) {
            Logger3.error("error: %s", dbException);
        }
        Logger3.debug("loadPlaylistEpisodesInPlaylist:list = %s", result);
        return result;
    }

    /**
     * Pulls every playlist from the server and mirrors it locally with a synchronous request; an
     * IOException skips everything after it, including createDefaultPlaylist.
     */
    public final void syncPlaylists() {
        DbUtils dbUtils2;
        try {
            Response<DownloadPlaylistResult> response = ApiClient.getService().reqPlaylist().execute();
            // A non-success response is treated like an empty body.
            DownloadPlaylistResult body = response.isSuccessful() ? response.body() : null;
            Logger3.debug("request playlist, result = %s", body);
            // An error, a null body or no playlists skips all local changes; only the default
            // playlist check still runs.
            if (!(body == null || body.getError() != null || body.getPlaylists() == null || body.getPlaylists().isEmpty())) {
                List arrayList = new ArrayList();
                List arrayList2 = new ArrayList();
                List arrayList3 = new ArrayList();
                List arrayList4 = new ArrayList();
                Iterator it = body.getPlaylists().iterator();
                while (it.hasNext()) {
                    DownloadPlaylistObject downloadPlaylistObject = (DownloadPlaylistObject) it.next();
                    dbUtils2 = this.db;
                    PlayListObject playListObject = new PlayListObject();

                    playListObject.setName(downloadPlaylistObject.getName());
                    playListObject.setSortType(downloadPlaylistObject.getSort());
                    playListObject.setServerId(downloadPlaylistObject.getId());
                    try {
                        // A playlist synced before keeps its row (its local id, creation time and order).
                        PlayListObject stored = (PlayListObject) dbUtils2.findFirst(Selector.from(PlayListObject.class).where("serverId", "=", playListObject.getServerId()));
                        if (stored != null) {
                            stored.setName(playListObject.getName());
                            stored.setSortType(playListObject.getSortType());
                            playListObject = stored;
                        }
                        Logger3.debug("0 playlist object = %s", playListObject);
                        dbUtils2.saveOrUpdate(playListObject);
                        // The row is read back by server id so getId returns the database id,
                        // which the episode rows and podcast links below need.
                        playListObject = (PlayListObject) dbUtils2.findFirst(Selector.from(PlayListObject.class).where("serverId", "=", playListObject.getServerId()));
                        Logger3.debug("1 playlist object = %s", playListObject);

                        List<Episode> episodes = downloadPlaylistObject.getEpisodes();
                        if (AppUtils.isNotEmpty(episodes)) {
                            arrayList3.addAll(episodes);
                            for (int i = 0; i < episodes.size(); i++) {
                                // The position in the server list becomes order_index, so each
                                // playlist keeps the server's order.
                                PlaylistEpisode playlistEpisode = new PlaylistEpisode(playListObject.getId(), episodes.get(i).getId(), i);

                                arrayList4.add(playlistEpisode);
                            }
                        }
                        List<Podcast> podcasts = downloadPlaylistObject.getPodcasts();
                        if (AppUtils.isNotEmpty(podcasts)) {
                            arrayList2.addAll(podcasts);
                            for (int i2 = 0; i2 < podcasts.size(); i2++) {
                                PlaylistPodcastMap playlistPodcastMap = new PlaylistPodcastMap();
                                playlistPodcastMap.setPlaylistId(playListObject.getId());
                                playlistPodcastMap.setPodcastId(podcasts.get(i2).getId());
                                playlistPodcastMap.setPodcastIdTag(podcasts.get(i2).getIdTag());

                                arrayList.add(playlistPodcastMap);
                            }
                        }
                    } catch (DbException exception) {
                        // A failure on one playlist is logged and the others continue; rows
                        // already collected for it stay in the lists.
                        Logger3.error("error: %s", new Object[]{exception});
                    }
                }
                if (AppUtils.isNotEmpty(arrayList2)) {
                    try {
                        Context context = DatabaseManager.context;
                        for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                            DatabaseManager.savePodcast((Podcast) arrayList2.get(i3));
                        }
                        Logger3.debug("save podcasts size = %d", Integer.valueOf(arrayList2.size()));
                    } catch (DbException exception2) {
                        Logger3.error("save episodes failed:%s", exception2);
                    }
                }
                if (AppUtils.isNotEmpty(arrayList3)) {
                    try {
                        DatabaseManager.saveEpisodes(arrayList3);
                        Logger3.debug("save episodes size = %d", Integer.valueOf(arrayList3.size()));
                    } catch (DbException exception3) {
                        Logger3.error("save episodes failed:%s", exception3);
                    }
                }
                if (AppUtils.isNotEmpty(arrayList4)) {
                    dbUtils2 = this.db;
                    try {
                        // deleteAll clears the rows of every playlist, including local ones absent
                        // from the response, before the collected rows are saved; if the response
                        // holds no episodes at all this block is skipped and old rows remain.
                        dbUtils2.deleteAll(PlaylistEpisode.class);
                        dbUtils2.saveAll(arrayList4);
                        Logger3.debug("save playlist episode size = %d", Integer.valueOf(arrayList4.size()));
                    } catch (DbException exception22) {
                        Logger3.error("save playlist episode map failed:%s", exception22);
                    }
                }
                if (AppUtils.isNotEmpty(arrayList)) {
                    dbUtils2 = this.db;
                    try {
                        // Podcast links are replaced the same way, across all playlists.
                        dbUtils2.deleteAll(PlaylistPodcastMap.class);
                        dbUtils2.saveAll(arrayList);
                        Logger3.debug("save playlist podcast map size = %d", Integer.valueOf(arrayList.size()));
                    } catch (DbException exception222) {
                        Logger3.error("save playlist podcast map failed:%s", exception222);
                    }
                }
            }
            // Runs after every completed request whatever the body held, so at least one playlist
            // exists even when the server returns none.
            createDefaultPlaylist();
        } catch (IOException e) {
            Logger3.error("error: %s", e);
        }
    }
}
