/*
 * Coroutine body that runs one of several data jobs for a following-folder view model, chosen by
 * classId. create builds a fresh copy for the same owner and job, and invoke builds that copy and
 * runs invokeSuspend on it. Jobs 1 and 3 return the owner's loadData result, and job 0 returns all
 * folders from the folder DAO. Job 2 reconciles followed podcasts with the server, then asks the
 * server for new episodes of followed podcasts and returns Unit.
 */
package unnamed;

import com.elrinix.app.podcast.app.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import com.lidroid.xutils.db.table.DbModel;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CheckFollowingItem;
import com.elrinix.app.podcast.model.json.CheckupdateResult;
import com.elrinix.app.podcast.model.json.UpdateParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class FetchBlock extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Selects the job; values other than 0, 1 and 2 all take the default branch.
     */
    public final int classId;
    public final FollowingFolderViewModel owner;

    public FetchBlock(final FollowingFolderViewModel followingFolderViewModel, final Continuation continuation, final int classId) {
        super(2, continuation);
        this.classId = classId;
        this.owner = followingFolderViewModel;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (this.classId) {
            default: {
                // Any unrecognised classId becomes 3 on the fresh copy, which still lands in the
                // default branch.
                return new FetchBlock(this.owner, continuation, 3);
            }
            case 1: {
                return new FetchBlock(this.owner, continuation, 1);
            }
            case 2: {
                return new FetchBlock(this.owner, continuation, 2);
            }
            case 0: {
                return new FetchBlock(this.owner, continuation, 0);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.classId) {
            default: {
                return ((FetchBlock)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((FetchBlock)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                ((FetchBlock)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                return ((FetchBlock)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.classId) {
            default: {
                // throwOnFailure rethrows if the coroutine resumed with a failure instead of a
                // value; every job checks this before doing any work.
                ResultKt.throwOnFailure(o);
                return this.owner.loadData();
            }
            case 1: {
                ResultKt.throwOnFailure(o);
                return this.owner.loadData();
            }
            case 2: {
                ResultKt.throwOnFailure(o);
                checkUpdates: {
                    // The whole sync and update check is skipped while the timeout flag is stored
                    // or the device has no connection. A sync that ends without an IOException
                    // stores that flag, so later calls do nothing while the entry remains.
                    if (Analytics.getInstance().get("following_podcasts_list_timeout_key") == null && AppUtils2.hasNetworkConnection(this.owner.getApplication())) {
                        try {
                            this.owner.getFollowManager();
                            List<Podcast> podcasts;
                            try {
                                podcasts = DatabaseManager.getFollowingPodcasts();
                            }
                            catch (final Exception ex) {
                                Logger3.error("error: %s", ex);
                                podcasts = null;
                            }
                            // Insertion-ordered set of podcast ids to subscribe to. It gets every
                            // local id and later every server id, with no duplicates.
                            final LinkedHashSet<String> set = new LinkedHashSet<String>();
                            if (podcasts != null) {
                                for (final Podcast podcast : podcasts) {
                                    final String id = podcast.getId();
                                    if (id != null) {
                                        set.add(id);
                                    }
                                }
                            }
                            final FollowingFolderViewModel owner = this.owner;
                            owner.getFollowManager();
                            final Application application = owner.getApplication();
                            // A null server result skips reconciliation and subscription entirely.
                            // An empty result marks every local podcast for local deletion.
                            final List<CheckFollowingItem> checkFollowing2 = PodcastFollowManager.checkFollowing2(application);
                            if (checkFollowing2 != null) {
                                final ArrayList<Podcast> list = new ArrayList<Podcast>();
                                if (checkFollowing2.isEmpty()) {
                                    if (podcasts != null) {
                                        list.addAll(podcasts);
                                    }
                                }
                                else {
                                    // Example: local podcasts are A and B, and the server reports
                                    // B and C. The id set becomes A, B, C and the deletion list
                                    // holds only A.
                                    for (final CheckFollowingItem checkFollowingItem : checkFollowing2) {
                                        if (checkFollowingItem != null) {
                                            final String id2 = checkFollowingItem.getId();
                                            if (id2 != null) {
                                                set.add(id2);
                                            }
                                        }
                                    }
                                    if (podcasts != null) {
                                        // keep only podcasts the server no longer reports as followed
                                        nextPodcast:
                                        for (final Podcast podcast : podcasts) {
                                            if (!checkFollowing2.isEmpty()) {
                                                for (final CheckFollowingItem item : checkFollowing2) {
                                                    // A null item compares as a null id, so it matches
                                                    // only a podcast whose id is also null.
                                                    if (Intrinsics.areEqual(item != null ? item.getId() : null, podcast.getId())) {
                                                        continue nextPodcast;
                                                    }
                                                }
                                            }
                                            list.add(podcast);
                                        }
                                    }
                                }
                                if (!set.isEmpty()) {
                                    final Application application2 = this.owner.getApplication();
                                    final String[] ids = set.toArray(new String[0]);
                                    // The id array is handed to a TopicSubscriber launched in the
                                    // application's scope rather than run inline in this job.
                                    TaskUtils.launch(App.from(application2).getApplicationScope(), null, null, new TopicSubscriber(ids, application2, null), 3);
                                }
                                // Podcasts the server no longer reports are deleted locally one at
                                // a time, after the subscription is launched.
                                for (final Podcast podcast2 : list) {
                                    final FollowingFolderViewModel owner2 = this.owner;
                                    owner2.getFollowManager();
                                    PodcastFollowManager.deleteFollowedPodcastLocally(owner2.getApplication(), podcast2);
                                }
                            }
                            // Reached after any sync without an IOException, including when the
                            // server returned null, so later calls skip both sync and update check
                            // while the flag is present.
                            Analytics.getInstance().put(10800, "following_podcasts_list_timeout_key", "timeout_flag");
                        }
                        catch (final IOException ex) {
                            Logger3.error("syncFromNetwork error: %s", ex);
                        }
                        final Application application4 = this.owner.getApplication();
                        final ArrayList<UpdateParam> list2 = new ArrayList<UpdateParam>();
                        final PlaylistRepository playlistRepository = new PlaylistRepository();
                        List<DbModel> rows;
                        try {
                            rows = DatabaseManager.queryFollowedPodcasts();
                            // With no followed rows, or on a read error, breaking out of
                            // checkUpdates skips the network request and returns Unit.
                            if (rows.size() <= 0) {
                                Logger3.error("There is no followed podcasts.");
                                break checkUpdates;
                            }
                            for (final DbModel dbModel : rows) {
                                // Each parameter carries the podcast id, its id tag and its last
                                // publish time as read from the row.
                                list2.add(new UpdateParam(dbModel.getString("id"), dbModel.getString("id_tag"), dbModel.getString("last_publish_time")));
                            }
                        }
                        catch (final Exception ex3) {
                            Logger3.error("startUpdateDataInBg: read followed pdc id error.");
                            break checkUpdates;
                        }
                        final String param = AppUtils5.toJson(list2);
                        Logger3.debug("update pdc param = %s", param);
                        try {
                            // execute() runs the request synchronously on the current thread. A
                            // null body or an empty episode list leaves everything unchanged.
                            final CheckupdateResult checkupdateResult = ApiClient.getService().checkUpdateEpisodes(param).execute().body();
                            Logger3.debug("check update result = %s", checkupdateResult);
                            if (checkupdateResult != null && checkupdateResult.getEpisodes() != null && checkupdateResult.getEpisodes().size() > 0) {
                                // New episodes are recorded as unplayed and saved before they are
                                // grouped per podcast.
                                PodcastFollowManager.saveUnplayedEpisodes(checkupdateResult.getEpisodes());
                                DatabaseManager.saveEpisodes(checkupdateResult.getEpisodes());
                                // Example: five returned episodes, three for podcast A and two for
                                // B, give A a group of three and B a group of two. Podcasts with
                                // an empty group are skipped.
                                for (final UpdateParam updateParam : list2) {
                                    final ArrayList<Episode> list3 = new ArrayList<Episode>();
                                    for (final Episode episode : checkupdateResult.getEpisodes()) {
                                        if (Intrinsics.areEqual(episode.getPodcastId(), updateParam.getId())) {
                                            list3.add(episode);
                                        }
                                    }
                                    if (list3.size() <= 0) {
                                        continue;
                                    }
                                    playlistRepository.checkAndAddToPlaylist(updateParam.getId(), updateParam.getLast_update(), list3);
                                    final boolean d = PodcastFollowManager.isAutoDownloadNewEpisodes(application4);
                                    // A per-podcast switch keyed by the podcast id overrides the
                                    // global auto-download setting, which serves as its default.
                                    final boolean b2 = TokenStorage.getBoolean2(application4, "new_episode_download_switch_" + updateParam.getId(), d);
                                    Logger3.debug("check update sync is auto download = %b", Boolean.valueOf(b2));
                                    if (!b2 || AppUtils.isNullOrEmpty(list3)) {
                                        continue;
                                    }
                                    // Collects the group's episode ids in order so the whole group
                                    // is queued as one download batch.
                                    final int length2 = list3.size();
                                    final String[] array = new String[length2];
                                    int n = 0;
                                    for (final Episode episode2 : list3) {
                                        final int n2 = n + 1;
                                        array[n] = episode2.getId();
                                        n = n2;
                                    }
                                    DownloadManager2.downloadEpisodes(application4, array, true);
                                    Logger3.debug("sync add latest batch enqueue = %s", Arrays.toString(array));
                                }
                            }
                        }
                        catch (final Exception ex4) {
                            // Any failure in the request, the saves or the downloads is logged,
                            // and the job still returns Unit.
                            Logger3.error("error: %s", ex4);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: {
                ResultKt.throwOnFailure(o);
                return this.owner.folderDao.getValue().getAllFolders();
            }
        }
    }
}
