package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.theme.SelectLiveThemeActivity;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V10: the host sets his room's background from the room menu: a theme from the picker, or a photo of his own. */
@RunWith(RobolectricTestRunner.class)
public class SelectLiveThemeTest {
    /** The picked theme is saved for the room and handed back. */
    @Test
    public void thePickedThemeBecomesTheRoomsBackground() throws Exception {
        Application app = Live.start(Live.TOM);
        Intent intent = new Intent(app, SelectLiveThemeActivity.class).putExtra("channel_id", "c102");
        SelectLiveThemeActivity picker = Robolectric.buildActivity(SelectLiveThemeActivity.class, intent).setup().get();

        Device.await("the themes are listed", () -> Device.shows(picker.binding.recyclerView, "Campfire"));
        // Customize, Night, Campfire, Forest
        picker.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        picker.findViewById(R.id.tv_right_button).performClick();

        Device.await("the picker closes", picker::isFinishing);
        String image = Device.row("live_rooms", "id", "601").get("background_image").getAsString();
        assertEquals("/media/theme-2.png", image.substring(image.lastIndexOf("/media/")));
        assertEquals(image, shadowOf(picker).getResultIntent().getStringExtra("background_image"));
    }

    /** V10: a photo the host picks from the room menu is uploaded and becomes the room's background (UploadCallback, DispatchingApiCallback 7), drawn over the room's own. */
    @Test
    public void aPickedPhotoBecomesTheRoomsBackground() throws Exception {
        Application app = Live.start(Live.TOM);
        Live.liveService(app);
        LiveAudioActivity room = Live.enter(app, "601");
        Device.await("the room is open", () -> room.mVM.getRoomManager() != null);
        // Before one is chosen, the room's texts (its white title, its host's level) read on the room's own ground.
        assertEquals(View.GONE, room.mBinding.ivLiveBg.getVisibility());
        for (TextView text : new TextView[] {room.mBinding.tvLiveTitle, room.mBinding.tvHostLevel}) {
            assertTrue(text.getResources().getResourceEntryName(text.getId()) + " does not read on the room's ground", room.mBinding.getRoot().getBackground() instanceof ColorDrawable
                    && ColorUtils.calculateContrast(text.getCurrentTextColor(), ((ColorDrawable) room.mBinding.getRoot().getBackground()).getColor()) >= 4.5);
        }
        File photo = new File(app.getCacheDir(), "garden.png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Intent pick = new Intent(room, PickAndCropImageActivity.class).putExtra("requestCode", 4);
        room.startActivityForResult(pick, 4);
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));

        Device.await("the room's background is the uploaded photo",
                () -> String.valueOf(Device.row("live_rooms", "id", "601").get("background_image")).contains("/uploads/photos%2Fuser-102-"));
        String image = Device.row("live_rooms", "id", "601").get("background_image").getAsString();
        Device.await("the room shows it", () -> image.equals(((LiveTask) room.mVM.liveTaskData.getValue()).getBackgroundImage()));
        assertEquals(View.VISIBLE, room.mBinding.ivLiveBg.getVisibility());
    }
}
