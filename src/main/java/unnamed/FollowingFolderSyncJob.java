/*
 * Saves the current order of the view model's podcasts, either into one following folder or as the
 * overall following order, then posts true to the synced flag. As a coroutine body it runs through
 * invoke, which builds a fresh copy bound to the given continuation. It can also run through run,
 * which calls invokeSuspend directly on the caller's thread. Any exception is printed and
 * swallowed, and synced is then not posted.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.logger.Logger;
import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PodcastIdList;

import java.util.ArrayList;
import java.util.List;

public final class FollowingFolderSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A positive id picks a folder; 0 or a negative id saves the general following order instead.
     */
    public final int folderId;
    public final ListViewModel viewModel;

    public FollowingFolderSyncJob(int i, ListViewModel listViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.folderId = i;
        this.viewModel = listViewModel;
    }

    /** ListLoader's form: the save runs at once on the caller's (IO) thread. */
    public FollowingFolderSyncJob(int folderId, ListViewModel listViewModel) {
        this(folderId, listViewModel, null);
    }

    public Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FollowingFolderSyncJob(this.folderId, this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowingFolderSyncJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        int i = this.folderId;
        ListViewModel listViewModel = this.viewModel;
        try {
            if (i > 0) {
                // Store the current podcast order as the folder's podcast id list.
                Iterable podcasts = (List) listViewModel.podcasts.getValue();
                List podcastIds;
                if (podcasts != null) {
                    // Ids keep the podcasts' order. The initial capacity is the collection's size,
                    // or 10 for another iterable. A null podcast list stores an empty id list.
                    ArrayList ids = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(podcasts, 10));
                    podcastIds = ids;
                    for (Podcast podcast : (Iterable<Podcast>) podcasts) {
                        ids.add(podcast.getId());
                    }
                } else {
                    podcastIds = kotlin.collections.CollectionsKt.emptyList();
                }
                FollowingFolderDao folderStore = listViewModel.folderStore.getValue();
                FollowingFolder folder = folderStore.getFolderById(i);
                // An unknown folder id writes nothing, yet synced is still posted true.
                if (folder != null) {
                    folder.setPodcastsId(new PodcastIdList(podcastIds));
                    folderStore.updateFolder(folder);
                }
            } else {
                PodcastFollowManager followManager = listViewModel.followManager.getValue();
                PodcastFollowManager.saveFollowingOrder((List) listViewModel.podcasts.getValue());
            }
            // postValue may be called from any thread, which fits run's use on the caller's
            // thread.
            listViewModel.synced.postValue(Boolean.TRUE);
            return Unit.INSTANCE;
        } catch (Exception e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
