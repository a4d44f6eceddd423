package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.ai.AiStateActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C10: the AI screen shows the AI time the server has left for the podcast's owner. */
@RunWith(RobolectricTestRunner.class)
public class AiStateTest {
    @Test
    public void showsTheServersAiTimeLeft() throws Exception {
        Application app = Creator.logInTom();
        Intent intent = new Intent(app, AiStateActivity.class).putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201")
                .putExtra("draft_id", "1");
        AiStateActivity activity = Robolectric.buildActivity(AiStateActivity.class, intent).setup().get();
        TextView left = activity.findViewById(R.id.tvLeftTime);
        Device.await("the usage is shown", () -> left.getText().length() > 0);

        int seconds = Device.call("podcasts/201/getAiUsage", null, null).get("left_seconds").getAsInt();
        assertEquals(app.getString(R.string.available_ai_time, seconds / 3600, seconds / 60 % 60), left.getText().toString());
        assertEquals(app.getString(R.string.start_ai_process), ((TextView) activity.findViewById(R.id.btnGetPbAi)).getText().toString());
    }
}
