/*
 * Coroutine body that dequeues the given episode ids. In a first pass, each stored episode is
 * reset to no download state, with zero progress and length, and saved, and its downloaded file is
 * deleted. In a second pass, any id that matches DownloadManager2.currentEpisode cancels
 * DownloadManager2.currentTask. Both passes run in one invokeSuspend call, with no suspension
 * point between them.
 */
package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;

public final class DequeueEpisodesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String[] episodeIds;

    public DequeueEpisodesCoroutine(String[] episodeIds, Continuation completion) {
        super(2, completion);
        this.episodeIds = episodeIds;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DequeueEpisodesCoroutine(this.episodeIds, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy bound to the given completion and runs its body at once; Unit is
        // returned whatever the body does.
        DequeueEpisodesCoroutine coroutine = (DequeueEpisodesCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure, before any episode is touched.
        ResultKt.throwOnFailure(result);
        Logger2 logger = Logger4.logger;
        logger.tag("");
        Object[] args = new Object[1];
        int count = this.episodeIds.length;
        // Boxed so the %d format receives an Integer; for three ids it logs "size = 3".
        args[0] = new Integer(count);
        logger.debug("dequeue episode ids1: size = %d", args);

        for (String it : this.episodeIds) {
            // Ids with no stored episode are skipped silently.
            Episode episode = DatabaseManager.findEpisode(it);
            if (episode != null) {
                episode.setState(HttpHandler.State.NULL);
                episode.setProgress(0L);
                episode.setFileLength(0L);
                // The reset record is saved before its file is deleted, so the stored state no
                // longer points at a download even while deletion is still pending.
                DatabaseManager.saveEpisode(episode);
                if (episode.getFileSavePath() != null) {
                    FileUtils.deleteFile(episode.getFileSavePath());
                }

                Logger4.log("dequeue: %s", episode.getId());
            }
        }

        // currentEpisode is re-read for each id; when no episode is current, currentId is null and
        // a non-null id never matches.
        for (String id : this.episodeIds) {
            Episode currentEpisode = DownloadManager2.currentEpisode;
            String currentId = currentEpisode != null ? currentEpisode.getId() : null;
            if (Intrinsics.areEqual(currentId, id)) {
                Logger2 downloadLogger = Logger4.logger;
                downloadLogger.tag("");
                downloadLogger.info("dequeue downloading0:episode id = %s", id);
                DownloadTask currentTask = DownloadManager2.currentTask;
                // Cancelling is skipped when no task is set, but both log lines are still written.
                if (currentTask != null) {
                    currentTask.cancel();
                }

                downloadLogger.tag("");
                downloadLogger.info("dequeue downloading1:episode id = %s", id);
            }
        }

        return Unit.INSTANCE;
    }
}
