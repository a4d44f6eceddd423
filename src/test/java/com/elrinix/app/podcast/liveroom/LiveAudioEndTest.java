/*
 * Opens the listener's end screen for Tom's live 601, built from the live's detail fetched through
 * the app's own API client, after Maria has created a second live. The test then waits for the
 * host's name and the live's title to appear. It checks that the Follow label is legible on the
 * button's drawn background, taps it once to follow and once more to unfollow, and expects the
 * created live among the other lives the screen offers. Each Device.await polls its condition
 * until it holds.
 */
package com.elrinix.app.podcast.liveroom;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioEndActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ApiClient;

/** V3: a listener's end of a live shows its host and title, a Follow that reads (its words 14 sp or more) and follows, and other lives to join. */
@RunWith(RobolectricTestRunner.class)
public class LiveAudioEndTest {
    @Test
    public void theEndedLiveShowsItsHostAndOtherLives() throws Exception {
        // Maria creates the second live here, so "Morning stories" is a live other than 601 and
        // the end screen can offer it at the close.
        Application app = Live.start(Live.MARIA);
        Device.call("liveRoomManage/createTask", null, "title=Morning+stories");
        // Tom hosts 601 in the seed, so this detail carries the "Tom Baker" and "Garden Q and A"
        // the screen must show.
        LiveTask task = ApiClient.getService().reqLiveTaskDetail("c102", "601").execute().body().getLiveTask();
        // The whole LiveTask object travels as an extra, so the end screen needs no second fetch
        // to fill in host and title.
        Intent end = new Intent(app, LiveAudioEndActivity.class).putExtra(LiveAudioEndActivity.EXTRA_LIVE_TASK, task);
        Activity activity = Robolectric.buildActivity(LiveAudioEndActivity.class, end).setup().get();

        Device.await("host and title are shown", () -> Device.shows(activity.getWindow().getDecorView(), "Tom Baker")
                && Device.shows(activity.getWindow().getDecorView(), "Garden Q and A"));
        // Its Follow reads on the button's ground.
        android.view.View follow = activity.getWindow().getDecorView().findViewById(com.elrinix.app.podcast.R.id.ccbFollow);
        Device.await("the host can be followed", () -> Device.shows(follow, "Follow"));
        android.widget.TextView label = follow.findViewById(com.elrinix.app.podcast.R.id.tv_text);
        // getCurrent() picks the layer of the background's state list that is actually drawn. The
        // cast requires that layer to be a GradientDrawable, and its default color is the ground
        // the text sits on.
        double contrast = androidx.core.graphics.ColorUtils.calculateContrast(label.getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) follow.getBackground().getCurrent()).getColor().getDefaultColor());
        // 4.5 is the WCAG AA minimum contrast for normal-size text.
        org.junit.Assert.assertTrue("Follow: contrast " + contrast, contrast >= 4.5);
        // 14 sp in pixels is 14 times scaledDensity, so at a scaledDensity of 2.0 the label must
        // be at least 28 px.
        org.junit.Assert.assertTrue("Follow: size " + label.getTextSize() + " px", label.getTextSize() >= 14 * label.getResources().getDisplayMetrics().scaledDensity);
        // A finger follows the host: the loading closes and the button turns; a second unfollows.
        CreateLiveTaskTest.fingerOn(activity, follow);
        // The latest dialog is taken to be the loading one shown during the follow request, so it
        // must be closed as well as the label turning.
        Device.await("followed, loading closed", () -> Device.shows(follow, "Following")
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        CreateLiveTaskTest.fingerOn(activity, follow);
        // The second tap must restore the label, and the follow table must be back to the row
        // count expected once the follow and the unfollow cancel out.
        Device.await("unfollowed", () -> Device.shows(follow, "Follow") && Device.table("user_follows").size() == 2);
        // The cast reaches the screen's own adapter, whose data must include the live Maria
        // created at the start.
        Device.await("another live is offered", () -> ((LiveAudioEndActivity) activity).adapter.getData().stream()
                .anyMatch(t -> "Morning stories".equals(t.getTitle())));
    }
}
