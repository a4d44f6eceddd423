/*
 * Syncs the user's followed podcasts with the server and queues new episodes for download.
 * updateFollowedPodcasts reads the followed ids and times from the database, asks the server which
 * podcasts changed, and fetches each changed podcast. It then saves episodes, playlist entries and
 * the podcast, and for podcasts with auto-download on it passes the episodes to
 * addLatestEpisodesToDownload, which keeps only the episodes newer than that podcast's stored
 * time. updateOnePodcastInBg does similar work for one podcast from pushed episode data, with no
 * fetch. The static methods replace the stored premium and patron id lists. Every network call
 * uses a blocking execute().
 */
package unnamed;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PatronPodcastsId;
import com.elrinix.app.podcast.model.PremiumPodcastsId;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CheckupdateResult;
import com.elrinix.app.podcast.model.json.PatronPodcastsResult;
import com.elrinix.app.podcast.model.json.PremiumPodcastsResult;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.model.json.PushEpisodeIds;
import com.elrinix.app.podcast.model.json.UpdateParam;

import java.io.IOException;
import java.lang.reflect.GenericSignatureFormatError;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PodcastUpdater extends ApiCallback {
    /**
     * Both update methods create this, and episodeStore below, on first use while the field is
     * still null.
     */
    public PodcastFollowManager episodeHelper = null;
    public PlaylistRepository episodeStore = null;
    public final Context context;

    public PodcastUpdater(Context context) {
        super();
        this.context = context;
    }

    public final void addLatestEpisodesToDownload(
            List list,
            ArrayList followingPodcast) {
        try {
            Logger4.debug("addLatestEpisodeToDownloadManager");
            ArrayList downloadBatch = new ArrayList();

            // For each episode, the inner loop looks up its podcast among the follow params and
            // stops at the first match.
            for (int i = 0; i < list.size(); ++i) {
                // Last known update time of the episode's podcast, 0 if it is not followed
                long lastUpdate = 0;

                for (int j = 0; j < followingPodcast.size(); ++j) {
                    if (((UpdateParam)followingPodcast.get(j)).getId()
                            .equals(((Episode)list.get(i)).getPodcastId())
                    ) {
                        // Long.parseLong throws NumberFormatException on a null or non-numeric
                        // string. The outer catch then logs the error and drops the whole batch,
                        // including episodes that were already selected.
                        lastUpdate = Long.parseLong(((UpdateParam)followingPodcast.get(j)).getLast_update());
                        break;
                    }
                }

                // Only strictly newer episodes qualify. With lastUpdate 100, a publish time of 100
                // is skipped and 101 is queued; for a podcast that is not followed, lastUpdate
                // stays 0, so any positive time is queued.
                if (Long.parseLong(((Episode)list.get(i)).getPublishTime()) > lastUpdate) {
                    String url = ((Episode)list.get(i)).getMediaUrl();
                    Logger4.debug(
                            ">>>>addLatestEpisodeToDownloadManager:%s|%s|%s",
                            new Object[]{
                                    ((Episode)list.get(i)).getTitle(), ((Episode)list.get(i)).getId(), url
                            }
                    );
                    downloadBatch.add(((Episode)list.get(i)).getId());
                }
            }

            // Only a non-empty batch reaches the download manager. It is passed with true here,
            // while updateOnePodcastInBg passes false.
            if (downloadBatch.size() > 0) {
                String[] episodeIds = new String[downloadBatch.size()];
                downloadBatch.toArray(episodeIds);
                DownloadManager2.INSTANCE.downloadEpisodes(context, episodeIds, true);
                Logger4.debug("sync add latest batch enqueue = %s", downloadBatch);
            }

        } catch (Exception e) {
            // Any failure, including one inside downloadEpisodes, is only logged; nothing is
            // rethrown to the update loop.
            Logger4.error("error: %s", e);
        }
    }

    public final void updateFollowedPodcasts() {
        Context context = this.context;
        List followedPodcastIds = null;

        ArrayList updateParams = new ArrayList();
        // Lazy creation, repeated in updateOnePodcastInBg, so whichever method runs first builds
        // these helpers.
        if (this.episodeHelper == null) {
            this.episodeHelper = new PodcastFollowManager();
        }

        if (this.episodeStore == null) {
            this.episodeStore = new PlaylistRepository();
        }

        try {
            followedPodcastIds = DatabaseManager.queryFollowedPodcasts();

            // When isNotEmpty reports false for the query result, the update stops after logging,
            // before any network call.
            if (!AppUtils.isNotEmpty(followedPodcastIds)) {
                Logger4.error("There is no followed podcasts.");
                return;
            }

            // Each followed row becomes an UpdateParam built from its id, id_tag and
            // last_publish_time columns.
            for (DbModel podcastId : (List<DbModel>) followedPodcastIds) {
                updateParams.add(
                        new UpdateParam(
                                podcastId.getString("id"),
                                podcastId.getString("id_tag"),
                                podcastId.getString("last_publish_time")
                        )
                );
            }
        } catch (Exception e) {
            // A database error ends the update before the server is contacted.
            Logger4.error("startUpdateDataInBg: read followed pdc id error.");
            return;
        }

        // The whole list is sent as one JSON string in a single checkUpdate request.
        String param = AppUtils5.toJson(updateParams);
        Logger4.debug("update pdc param = %s", param);

        try {
            // Retrofit's body() is null for a non-2xx reply, and the null check below then skips
            // all per-podcast work.
            CheckupdateResult result = ApiClient.getApi()
                    .checkUpdate(param)
                    .execute()
                    .body();

            Logger4.debug("check update result = %s", result);
            // Only the podcasts listed in the reply are fetched, one getPdcInfoSync request each,
            // in order. A null info reply skips that podcast.
            if (result != null && result.getPodcasts().size() > 0) {
                for (int i = 0; i < result.getPodcasts().size(); ++i) {
                    PodcastInfo podcastInfo = ApiClient.getApi()
                            .getPdcInfoSync(
                                    result.getPodcasts().get(i).getId(),
                                    result.getPodcasts().get(i).getId_tag(),
                                    2,
                                    8407)
                            .execute()
                            .body();
                    Logger4.debug("check update:podcast info = %s", podcastInfo);
                    if (podcastInfo != null) {
                        Podcast podcast = podcastInfo.getPodcast();
                        // The default is the current time in whole seconds (1234567 ms gives
                        // "1234"). It is used only when the podcast is not among the followed
                        // params; otherwise the stored value replaces it.
                        String lastUpdate = String.valueOf(System.currentTimeMillis() / (long)1000);

                        for (int j = 0; j < updateParams.size(); ++j) {
                            if (((UpdateParam)updateParams.get(j)).getId()
                                    .equals(podcast.getId())
                            ) {
                                lastUpdate = ((UpdateParam)updateParams.get(j)).getLast_update();
                                break;
                            }
                        }

                        // The order is: unplayed marks, then the playlist check against
                        // lastUpdate, then saving the episodes. All of this happens before the
                        // auto-download decision, and the podcast row and its sync mark are
                        // written last.
                        PodcastFollowManager.saveUnplayedEpisodes(podcast.getEpisodes());
                        this.episodeStore.checkAndAddToPlaylist(podcast.getId(), lastUpdate, podcast.getEpisodes());
                        DatabaseManager.saveEpisodes(podcast.getEpisodes());
                        boolean autoDownloadEnabled = PodcastFollowManager.isAutoDownloadNewEpisodes(context);
                        // The global auto-download setting is the fallback passed to getBoolean2
                        // for this per-podcast key.
                        String followSettingKey
                                = "new_episode_download_switch_" + podcast.getId();
                        boolean pdcAutoDownload = TokenStorage
                                .getBoolean2(context, followSettingKey, autoDownloadEnabled);
                        Logger4.debug(
                                "check update sync is auto download = %b",
                                pdcAutoDownload
                        );
                        if (
                                pdcAutoDownload
                                        && podcast.getEpisodes() != null
                                        && podcast.getEpisodes().size() > 0
                        ) {
                            // The full updateParams list is passed, so each episode is compared
                            // with its own podcast's stored time.
                            addLatestEpisodesToDownload(
                                    podcast.getEpisodes(),
                                    updateParams
                            );
                        }

                        DatabaseManager.savePodcast(podcast);
                        DatabaseManager
                                .markPodcastSynced(podcast.getId());
                    }
                }

                // Recorded once, after the loop, and only when the server reported at least one
                // changed podcast.
                Analytics.getInstance()
                        .put(
                                PbConf.quarterHourSeconds,
                                "foreground_update_following_timeout",
                                "timeout_flat"
                        );
            }
        } catch (GenericSignatureFormatError | Exception e) {
            // The multi-catch also covers GenericSignatureFormatError, an Error that a plain
            // Exception catch would not catch. Any failure stops the remaining podcasts and is
            // only logged.
            Logger4.error("error: %s", e);
        }
    }

    public final void updateOnePodcastInBg(
            String podcastId,
            String idTag,
            List pushEpisodeIds) {

        Logger4.debug(
                "update one pdc in bg podcast id = %s, episodeIds = %s",
                podcastId,
                pushEpisodeIds);

        // A null podcast id, or a null or empty push list, makes the call do nothing beyond the
        // log line above.
        if (podcastId != null && pushEpisodeIds != null && !pushEpisodeIds.isEmpty()) {
            if (this.episodeHelper == null) {
                this.episodeHelper = new PodcastFollowManager();
            }

            if (this.episodeStore == null) {
                this.episodeStore = new PlaylistRepository();
            }

            boolean isAutoDownload = PodcastFollowManager.isAutoDownloadNewEpisodes(this.context);
            String key = "new_episode_download_switch_" + podcastId;
            Context context = this.context;
            boolean pdcAutoDownload = TokenStorage.getBoolean2(context, key, isAutoDownload);
            Logger4.debug("update one pdc in bg is auto download = %b", pdcAutoDownload);
            ArrayList downloadBatch = new ArrayList();
            ArrayList insertPlaylistBatch = new ArrayList();

            Episode episode;
            // Pushed episodes for which hasEpisode is true are skipped, so repeating the same push
            // adds nothing new.
            for (int i = 0; i < pushEpisodeIds.size(); ++i) {
                if (!DatabaseManager
                        .hasEpisode(((PushEpisodeIds)pushEpisodeIds.get(i)).getEpisodeId())
                ) {
                    episode = new Episode();
                    episode.setId(((PushEpisodeIds)pushEpisodeIds.get(i)).getEpisodeId());
                    episode.setIdTag(((PushEpisodeIds)pushEpisodeIds.get(i)).getEpisodeIdTag());
                    episode.setPodcastId(podcastId);
                    episode.setPodcastIdTag(idTag);
                    episode.setMediaType(
                            ((PushEpisodeIds)pushEpisodeIds.get(i)).getMediaType()
                    );
                    episode.setMediaUrl(
                            ((PushEpisodeIds)pushEpisodeIds.get(i)).getMediaUrl()
                    );
                    episode.setTitle(
                            ((PushEpisodeIds)pushEpisodeIds.get(i)).getTitle()
                    );
                    episode.setLogo(
                            ((PushEpisodeIds)pushEpisodeIds.get(i)).getLogo()
                    );
                    episode.setLargeLogo(
                            ((PushEpisodeIds)pushEpisodeIds.get(i)).getLargeLogo()
                    );
                    episode.setPremium(
                            ((PushEpisodeIds)pushEpisodeIds.get(i)).isPremium()
                    );
                    episode.setPublishTime(
                            ((PushEpisodeIds)pushEpisodeIds.get(i)).getPublishTime()
                    );
                    episode.setDuration(
                            ((PushEpisodeIds)pushEpisodeIds.get(i)).getDuration()
                    );

                    // With auto-download on, each new episode is marked WAITING with a download
                    // time in seconds and a file name of id, dot and extension (id "e1" with "mp3"
                    // gives "e1.mp3"). A save path is set only when one is resolved.
                    if (pdcAutoDownload) {
                        String extension
                                = AppUtils2.getFileExtension(episode.getMediaUrl());
                        String fileName
                                = episode.getId() + "." + extension;
                        episode.setState(HttpHandler.State.WAITING);
                        episode.setDownloadAt((int)(System.currentTimeMillis() / (long)1000));
                        episode.setFileName(fileName);
                        episode.setAutoRename(true);
                        String downloadDir
                                = AppUtils2.getEpisodeMediaPath(context, episode, episode.getPodcastId());
                        if (downloadDir != null) {
                            episode.setFileSavePath(downloadDir);
                        }
                    }

                    // Every new episode joins the playlist batch, but only the audio and video
                    // media types join the download batch.
                    insertPlaylistBatch.add(episode);
                    if ("audio".equals(((PushEpisodeIds)pushEpisodeIds.get(i)).getMediaType())
                            || "video".equals(((PushEpisodeIds)pushEpisodeIds.get(i)).getMediaType())
                    ) {
                        downloadBatch.add(
                                ((PushEpisodeIds)pushEpisodeIds.get(i)).getEpisodeId()
                        );
                    }
                }
            }


            try {
                // The latest stored publish time is read before the new episodes are saved, so
                // checkAndAddToPlaylist compares against the time from before this push.
                String lastUpdate = DatabaseManager.getLatestPublishTime(podcastId);
                this.episodeStore.checkAndAddToPlaylist(podcastId, lastUpdate, insertPlaylistBatch);
                PodcastFollowManager.saveUnplayedEpisodes(insertPlaylistBatch);
                DatabaseManager.saveEpisodes(insertPlaylistBatch);
            } catch (Exception e) {
                // A failure here is logged and does not stop the download step below.
                Logger4.error("error: %s", e);
            }

            Logger4.debug(
                    "sync following service podcast id = %s, is auto download = %b",
                    podcastId,
                    pdcAutoDownload
            );
            // Downloads are queued only when auto-download is on and isDownloadAllowed passes. If
            // no episodes qualified, a zero-length array is passed.
            if (pdcAutoDownload && AppUtils2.isDownloadAllowed(context)) {
                String[] episodeIds = new String[downloadBatch.size()];
                downloadBatch.toArray(episodeIds);
                DownloadManager2.INSTANCE.downloadEpisodes(context, episodeIds, false);
                String episodeIdsJson = Arrays.toString(episodeIds);
                Logger4.debug("enqueue to downloader: %s", episodeIdsJson);
            }
        }
    }

    /**
     * Replaces the stored premium podcast ids with the server's list (me/premiumPodcasts), each
     * stamped now, plus the "last_update_tag" row whose ts PremiumPatronService checks for
     * staleness. A failed request or an error reply leaves the stored ids as they are.
     */
    public static void updatePremiumPodcastIds() throws DbException {
        PremiumPodcastsResult result;
        try {
            // An IOException ends the method quietly, while the DbException from the database
            // calls below propagates to the caller.
            result = ApiClient.getService().myPremiumPodcasts().execute().body();
        } catch (IOException e) {
            Logger4.e("premium podcasts: %s", e);
            return;
        }
        if (result == null || result.getError() != null || result.getPodcasts() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        DbUtils db = DatabaseManager.getDbUtils();
        // The old rows are deleted before the new ones are written, and one timestamp, now, stamps
        // every row and the marker alike.
        db.deleteAll(PremiumPodcastsId.class);
        for (PremiumPodcastsId id : result.getPodcasts()) {
            id.setTs(now);
        }
        db.saveOrUpdateAll(result.getPodcasts());
        db.saveOrUpdate(new PremiumPodcastsId("last_update_tag", now));
    }

    /** The same for the patron podcast ids (me/patronPodcasts). */
    public static void updatePatronPodcastIds() throws DbException {
        PatronPodcastsResult result;
        try {
            result = ApiClient.getService().myPatronPodcasts().execute().body();
        } catch (IOException e) {
            Logger4.e("patron podcasts: %s", e);
            return;
        }
        if (result == null || result.getError() != null || result.getPodcasts() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        DbUtils db = DatabaseManager.getDbUtils();
        // The same delete-then-write order is used, with the marker built through setters that
        // give it the same id and timestamp.
        db.deleteAll(PatronPodcastsId.class);
        for (PatronPodcastsId id : result.getPodcasts()) {
            id.setTs(now);
        }
        db.saveOrUpdateAll(result.getPodcasts());
        PatronPodcastsId mark = new PatronPodcastsId();
        mark.setId("last_update_tag");
        mark.setTs(now);
        db.saveOrUpdate(mark);
    }
}
