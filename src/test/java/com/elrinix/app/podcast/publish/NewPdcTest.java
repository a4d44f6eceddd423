package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ApiClient;

/** C7: the owner edits the podcast's title and description and saves them to the server; a new podcast's form opens. */
@RunWith(RobolectricTestRunner.class)
public class NewPdcTest {
    @After
    public void restore() throws Exception {
        ApiClient.getService().savePodcast("201", "Garden Hour", "31", "", 0, "Weekly talk about small gardens.").execute();
    }

    @Test
    public void savedTitleAndDescriptionReachTheServer() throws Exception {
        Application app = Creator.logInTom();
        Intent intent = new Intent(app, NewPdcActivity.class).putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201");
        NewPdcActivity activity = Robolectric.buildActivity(NewPdcActivity.class, intent).setup().get();
        EditText title = activity.findViewById(R.id.etPdcTitle);
        Device.await("the podcast is shown", () -> title.getText().toString().equals("Garden Hour"));

        title.setText("Garden Hour Weekly");
        ((EditText) activity.findViewById(R.id.etPdcDesc)).setText("Small gardens, every week.");
        activity.findViewById(R.id.tvPdcSave).performClick();
        Device.await("the screen closes after saving", activity::isFinishing);

        assertEquals("Garden Hour Weekly", Device.call("podcasts/201", null, null).getAsJsonObject("podcast").get("title").getAsString());
        assertEquals("Small gardens, every week.", Device.call("podcasts/201", null, null).getAsJsonObject("podcast").get("desc").getAsString());
    }

    @Test
    public void newPodcastFormLeavesLoading() {
        Application app = Creator.logInTom();
        // As my podcast's "new podcast" opens it: no podcast id.
        NewPdcActivity activity = Robolectric.buildActivity(NewPdcActivity.class, new Intent(app, NewPdcActivity.class).putExtra("mode", 1)).setup().get();
        Device.await("the loading dialog closes", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((EditText) activity.findViewById(R.id.etPdcTitle)).getText().toString());
    }
}
