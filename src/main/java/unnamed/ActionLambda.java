/*
 * Runs one of several callbacks behind a single Function1, picked by kind at construction. Kind 1
 * follows or unfollows an author through FollowHelper and returns its CommonBean. Kind 2 folds a
 * LiveTaskListResult into a view model's per-author LiveData. Every other kind fetches a
 * like-value list from CacheWriter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;

import java.util.List;

/**
 * One Function1 class serves five actions selected by kind. owner, arg and intArg change type per
 * kind, and each case casts them to what its constructor call supplied. (Kinds 0 and 3, the room
 * database's and compose runtime's library arms, no app caller reaches.)
 */
public final class ActionLambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public final int intArg;

    /**
     * Fixes kind at 1, so intArg and arg become the int and the author string passed to
     * FollowHelper.
     */
    public ActionLambda(LiveTaskViewModel podcastViewModel, int i, String str) {
        this.kind = 1;
        this.owner = podcastViewModel;
        this.intArg = i;
        this.arg = str;
    }

    // Dispatches on kind to the wrapped action.
    @Override
    public final Object invoke(Object v) {
        switch (this.kind) {
            case 1: {
                LiveTaskViewModel viewModel = (LiveTaskViewModel) this.owner;
                String authorId = (String) this.arg;
                Integer num = (Integer) v;
                Boolean bool = Boolean.FALSE;
                // Comparing with FALSE means only an explicit FALSE leads to followUser; TRUE or a
                // null value takes the unfollow branch.
                boolean z2 = Intrinsics.areEqual(viewModel.followingLiveData.getValue(), bool);
                int i2 = this.intArg;
                LazyValue lazyValue = viewModel.repositoryLazy;
                CommonBean commonBeanFollowUser2;
                if (z2) {
                    FollowHelper fh = (FollowHelper) lazyValue.getValue();
                    Application application = viewModel.getApplication();
                    fh.getClass();
                    commonBeanFollowUser2 = FollowHelper.followUser(application, i2, authorId);
                } else {
                    FollowHelper fh = (FollowHelper) lazyValue.getValue();
                    Application application = viewModel.getApplication();
                    fh.getClass();
                    commonBeanFollowUser2 = FollowHelper.unfollowUser(application, i2, authorId);
                }
                return commonBeanFollowUser2;
            }
            case 2: {
                LiveShowsViewModel2 viewModel = (LiveShowsViewModel2) this.owner;
                String authorId = (String) this.arg;
                LiveTaskListResult liveTaskListResult = (LiveTaskListResult) v;
                List<LiveTask> liveTasks;
                // postValue hands the result over asynchronously, while the setValue calls here
                // take effect at once and need the main thread.
                viewModel.getShowLiveData(authorId).postValue(liveTaskListResult);
                viewModel.getLoadingLiveData(authorId).setValue(Boolean.FALSE);
                // intArg 0 empties the accumulated list first, so the result replaces it; any
                // other value appends to it.
                if (this.intArg == 0) {
                    ((List) viewModel.getCurrentShowListLiveData(authorId).getValue()).clear();
                }
                // Tasks are merged only from a non-null result with a non-empty task list. For
                // example, a null result leaves the list as it was, or empty when intArg is 0.
                if ((liveTaskListResult == null || (liveTasks = liveTaskListResult.getLiveTasks()) == null) ? false : liveTasks.size() > 0) {
                    List list3 = (List) viewModel.getCurrentShowListLiveData(authorId).getValue();
                    List<LiveTask> liveTaskList = liveTaskListResult.getLiveTasks();
                    list3.addAll(liveTaskList);
                    // addAll changes the list in place, which LiveData cannot see; setting the
                    // same instance back is what notifies observers.
                    viewModel.getCurrentShowListLiveData(authorId).setValue(viewModel.getCurrentShowListLiveData(authorId).getValue());
                } else if (this.intArg == 0) {
                    // Notifies even with nothing added, so observers see the list emptied by the
                    // clear.
                    viewModel.getCurrentShowListLiveData(authorId).setValue(viewModel.getCurrentShowListLiveData(authorId).getValue());
                }
                return Unit.INSTANCE;
            }
            default: {
                LikeValueLiveData likeValueLiveData = (LikeValueLiveData) this.owner;
                String str = (String) this.arg;
                Integer num = (Integer) v;
                // The like-value list of type intArg for the channel, through the list's repository.
                return CacheWriter.INSTANCE.getLikeValueList(this.intArg, str);
            }
        }
    }

    /**
     * Takes intArg first and owner last, the reverse of the other general constructor.
     */
    public ActionLambda(int intArg, int kind, Object arg, Object owner) {
        this.kind = kind;
        this.arg = arg;
        this.intArg = intArg;
        this.owner = owner;
    }

    public ActionLambda(ViewModel viewModel, String str, int i, int kind) {
        this.kind = kind;
        this.owner = viewModel;
        this.arg = str;
        this.intArg = i;
    }
}
