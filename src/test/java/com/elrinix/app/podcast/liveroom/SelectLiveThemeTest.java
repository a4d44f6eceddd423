package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.theme.SelectLiveThemeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V10: the host picks a theme for his room (the room menu's background entry): it is saved for the room and handed back. */
@RunWith(RobolectricTestRunner.class)
public class SelectLiveThemeTest {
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
}
