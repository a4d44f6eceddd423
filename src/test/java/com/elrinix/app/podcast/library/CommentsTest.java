package com.elrinix.app.podcast.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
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
import unnamed.ApiClient;

/** L18: an episode's comments screen lists the comments and posts a new one to the server. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @Test
    public void listsTheEpisodesCommentsAndPostsOne() throws Exception {
        Device.freshLogin("maria@example.org", "listen2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PodcastCommentActivity.class)
                .putExtra("podcast_id", "202").putExtra("podcast_id_tag", "p202").putExtra("is_pdc_comment", false)
                .putExtra("episode_id", "304").putExtra("episode_tag", "e304");
        PodcastCommentActivity activity = Robolectric.buildActivity(PodcastCommentActivity.class, intent).setup().get();
        assertTrue(Device.idleUntil(() -> Device.shows(activity.getWindow().getDecorView(), "Lovely reading.")));

        String text = "Read it again, please " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.et_comments)).setText(text);
        assertTrue(Device.idleUntil(() -> activity.viewModel.isLoggedIn)); // the email-verified check
        activity.findViewById(R.id.btn_send).performClick();

        // The post reaches the server's list of the episode's comments, once.
        assertTrue(Device.idleUntil(() -> countOnServer(text) > 0));
        assertEquals(1, countOnServer(text));
    }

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
