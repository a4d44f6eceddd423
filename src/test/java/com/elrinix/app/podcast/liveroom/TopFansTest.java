/*
 * Opens a live's top fans dialog from labelTopFans and polls the fragment manager by tag until the
 * dialog's window shows the expected fan. A listener's room registers the fragment as
 * "top_fans_fragment", a host's as "top_fans_for_host_fragment". The last test first builds a new
 * live and a gift through Device.call, so the list the host reads on entering already holds that
 * gift.
 */
package com.elrinix.app.podcast.liveroom;

import android.app.Application;
import androidx.fragment.app.DialogFragment;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** V4: a listener in a live, and its host, open its top fans from the room: the live's fans ranked by their like values. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TopFansTest {
    @Test
    public void theRoomsTopFansRankTheLikeValues() throws Exception {
        Application app = Live.start(Live.MARIA);
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        // Both conditions are awaited: the label must be on screen to take the click, and
        // userProfileInfo must be loaded.
        Device.await("the room is open", () -> room.mBinding.labelTopFans.isShown() && room.userProfileInfo != null);

        room.mBinding.labelTopFans.performClick();
        Device.await("Maria's like value ranks", () -> {
            DialogFragment fans = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("top_fans_fragment");
            return fans != null && fans.getDialog() != null && Device.shows(fans.getDialog().getWindow().getDecorView(), "Maria Keller");
        });
    }

    /**
     * Entering room 602 as the ANA fixture opens the host's fragment, found under its own tag.
     */
    @Test
    public void theHostsTopFansRankTheLikeValues() throws Exception {
        Application app = Live.start(Live.ANA);
        com.elrinix.app.podcast.live.LivecastService service = Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        // The service's manager, not the activity, is polled for the join.
        Device.await("the room is joined", () -> Boolean.TRUE.equals(service.mLivecastManager.roomJoined.getValue()));

        room.mBinding.labelTopFans.performClick();
        Device.await("Maria's like value ranks", () -> {
            DialogFragment fans = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("top_fans_for_host_fragment");
            return fans != null && fans.getDialog() != null && Device.shows(fans.getDialog().getWindow().getDecorView(), "Maria Keller");
        });
    }

    @Test
    public void theHostsNewLiveRanksAGiftInItsTopFans() throws Exception {
        Application app = Live.start(Live.TOM);
        com.elrinix.app.podcast.live.LivecastService service = Live.liveService(app);
        // The task is created with a form body, its id is read from live_task_id, and the live is
        // started with that id.
        String id = Device.call("liveRoomManage/createTask", null, "title=Evening&notice=Hello").get("live_task_id").getAsString();
        Device.call("liveRoomManage/startLive?live_task_id=" + id, null, null);
        // Ana's gift comes before the host enters: the room keeps the rank list it reads on entering for 300 s
        // (LiveRoomHandler 1, the key CacheWriter.getLikeValueList reads), and the top fans page shows that list.
        String ana = Device.token(Live.ANA, "stories2024").getAccess_token();
        Device.call("liveTask/detail?live_task_id=" + id, ana, null);
        // One trophy goes to user 102 in channel c102 before the host enters the live.
        Device.call("liveRoom/reward", ana, "channel_id=c102&gift_type=trophy&target_user_ids=102&count=1");
        LiveAudioActivity room = Live.enter(app, id);
        Device.await("the room is joined", () -> Boolean.TRUE.equals(service.mLivecastManager.roomJoined.getValue()));

        room.mBinding.labelTopFans.performClick();
        Device.await("Ana's gift ranks on the host's page, which has no fan bar of his own", () -> {
            DialogFragment fans = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("top_fans_for_host_fragment");
            // Each step of the chain is null-checked, so the poll keeps going while the fragment
            // or its dialog is still missing.
            android.view.View sheet = fans == null || fans.getDialog() == null ? null : fans.getDialog().getWindow().getDecorView();
            // The sheet must show the giver and 100 and must not show Send a gift, the sign that
            // the host's page has no fan bar.
            return sheet != null && Device.shows(sheet, "Ana Ruiz") && Device.shows(sheet, "100") && !Device.shows(sheet, "Send a gift");
        });
    }
}
