/*
 * Coroutine body that likes or unlikes a fan club post and keeps local state in step. Variant 0
 * works on a SharedViewModel's mediator and selection set, and variant 1 on a FanClubViewModel's
 * repository and votedUpIds. The server reply is written into the shared resultHolder. Only an OK
 * reply changes the post's like count and the voted-id set, and the set is then saved through
 * FanClubApi.saveVotedUpIds.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.collection.ArraySet;

import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.json.CommonBean;

public final class PostLikeSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Ref.ObjectRef resultHolder;
    public final ViewModelBase viewModel;
    public final FanClubPost post;
    public final boolean isLike;

    /**
     * The variant must match the view model type, since create and invokeSuspend cast viewModel to
     * SharedViewModel for 0 and to FanClubViewModel for any other value.
     */
    public PostLikeSuspendLambda(Ref.ObjectRef resultHolder, ViewModelBase viewModel, FanClubPost fanClubPost, boolean z, Continuation continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.resultHolder = resultHolder;
        this.viewModel = viewModel;
        this.post = fanClubPost;
        this.isLike = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.variant) {
            case 0:
                return new PostLikeSuspendLambda(this.resultHolder, (SharedViewModel) this.viewModel, this.post, this.isLike, continuation2, 0);
            default:
                return new PostLikeSuspendLambda(this.resultHolder, (FanClubViewModel) this.viewModel, this.post, this.isLike, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the whole vote runs inside this call and
        // invoke returns Unit in both branches.
        switch (i) {
            case 0:
                ((PostLikeSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((PostLikeSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean z = this.isLike;
        FanClubPost fanClubPost = this.post;
        ViewModelBase viewModelBase = this.viewModel;
        Ref.ObjectRef resultHolder = this.resultHolder;
        switch (i) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(obj);
                SharedViewModel sharedViewModel = (SharedViewModel) viewModelBase;
                FanClubApi fanClubApi = sharedViewModel.mediator;
                ArraySet arraySet = sharedViewModel.selection;
                fanClubApi.getClass();
                // The vote call runs synchronously in this block, and its reply is kept in
                // resultHolder whether or not it succeeds.
                CommonBean commonBean = FanClubApi.voteFanClubPost(fanClubPost, z);
                resultHolder.element = commonBean;
                if (CommonBean.isOk(commonBean)) {
                    if (z) {
                        String id = fanClubPost.getId();
                        // getClass acts as a null check, so a post without an id throws
                        // NullPointerException before anything changes.
                        id.getClass();
                        arraySet.add(id);
                        fanClubPost.setLikeCount(fanClubPost.getLikeCount() + 1);
                    } else {
                        // Unliking clamps at zero: a count of 0 stays 0 instead of becoming -1.
                        fanClubPost.setLikeCount(Math.max(fanClubPost.getLikeCount() - 1, 0));
                        String id = fanClubPost.getId();
                        kotlin.jvm.internal.TypeIntrinsics.asMutableSet(arraySet).remove(id);
                    }
                    sharedViewModel.mediator.getClass();
                    // The updated set is persisted only after a successful vote.
                    FanClubApi.saveVotedUpIds(arraySet);
                }
                return unit;
            default:
                // Same steps as variant 0, using the repository and votedUpIds of
                // FanClubViewModel.
                ResultKt.throwOnFailure(obj);
                FanClubViewModel fanClubViewModel = (FanClubViewModel) viewModelBase;
                FanClubApi fanClubApi2 = fanClubViewModel.repository;
                ArraySet arraySet2 = fanClubViewModel.votedUpIds;
                fanClubApi2.getClass();
                CommonBean commonBean2 = FanClubApi.voteFanClubPost(fanClubPost, z);
                resultHolder.element = commonBean2;
                if (CommonBean.isOk(commonBean2)) {
                    if (z) {
                        String id = fanClubPost.getId();
                        id.getClass();
                        arraySet2.add(id);
                        fanClubPost.setLikeCount(fanClubPost.getLikeCount() + 1);
                    } else {
                        fanClubPost.setLikeCount(Math.max(fanClubPost.getLikeCount() - 1, 0));
                        String id = fanClubPost.getId();
                        kotlin.jvm.internal.TypeIntrinsics.asMutableSet(arraySet2).remove(id);
                    }
                    fanClubViewModel.repository.getClass();
                    FanClubApi.saveVotedUpIds(arraySet2);
                }
                return unit;
        }
    }
}
