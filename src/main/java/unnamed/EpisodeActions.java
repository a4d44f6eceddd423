/*
 * Episode operations that combine the local database with the server API. Single-episode loads
 * fetch from the server, store the result, then re-read it from the database. Like changes and
 * played flags are written locally first, and like changes are then reported to the server.
 */
package unnamed;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.EpisodeObject;

import java.io.IOException;

public final class EpisodeActions extends DbHolder {
    public EpisodeActions() {
    }

    /**
     * Returns null for an empty or null id, for a response with an error or no episode, and on
     * network or database failure. Failures are logged, not thrown.
     */
    public static Episode loadSingleEpisode(String episodeId, String tag) {
        if (episodeId == null || episodeId.isEmpty()) {
            Logger4.error("request single episode error: id is null or empty");
        } else {
            try {
                Logger4.debug("load single episode id = %s, it tag = %s", episodeId, tag);
                EpisodeObject episodeObject = ApiClient.getInstance().requestEpisodeSync(episodeId, tag).execute().body();
                Logger4.debug("load single episode = %s", episodeObject);
                if (episodeObject != null && episodeObject.getError() == null && episodeObject.getEpisode() != null) {
                    DatabaseManager.saveEpisode(episodeObject.getEpisode());
                    // The saved episode is read back by id, so the caller gets the stored row
                    // rather than the parsed object.
                    return DatabaseManager.findEpisode(episodeId);
                }
            } catch (IOException | DbException e) {
                Logger4.error("request single episode error:%s", e);
            }
        }
        return null;
    }

    public final void unlikeEpisode(String episodeId) {
        try {
            Episode localEpisode = getDb().findById(Episode.class, episodeId);
            // Setting 0 means toggleLike sends "unlike", since only 1 maps to "like". The null
            // observer is handed to both response callbacks.
            localEpisode.setIsLike(0);
            toggleLike(localEpisode, null);
        } catch (DbException e) {
            Logger4.error("error: %s", e);
        }
    }

    public final void markUnplayed(String episodeId) {
        try {
            Episode localEpisode = getDb().findById(Episode.class, episodeId);
            localEpisode.setPlayed(false);
            getDb().saveOrUpdate(localEpisode);
        } catch (DbException e) {
            Logger4.error("error: %s", e);
        }
    }

    /**
     * A local write failure is logged and rethrown before any network call. Network IOExceptions
     * from execute propagate to the caller.
     */
    public final void toggleLikeSync(Episode localEpisode) throws DbException, IOException {
        try {
            localEpisode.setLikeTimestamp(System.currentTimeMillis());
            getDb().update(localEpisode, "like_timestamp", "is_like");
        } catch (DbException e) {
            Logger4.error("toggleLikeEpi, save episode error!");
            Logger4.error("error: %s", e);
            throw e;
        }
        // Any value other than 1, such as 0, is sent as "unlike".
        String action = (localEpisode.getIsLike() == 1) ? "like" : "unlike";
        CommonBean body = ApiClient.getInstance().reqLikeEpiSync(localEpisode.getId(), localEpisode.getIdTag(), action).execute().body();
    }

    /**
     * A database failure is only logged, and the server request is still sent. The request runs on
     * the IO scheduler, and results are delivered on the main thread. Callback kind 0 receives
     * emitted values and kind 1 receives errors; the returned Subscription lets callers cancel.
     */
    public final Subscription toggleLike(Episode localEpisode, CommonBeanObserver observer) {
        try {
            localEpisode.setLikeTimestamp(System.currentTimeMillis());
            getDb().update(localEpisode, "like_timestamp", "is_like");
        } catch (DbException e) {
            Logger4.error("toggleLikeEpi, save episode error!");
            Logger4.error("error: %s", e);
        }
        return ApiClient.getInstance().toggleLikeEpi(
                localEpisode.getId(),
                localEpisode.getIdTag(),
                (localEpisode.getIsLike() == 1) ? "like" : "unlike")
                .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseCallback(observer, 0),
                        new ResponseCallback(observer, 1));
    }

    /**
     * The kind argument is ignored; this builds the same object as the no-argument constructor.
     */
    public EpisodeActions(int kind) {
    }
}
