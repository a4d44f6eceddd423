/*
 * A Robolectric test that builds LiveShowListActivity for the Live.MARIA account. It checks that
 * the directory's window comes to show a live's title and the name of that live's host.
 */
package com.elrinix.app.podcast.liveroom;

import android.app.Activity;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.LiveShowListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V5: the live shows directory (the home screen's live shortcut) lists the lives on the server, with their hosts. */
@RunWith(RobolectricTestRunner.class)
public class LiveShowListTest {
    @Test
    public void theDirectoryListsTheLives() throws Exception {
        // Live.start(...) is called inside the intent's constructor, so the account is chosen
        // before the activity is built and set up.
        Intent intent = new Intent(Live.start(Live.MARIA), LiveShowListActivity.class);
        Activity activity = Robolectric.buildActivity(LiveShowListActivity.class, intent).setup().get();

        Device.await("a live on air is listed first", () -> Device.shows(activity.getWindow().getDecorView(), "Stories after dark"));
        Device.await("its host is named", () -> Device.shows(activity.getWindow().getDecorView(), "Ana Ruiz"));
    }
}
