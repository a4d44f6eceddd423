/*
 * Tests of the host's room menu, the live creation form, the co-host invite link and a live push.
 * Most run as Tom: hostsGardenQAndA binds a service, opens his live 601 as host and waits for the
 * join, and openMenu taps the chat icon and returns the dialog it shows. The tests check the
 * effects on the room's row, through the activities that get started, and on screens built
 * afterwards, such as the lives directory and a podcast page. Each one starts from a fresh login,
 * so no test depends on another.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.lifecycle.ViewModelProvider;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.fcm.FcmMsgService;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.ui.liveroom.CreateLiveTaskActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveShowListActivity;
import com.elrinix.app.podcast.ui.liveroom.theme.SelectLiveThemeActivity;
import com.elrinix.app.podcast.ui.login.LauncherActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.LiveRoomViewModel;
import unnamed.TokenStorage;

/** V1/V7: the room menu's rows, a live's unlisted switch, its cover, a co-host's invite link, and a podcast page's lives after a live push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveHostPathsTest {
    /** The room menu's Unlisted switch (liveTask/privateUpdate) takes the live off the lives directory. */
    @Test
    public void theUnlistedSwitchTakesTheLiveOffTheDirectory() throws Exception {
        Application app = Live.start(Live.TOM);
        LiveAudioActivity host = hostsGardenQAndA(app);
        Device.await("his live is loaded", () -> host.mVM.liveTaskData.getValue() != null); // the switch sends its id
        ToggleButton unlisted = openMenu(host).findViewById(R.id.toggle_unlisted);
        unlisted.setPressed(true); // a finger's tap
        unlisted.performClick();
        // The stored value is compared in printed form, which keeps its JSON quotes, hence the
        // quoted "yes".
        Device.await("the live is unlisted", () -> "\"yes\"".equals(String.valueOf(Device.row("live_rooms", "id", "601").get("private"))));

        Activity list = Robolectric.buildActivity(LiveShowListActivity.class, new Intent(app, LiveShowListActivity.class)).setup().get();
        // Waiting for another live to be listed first proves the directory has loaded; without it,
        // the absence check below could pass on an empty screen.
        Device.await("the directory is listed", () -> Device.shows(list.getWindow().getDecorView(), "Stories after dark"));
        assertFalse(Device.shows(list.getWindow().getDecorView(), "Garden Q and A"));
    }

    /** The room menu's rows and switches read what they are, each switch beside its words; a finger opens the admin list, the themes, the own picture's pick and the greeting. */
    @Test
    public void theMenusRowsReadAndAFingerOpensThem() throws Exception {
        Application app = Live.start(Live.TOM);
        LiveAudioActivity host = hostsGardenQAndA(app);
        Dialog menu = openMenu(host);
        // Each pair holds a row's label id and its switch id.
        for (int[] row : new int[][] {{R.id.tvEarMonitor, R.id.toggleEarMonitor}, {R.id.tvStartRecording, R.id.toggleRecording}, {R.id.tv_listed_unlisted, R.id.toggle_unlisted}}) {
            TextView words = menu.findViewById(row[0]);
            View toggle = menu.findViewById(row[1]);
            int[] at = new int[2], toggleAt = new int[2];
            words.getLocationInWindow(at);
            toggle.getLocationInWindow(toggleAt);
            int middle = at[1] + words.getHeight() / 2;
            // The label must be non-empty and end left of the switch, and its vertical middle must
            // fall strictly inside the switch. A label at y 100 that is 40 px tall has its middle
            // at 120, which passes for a switch spanning 95 to 145.
            assertTrue(words.getResources().getResourceEntryName(row[1]) + " reads beside its words", words.length() > 0
                    && at[0] + words.getWidth() <= toggleAt[0] && middle > toggleAt[1] && middle < toggleAt[1] + toggle.getHeight());
        }

        CreateLiveTaskTest.fingerOn(menu.getWindow(), menu.findViewById(R.id.tv_admin_management));
        Device.await("the admin list opens", () -> host.adminListDialog != null);
        // The menu is opened afresh before each tap, so the row tapped belongs to the dialog that
        // is currently showing.
        menu = openMenu(host);
        CreateLiveTaskTest.fingerOn(menu.getWindow(), menu.findViewById(R.id.tv_bg_image));
        // getNextStartedActivity consumes the intent, so each assert sees only the activity
        // started by the tap just before it.
        assertEquals(SelectLiveThemeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        menu = openMenu(host);
        CreateLiveTaskTest.fingerOn(menu.getWindow(), menu.findViewById(R.id.iv_ra_image));
        assertEquals(PickAndCropImageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        menu = openMenu(host);
        CreateLiveTaskTest.fingerOn(menu.getWindow(), menu.findViewById(R.id.tv_greeting));
        assertNotNull("the greeting opens", ShadowDialog.getLatestDialog().findViewById(R.id.et_greeting));
    }

    /** Tom in his room for his live Garden Q and A (601). */
    private static LiveAudioActivity hostsGardenQAndA(Application app) {
        // The service is bound before the activity is set up, so the room's bind gets this binder.
        LivecastService service = Live.liveService(app);
        Intent hosting = new Intent(app, LiveAudioActivity.class).putExtra("live_room_id_param_key", "601")
                .putExtra("live_channel_id_param_key", "c102").putExtra("live_room_is_host", true);
        LiveAudioActivity host = Robolectric.buildActivity(LiveAudioActivity.class, hosting).setup().get();
        Device.await("the host is in his room", () -> Boolean.TRUE.equals(service.mLivecastManager.roomJoined.getValue()));
        return host;
    }

    /**
     * Idling the main looper lets the menu dialog show before getLatestDialog is read, so the rows
     * can be found and tapped at once.
     */
    private static Dialog openMenu(LiveAudioActivity host) {
        host.mBinding.hostBar.ivChat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** A cover picked on the live form is uploaded (liveRoomManage/uploadify gives its address) and becomes the new live's logo. */
    @Test
    public void aCoverPickedOnTheFormBecomesTheLivesLogo() throws Exception {
        Application app = Live.start(Live.TOM);
        Live.liveService(app);
        CreateLiveTaskActivity form = Robolectric.buildActivity(CreateLiveTaskActivity.class).setup().get();
        // ViewModelProvider(form) reads the form's own store, so this is the same model instance
        // if the form requested LiveRoomViewModel in that scope.
        LiveRoomViewModel model = new ViewModelProvider(form).get(LiveRoomViewModel.class);
        Device.await("the form is loaded", () -> model.formResult.getValue() != null);
        form.findViewById(R.id.change_logo_text).performClick();
        File photo = new File(app.getCacheDir(), "seeds.png");
        // The file only needs to exist with some content for the form to upload it.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // The result answers the picker that the logo tap started, handing back the file's path
        // under "path".
        shadowOf(form).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        // The upload has succeeded once the form's default logo holds an address under /uploads/.
        Device.await("the cover is uploaded", () -> String.valueOf(model.formResult.getValue().getDefaults().getLogo()).contains("/uploads/"));
        ((EditText) form.findViewById(R.id.etTitle)).setText("Evening seeds");
        ((EditText) form.findViewById(R.id.etNotice)).setText("Saving seeds for spring");
        form.findViewById(R.id.btnSubmit).performClick();

        Device.await("the live starts", form::isFinishing);
        // The room id comes from the intent of the room the form opened, which leads to the new
        // live's row.
        String room = shadowOf(app).getNextStartedActivity().getStringExtra("live_room_id_param_key");
        // %2F is the URL-encoded "/", and 102 is Tom's user id, so the logo must be a photo
        // uploaded by Tom.
        Device.await("its logo is the picked cover", () -> String.valueOf(Device.row("live_rooms", "id", room).get("logo")).contains("/uploads/photos%2Fuser-102-"));
    }

    /** The invited user opens the room's co-host invite link (liveTask/hostBind): he is its co-host. */
    @Test
    public void theInviteLinksOpenerBecomesCoHost() throws Exception {
        Application app = Live.start(Live.TOM);
        // The invite link is read from the hosts listing of live 601 while Tom is still logged in.
        String link = Device.call("liveRoomManage/hosts?live_task_id=601", null, null).get("invite_url").getAsString();
        TokenStorage.saveToken(Device.token(Live.MARIA, "listen2024"), app, false);
        // setClass sends the VIEW intent straight to LauncherActivity, which then handles the link
        // as Maria.
        Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, LauncherActivity.class)).setup();
        // 101 is Maria's user id, so she must be the only co-host.
        Device.await("Maria is the live's co-host", () -> "[101]".equals(String.valueOf(Device.row("live_rooms", "id", "601").get("co_host_ids"))));
    }

    /** After a live push of a podcast, its page lists its podcaster's lives (podcasts/{podcast_id}/liveTasks). */
    @Test
    public void aPodcastsPageListsItsLivesAfterALivePush() throws Exception {
        Application app = Live.start(Live.MARIA);
        // The push is delivered by calling onMessageReceived directly on a created service. Its
        // data names the start action, podcast 201 and live 601.
        Robolectric.buildService(FcmMsgService.class).create().get().onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("action", "PBAPP-liveAudioStart-v2").addData("podcast_id", "201").addData("live_task_id", "601").addData("title", "Garden Q and A").build());
        // The page is opened only after the push, so the lives it lists must include 601's title.
        Intent intent = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        PodcastActivity page = Robolectric.buildActivity(PodcastActivity.class, intent).setup().get();
        Device.await("the page lists the live", () -> Device.shows(page.getWindow().getDecorView(), "Garden Q and A"));
    }
}
