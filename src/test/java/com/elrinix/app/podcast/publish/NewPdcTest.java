/*
 * Two tests drive NewPdcActivity against the real server, reaching it through ApiClient and the
 * Device helpers. One opens podcast "201" by id, edits its title and description, saves, and reads
 * the podcast back from the server. The other opens the screen with mode 1 and no id, picks a
 * category in the SelectPdcCategoryActivity it starts, saves, and finds the new row by its title.
 * Loading and saving finish later than the calls that start them, so each step waits on a
 * condition with Device.await. The @After method puts podcast 201's values back once each test
 * ends.
 */
package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;
import com.elrinix.app.podcast.ui.publish.SelectPdcCategoryActivity;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ApiClient;

/** C7: the owner edits the podcast's title and description and saves them to the server; a new podcast, with its category picked, is made there. */
@RunWith(RobolectricTestRunner.class)
public class NewPdcTest {
    @After
    public void restore() throws Exception {
        // Writes back the title, category "31" and description. Without it, a second run would
        // still see "Garden Hour Weekly", and the await for "Garden Hour" in the first test would
        // never succeed.
        ApiClient.getService().savePodcast("201", "Garden Hour", "31", "", 0, "Weekly talk about small gardens.").execute();
    }

    @Test
    public void savedTitleAndDescriptionReachTheServer() throws Exception {
        Application app = Creator.logInTom();
        // Both extras name an existing podcast, so the screen opens as an edit of it and not as a
        // new podcast.
        Intent intent = new Intent(app, NewPdcActivity.class).putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201");
        NewPdcActivity activity = Robolectric.buildActivity(NewPdcActivity.class, intent).setup().get();
        EditText title = activity.findViewById(R.id.etPdcTitle);
        // Waiting for the loaded title means the edits below go on top of the server's values and
        // are not typed before the podcast arrives.
        Device.await("the podcast is shown", () -> title.getText().toString().equals("Garden Hour"));

        title.setText("Garden Hour Weekly");
        ((EditText) activity.findViewById(R.id.etPdcDesc)).setText("Small gardens, every week.");
        activity.findViewById(R.id.tvPdcSave).performClick();
        // Saving ends by finishing the activity, so isFinishing tells the test the server call has
        // returned.
        Device.await("the screen closes after saving", activity::isFinishing);

        // Reads the podcast back from the server, not from the screen, so this proves the save
        // reached it.
        assertEquals("Garden Hour Weekly", Device.call("podcasts/201", null, null).getAsJsonObject("podcast").get("title").getAsString());
        assertEquals("Small gardens, every week.", Device.call("podcasts/201", null, null).getAsJsonObject("podcast").get("desc").getAsString());
    }

    @Test
    public void newPodcastIsMadeOnTheServer() throws Exception {
        Application app = Creator.logInTom();
        // As my podcast's "new podcast" opens it: no podcast id.
        NewPdcActivity activity = Robolectric.buildActivity(NewPdcActivity.class, new Intent(app, NewPdcActivity.class).putExtra("mode", 1)).setup().get();
        ((EditText) activity.findViewById(R.id.etPdcTitle)).setText("Balcony Birds");
        // Only records the category screen's intent; Robolectric does not run it, so it is built
        // by hand from that intent below.
        activity.findViewById(R.id.tvPdcCategory).performClick();
        Device.await("the categories open", () -> shadowOf(app).peekNextStartedActivity() != null);
        SelectPdcCategoryActivity categories = Robolectric.buildActivity(SelectPdcCategoryActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        ExpandableListView list = categories.findViewById(R.id.elv_category);
        // Expanding the group puts its children into the list's flat positions.
        list.expandGroup(2); // Leisure
        // Lays out the rows so getChildAt returns views to click.
        shadowOf(list).populateItems();
        // Worked position: groups 0 and 1 are collapsed, so the flat rows are groups 0, 1 and 2 at
        // 0 to 2, then All Leisure at 3 and Home and Garden at 4.
        list.performItemClick(list.getChildAt(4), 4, list.getItemIdAtPosition(4)); // its Home and Garden (after All Leisure)
        activity.findViewById(R.id.tvPdcSave).performClick();
        Device.await("the screen closes after saving", activity::isFinishing);

        JsonObject made = Device.row("podcasts", "title", "Balcony Birds");
        // "31" is the id the picked category should carry, the same value the restore gives
        // podcast 201.
        assertEquals("31", made.get("category_id").getAsString());
        // The activity's podcast now holds the id the server gave the new row.
        assertEquals(made.get("id").getAsString(), activity.podcast.getId());
    }
}
