package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.elrinix.app.podcast.model.CommentResultV2;

/** A loaded page of comments (kind 1 podcast comments, 2 episode comments) into the comment view model. */
public final class CommentsLoadedCallback implements Function1 {
    public final UserProfileViewModel viewModel;
    public final int kind;

    public CommentsLoadedCallback(UserProfileViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        CommentResultV2 result = (CommentResultV2) obj;
        Logger4.debug((kind == 1 ? "podcast" : "episode") + " comments result = " + result);
        viewModel.commentsData.setValue(result);
        return Unit.INSTANCE;
    }
}
