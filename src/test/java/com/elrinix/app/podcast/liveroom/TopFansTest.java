package com.elrinix.app.podcast.liveroom;

import android.app.Application;
import androidx.fragment.app.DialogFragment;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** V4: a listener in a live opens its top fans from the room: the live's fans ranked by their like values. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TopFansTest {
    @Test
    public void theRoomsTopFansRankTheLikeValues() throws Exception {
        Application app = Live.start(Live.MARIA);
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("the room is open", () -> room.mBinding.labelTopFans.isShown());

        room.mBinding.labelTopFans.performClick();
        Device.await("Maria's like value ranks", () -> {
            DialogFragment fans = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("top_fans_fragment");
            return fans != null && fans.getDialog() != null && Device.shows(fans.getDialog().getWindow().getDecorView(), "Maria Keller");
        });
    }
}
