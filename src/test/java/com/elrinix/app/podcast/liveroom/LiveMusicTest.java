/*
 * Checks the background-music path in a host's room. The mic icon opens a sheet whose music row
 * opens the music sheet, and the sheet's add row starts the track picker for a result. The test
 * then builds the picker from that recorded intent, picks a track, backs out, and hands the
 * picker's result back to the room. It keeps the music sheet's Dialog from before the round trip
 * and checks that this same sheet lists the track and is still showing.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.Start;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** V10: a track picked from the room's music sheet (the picker opened for result 1103) is listed in the sheet. */
@RunWith(RobolectricTestRunner.class)
public class LiveMusicTest {
    @Test
    public void aPickedTrackShowsInTheMusicSheet() throws Exception {
        Application app = Live.start(Live.ANA); // the host of live 602
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "602");
        Device.await("the room is open", () -> room.mVM.getRoomManager() != null);
        // Each click opens the next sheet, and getLatestDialog is read after each one, so the code
        // always works on the newest dialog.
        room.findViewById(R.id.mic_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bgm).performClick();
        // The reference is kept because later dialogs would replace the latest one, and the final
        // checks must run on this same sheet.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cl_add_music).performClick();

        // Robolectric records the started activity instead of launching it, so the picker's
        // intent, including its request, is taken from the room's shadow.
        Intent pick = shadowOf(room).getNextStartedActivityForResult().intent;
        SelectBgMusicActivity picker = Robolectric.buildActivity(SelectBgMusicActivity.class, Start.crossed(pick)).setup().get();
        Device.await("the tracks are listed", () -> Device.shows(picker.getWindow().getDecorView(), "Country"));
        // The download button on the listed track is what adds it to the picker's selectedMusics,
        // as the next wait checks.
        picker.findViewById(R.id.iv_download_btn).performClick();
        Device.await("the track is picked", () -> picker.selectedMusics.size() > 0);
        // Backing out ends the picker and sets the result code and intent that the next line reads
        // from its shadow.
        picker.onBackPressed();
        // The original pick intent is passed back so the room gets the result for the request it
        // made, just as if the system delivered it.
        shadowOf(room).receiveResult(pick, shadowOf(picker).getResultCode(), Start.crossed(shadowOf(picker).getResultIntent()));

        Device.await("the sheet lists it", () -> Device.shows(sheet.getWindow().getDecorView(), "Country"));
        // The sheet must still be showing after the round trip, so returning from the picker does
        // not dismiss it.
        assertTrue(sheet.isShowing());
    }
}
