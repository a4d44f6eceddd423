/*
 * Acts as an observer callback for PodPointsListFragment, with the kind fixed at construction.
 * Kind 0 shows or hides the loading indicator. Any other kind displays a chosen type string and
 * reloads the top likes for the fragment's live task. Both paths require binding to be set.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.elrinix.app.podcast.model.LiveTask;

public final class LiveTaskUiUpdater implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ PodPointsListFragment owner;

    public /* synthetic */ LiveTaskUiUpdater(PodPointsListFragment owner2, int kind) {
        this.kind = kind;
        this.owner = owner2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // A null string is ignored. With no live task, both the channel id and the task id are
            // passed to loadTopLikes as null.
            default:
                String str = (String) obj;
                if (str != null) {
                    PodPointsListFragment owner2 = this.owner;
                    CommentBinding commentBinding = owner2.binding;
                    if (commentBinding != null) {
                        commentBinding.typeView.setText(str);
                        TopLikeViewModel podPointsViewModel = owner2.getPodPointsViewModel();
                        LiveTask liveTask = owner2.liveTask;
                        String channelId = liveTask == null ? null : liveTask.getChannelId();
                        LiveTask liveTask2 = owner2.liveTask;
                        podPointsViewModel.loadTopLikes(channelId, liveTask2 != null ? liveTask2.getLiveTaskId() : null, str);
                    } else {
                        // When binding is unset, this throws UninitializedPropertyAccessException
                        // naming "binding". The throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
            case 0:
                Boolean loading = (Boolean) obj;
                CommentBinding commentBinding2 = this.owner.binding;
                if (commentBinding2 != null) {
                    // Only Boolean.TRUE shows the indicator. Both false and null hide it with
                    // GONE, which also frees its layout space.
                    commentBinding2.pbLoading.setVisibility(Intrinsics.areEqual(loading, Boolean.TRUE) ? View.VISIBLE : View.GONE);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
