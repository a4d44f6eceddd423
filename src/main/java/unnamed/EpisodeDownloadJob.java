/*
 * Coroutine body that queues downloads for a batch of episode ids. It looks up each stored episode
 * and skips missing ones. Non-HTTP media URLs and episodes that PodcastUtils.canDownload rejects
 * only produce a warning, and only while the app is in the foreground. An episode that is not yet
 * downloading is given a file name and save path, marked WAITING, saved and announced through
 * DownloadManager2. An episode already loading, started, waiting or finished only has its event
 * posted again. Both queuing paths update the flag and counter shared with the caller.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

public final class EpisodeDownloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String[] episodeIds;
    public final Context context;
    /**
     * Set to true once any episode is queued or re-announced; this job never resets it.
     */
    public final BooleanHolder queuedFlag;
    /**
     * Incremented once per episode queued or re-announced, adding to whatever value the caller
     * already holds.
     */
    public final Ref.IntRef counter;

    public EpisodeDownloadJob(String[] episodeIds, Context context, BooleanHolder queuedFlag, Ref.IntRef counter, Continuation continuation) {
        super(2, continuation);
        this.episodeIds = episodeIds;
        this.context = context;
        this.queuedFlag = queuedFlag;
        this.counter = counter;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        BooleanHolder queuedFlag = this.queuedFlag;
        // The new instance shares the same holder objects, so its updates reach the caller.
        return new EpisodeDownloadJob(episodeIds, context, queuedFlag, this.counter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        EpisodeDownloadJob job = (EpisodeDownloadJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body to completion right away, since it never suspends, and always returns
        // Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            // Rethrows the failure if the coroutine was resumed with one.
            ResultKt.throwOnFailure(o);
            String[] ids = this.episodeIds;
            for (String id : ids) {
                Episode episode = DatabaseManager.findEpisode(id);
                // Ids with no stored episode are skipped without any log.
                if (episode != null) {
                    boolean isHttp = AppUtils.isHttpUrl(episode.getMediaUrl());
                    Context context = this.context;
                    if (!isHttp) {
                        int level = App.state;
                        AppLifecycleObserver lifecycle = App.from(context).lifecycleObserver;
                        // The warning is logged only when a lifecycle observer exists and the app
                        // is not in the background.
                        if (lifecycle != null && !lifecycle.inBackground) {
                            Logger4.warn("episode url is invalid");
                        }
                    } else {
                        String podcastId = episode.getPodcastId();
                        // The check receives the episode together with its podcast, looked up by
                        // the episode's podcast id.
                        if (!PodcastUtils.canDownload(episode, DatabaseManager.getDbUtils().findById(Podcast.class, podcastId))) {
                            int level = App.state;
                            AppLifecycleObserver lifecycle = App.from(context).lifecycleObserver;
                            if (lifecycle != null && !lifecycle.inBackground) {
                                Logger4.warn("buy premium before download");
                            }
                        } else {
                            HttpHandler.State episodeState = episode.getState();
                            HttpHandler.State loading = HttpHandler.State.LOADING;
                            BooleanHolder queued = this.queuedFlag;
                            Ref.IntRef count = this.counter;
                            // Episodes that are LOADING, STARTED, WAITING or SUCCESS skip the
                            // preparation below and fall to the re-announce branch.
                            if (episodeState != loading && episode.getState() != HttpHandler.State.STARTED) {
                                HttpHandler.State waitingState = episode.getState();
                                HttpHandler.State waiting = HttpHandler.State.WAITING;
                                if (waitingState != waiting && episode.getState() != HttpHandler.State.SUCCESS) {
                                    String extension = AppUtils2.getFileExtension(episode.getMediaUrl());
                                    String fileName = StringFormatter2.format(episode.getId(), ".", extension);
                                    String savePath = AppUtils2.getEpisodeMediaPath(context, episode, episode.getPodcastId());
                                    // When no save path can be produced, the episode is left
                                    // unchanged and is neither counted nor flagged.
                                    if (savePath != null) {
                                        episode.setFileName(fileName);
                                        episode.setFileSavePath(savePath);
                                        episode.setState(waiting);
                                        // The download time is stored in seconds; for example,
                                        // 1700000000123 ms becomes 1700000000.
                                        episode.setDownloadAt((int) (System.currentTimeMillis() / 1000L));
                                        DatabaseManager.saveEpisode(episode);
                                        DownloadManager2 manager = DownloadManager2.INSTANCE;
                                        DownloadManager2.postDownloadEvent(episode);
                                        queued.value = true;
                                        count.element++;
                                        Logger2 logger = Logger4.logger;
                                        logger.tag("DL");
                                        logger.log("has update download info state = waiting");
                                    }
                                    // This continue keeps a freshly queued episode from also
                                    // running the re-announce branch below.
                                    continue;
                                }
                            }
                            Logger2 logger1 = Logger4.logger;
                            logger1.tag("DL");
                            // The stored state is left as it is; only the download event is posted
                            // again.
                            logger1.log("this episode has been in downloader queue: state = " + episode.getState());
                            DownloadManager2 manager1 = DownloadManager2.INSTANCE;
                            DownloadManager2.postDownloadEvent(episode);
                            count.element++;
                            queued.value = true;
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable, checked exceptions included, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the database without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
