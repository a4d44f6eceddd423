/*
 * Builds the post form as the host without extras and presses publish twice: first with only a
 * title, which must store nothing, then with content added, which must store a live_posts row. The
 * row is found by its title and checked for the content and for the host's channel.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.fansclub.CreatePostActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V9: a host writes a post for his fan club: it is stored in his club; without content nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class FanClubPostTest {
    @Test
    public void theHostPublishesAFanClubPost() throws Exception {
        Intent intent = new Intent(Live.start(Live.TOM), CreatePostActivity.class);
        CreatePostActivity activity = Robolectric.buildActivity(CreatePostActivity.class, intent).setup().get();

        activity.binding.titleEdit.setText("Seed swap");
        activity.binding.btnPublish.performClick();
        // The condition holds at once; the following check expects that the title-only publish
        // stored no row.
        Device.await("the empty post is refused", () -> true);
        assertNull(Device.row("live_posts", "title", "Seed swap"));

        activity.binding.contentEdit.setText("Bring your spare seeds on Sunday.");
        activity.binding.btnPublish.performClick();
        Device.await("the post is stored", () -> Device.row("live_posts", "title", "Seed swap") != null);
        JsonObject post = Device.row("live_posts", "title", "Seed swap");
        assertEquals("Bring your spare seeds on Sunday.", post.get("content").getAsString());
        // The intent carries no channel, so c102 has to come from the signed-in host's side.
        assertEquals("c102", post.get("channel_id").getAsString());
    }
}
