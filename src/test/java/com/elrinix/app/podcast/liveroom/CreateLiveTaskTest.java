package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import androidx.lifecycle.ViewModelProvider;
import com.elrinix.app.podcast.ui.liveroom.CreateLiveTaskActivity;
import unnamed.LiveRoomViewModel;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V7: a host fills the live form and starts now: the task is created, started, and his room opens as its host. */
@RunWith(RobolectricTestRunner.class)
public class CreateLiveTaskTest {
    @Test
    public void aHostGoesLiveNow() throws Exception {
        Application app = Live.start(Live.TOM);
        Live.liveService(app);
        CreateLiveTaskActivity form = Robolectric.buildActivity(CreateLiveTaskActivity.class).setup().get();
        Device.await("the form is loaded", () -> new ViewModelProvider(form).get(LiveRoomViewModel.class).formResult.getValue() != null);
        ((EditText) form.findViewById(R.id.etTitle)).setText("Evening seeds");
        ((EditText) form.findViewById(R.id.etNotice)).setText("Saving seeds for spring");
        form.findViewById(R.id.btnSubmit).performClick();

        Device.await("the live starts", form::isFinishing);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveAudioActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getBooleanExtra("live_room_is_host", false));
        assertEquals("Evening seeds", Device.row("live_rooms", "id", room.getStringExtra("live_room_id_param_key")).get("title").getAsString());
    }

    @Test
    public void aPodcasterReachesTheLiveFormFromHomesCreateTab() throws Exception {
        Application app = Live.start(Live.TOM);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.binding.tabLayout).getTabAt(2).select();
        Device.await("the create sheet is up", () -> home.getSupportFragmentManager().findFragmentByTag("create_content_dialog") != null);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("create_content_dialog");
        sheet.requireView().findViewById(R.id.tv_start_recording).performClick();

        Device.await("the record dialog offers a live", () -> home.getMScheduleLiveRegistration() != null);
        ((View) home.getMScheduleLiveRegistration().tertiaryView).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateLiveTaskActivity.class.getName(), form.getComponent().getClassName());
    }
}
