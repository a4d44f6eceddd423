/*
 * Drives an episode's comments screen against the test server with two fixture users. Each test
 * builds the screen from an intent naming the podcast, the episode and their tags, then waits for
 * the comments to load. It acts through the adapter's views and checks both the screen and the
 * server: posts are counted through the API, while likes, blocks and replies are read as rows with
 * Device.row. The adapter has header views, so every position lookup adds getHeaderLayoutCount to
 * the item index.
 */
package com.elrinix.app.podcast.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiClient;

/** L18: an episode's comments screen lists the comments, posts a new one (shown at once, the box emptied) and likes it; the podcast's owner blocks one. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @Test
    public void listsTheEpisodesCommentsAndPostsOne() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PodcastCommentActivity.class)
                .putExtra("podcast_id", "202").putExtra("podcast_id_tag", "p202").putExtra("is_pdc_comment", false)
                .putExtra("episode_id", "304").putExtra("episode_tag", "e304");
        PodcastCommentActivity activity = Robolectric.buildActivity(PodcastCommentActivity.class, intent).setup().get();
        // Waits until an existing comment of episode 304 is rendered, so the list has loaded
        // before anything is posted.
        assertTrue(Device.idleUntil(() -> Device.shows(activity.getWindow().getDecorView(), "Lovely reading.")));

        // nanoTime makes the text unique across runs against the same server data, so the count
        // finds only this post.
        String text = "Read it again, please " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.et_comments)).setText(text);
        assertTrue(Device.idleUntil(() -> activity.viewModel.isLoggedIn)); // the email-verified check
        activity.findViewById(R.id.btn_send).performClick();

        // The post reaches the server's list of the episode's comments, once, and the screen shows it with the box emptied.
        assertTrue(Device.idleUntil(() -> countOnServer(text) > 0));
        // The wait only ensures the post arrived; this check then requires exactly one copy, so a
        // double post fails.
        assertEquals(1, countOnServer(text));
        EditText box = activity.findViewById(R.id.et_comments);
        // Both must hold: the box is cleared and the new text is rendered on screen.
        Device.await("the posted comment shows", () -> box.getText().length() == 0 && Device.shows(activity.getWindow().getDecorView(), text));

        // A like of it counts on the server.
        int row = 0;
        while (!text.equals(((CommentV2) activity.commentAdapter.getItem(row)).getContent())) row++;
        // The loop finds the new comment's item index; the view position adds the header count,
        // e.g. item 2 with one header is position 3.
        View praise = activity.commentAdapter.getViewByPosition(row + activity.commentAdapter.getHeaderLayoutCount(), R.id.layer_praise);
        praise.performClick();
        // The row is found by its content, and a like_count of 1 means exactly one like was
        // recorded.
        Device.await("the like counts", () -> Device.row("comments", "content", text).get("like_count").getAsInt() == 1);
    }

    /** A comment's replies show under it, with who wrote them; its like control shows. */
    @Test
    public void aCommentsRepliesShowUnderIt() {
        Device.freshLogin("maria@example.org", "listen2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PodcastCommentActivity.class)
                .putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201").putExtra("is_pdc_comment", false)
                .putExtra("episode_id", "301").putExtra("episode_tag", "e301");
        PodcastCommentActivity activity = Robolectric.buildActivity(PodcastCommentActivity.class, intent).setup().get();
        Device.await("the reply shows", () -> Device.shows(activity.getWindow().getDecorView(), "Ana Ruiz: Which pot size do you use?"));
        ImageView like = (ImageView) activity.commentAdapter.getViewByPosition(activity.commentAdapter.getHeaderLayoutCount(), R.id.iv_praise_label);
        // Index 0 plus the header count is the first comment row; isShown needs every ancestor to
        // be visible, and the icon must also have a drawable set.
        assertTrue(like.isShown() && like.getDrawable() != null);
    }

    /** An episode with no comments says so. */
    @Test
    public void anEpisodeWithoutCommentsSaysSo() {
        Device.freshLogin("maria@example.org", "listen2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PodcastCommentActivity.class)
                .putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201").putExtra("is_pdc_comment", false)
                .putExtra("episode_id", "302").putExtra("episode_tag", "e302");
        PodcastCommentActivity activity = Robolectric.buildActivity(PodcastCommentActivity.class, intent).setup().get();
        // The expected text comes from the string resource, so the check follows whatever that
        // resource holds for the current locale.
        Device.await("the empty list says so", () -> Device.shows(activity.getWindow().getDecorView(), activity.getString(R.string.no_comments_received)));
    }

    @Test
    public void thePodcastsOwnerBlocksAComment() {
        Device.freshLogin("tom@example.org", "record2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PodcastCommentActivity.class)
                .putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201").putExtra("is_pdc_comment", false)
                .putExtra("episode_id", "301").putExtra("episode_tag", "e301");
        PodcastCommentActivity activity = Robolectric.buildActivity(PodcastCommentActivity.class, intent).setup().get();
        // Both must hold before the menu is opened: the owner's action list includes block and the
        // single comment is loaded.
        Device.await("the owner's menu offers Block", () -> activity.commentActions.contains("block") && activity.comments.size() == 1);

        // The comment's menu -> Block -> Yes: the answer's toast, the comment off the list, its author blocked on the server.
        activity.commentAdapter.getViewByPosition(activity.commentAdapter.getHeaderLayoutCount(), R.id.layer_comment).performClick();
        // The menu opened by the click is reached through loadingJob, and its block entry is
        // clicked there.
        activity.loadingJob.findViewById(R.id.comment_block).performClick();
        // The confirm dialog's positive button is the Yes of the flow.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.await("the comment leaves the list", () -> activity.comments.isEmpty());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // The block row is looked up by podcast ID, so one block on podcast 201 is expected, and
        // it must name user 101.
        assertEquals(101, Device.row("comment_blocks", "podcast_id", "201").get("user_id").getAsInt());
    }

    /** After a reply (the comment's menu -> Reply) is sent, the next comment is a top-level one. */
    @Test
    public void theCommentAfterAReplyIsNoReply() {
        Device.freshLogin("maria@example.org", "listen2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PodcastCommentActivity.class)
                .putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201").putExtra("is_pdc_comment", false)
                .putExtra("episode_id", "301").putExtra("episode_tag", "e301");
        PodcastCommentActivity activity = Robolectric.buildActivity(PodcastCommentActivity.class, intent).setup().get();
        // The one comment and the email check must both be in place before Reply can be picked and
        // the reply sent.
        Device.await("the comment and the email check", () -> activity.comments.size() == 1 && activity.viewModel.isLoggedIn);
        activity.commentAdapter.getViewByPosition(activity.commentAdapter.getHeaderLayoutCount(), R.id.layer_comment).performClick();
        activity.loadingJob.findViewById(R.id.comment_reply).performClick();
        EditText box = activity.findViewById(R.id.et_comments);
        box.setText("Ten litres");
        activity.findViewById(R.id.btn_send).performClick();
        // An empty box shows that the screen also finished its send, not only that the server
        // stored the row.
        Device.await("the reply is sent", () -> Device.row("comments", "content", "Ten litres") != null && box.getText().length() == 0);
        // parent_id 401 ties the reply to the comment whose menu was used.
        assertEquals("401", Device.row("comments", "content", "Ten litres").get("parent_id").getAsString());

        box.setText("Any news on the peppers?");
        activity.findViewById(R.id.btn_send).performClick();
        Device.await("the comment is sent", () -> Device.row("comments", "content", "Any news on the peppers?") != null);
        // The row has no parent_id key at all, showing the reply target was dropped after the
        // first send instead of reused.
        assertTrue(!Device.row("comments", "content", "Any news on the peppers?").has("parent_id"));
    }

    /**
     * Fetches up to 50 comments from offset 0 for episode 304 and counts exact content matches, so
     * a comment past the first 50 is not counted. An IOException becomes an AssertionError, so the
     * method fits inside the wait lambdas.
     */
    private static int countOnServer(String text) {
        try {
            CommentResultV2 stored = ApiClient.getService().reqEpisodeCommentsV2("304", "e304", null, 0, 50).execute().body();
            int found = 0;
            for (CommentV2 c : stored.getComments()) if (text.equals(c.getContent())) found++;
            return found;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
