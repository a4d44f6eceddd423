/*
 * Handles a click in a fan club post dialog by launching a coroutine in the fragment's view model
 * scope. The coroutine runs MultiActionSuspendLambda with the stored index, the view model and the
 * post.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.Podcast;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int id;
    public final Object obj;
    public final Object clz;
    public final int index;

    public DialogClickListener2(int index, int id, Object obj, Object obj2) {
        this.id = id;
        this.obj = obj;
        this.clz = obj2;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.id;
        Object obj = this.clz;
        Object obj2 = this.obj;
        // Only id 0 is built (ClickRouter's fan club post menu); the podcast unfollow form has no caller.
        FanClubFragment fragment = (FanClubFragment) obj2;
        FanClubPost post = (FanClubPost) obj;
        FanClubViewModel viewModel = fragment.getViewModel();
        // getClass serves as a null check, throwing NullPointerException before anything is
        // launched.
        viewModel.getClass();
        // The clicked item index i is not used; the index fixed at construction is passed instead.
        // The viewModelScope ties the work to the view model's lifetime.
        TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                (scope, continuation) -> new MultiActionSuspendLambda(0, index, viewModel, post).run(continuation), 3);
    }
}
