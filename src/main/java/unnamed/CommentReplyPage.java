package unnamed;

import com.elrinix.app.podcast.model.CommentResultV2;

/**
 * A change of the replies page (UserProfileViewModel.refreshResult): the page loaded (null after a
 * like or delete), whether it replaced the list, the parent comment's position in the list and
 * the target reply's index after it (-1 when the list only changed).
 */
public final class CommentReplyPage {
    public final CommentResultV2 first;
    public final boolean second;
    public final int third;
    public final int fourth;

    public CommentReplyPage(CommentResultV2 first, boolean second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
