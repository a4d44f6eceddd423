/*
 * A Robolectric test of ReportViolationActivity, with Live.MARIA reporting live task 601 on
 * channel c102. It waits for six options and a second laid-out row, clicks that row and sends with
 * the title bar's right button. It then reads the violation_reports row for target 601 and checks
 * its kind, violation id v2 and user 101. The success alert's positive button must finish the
 * activity.
 */
package com.elrinix.app.podcast.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** V12: a listener reports a live room: the room's options load, one is picked, the report is stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportViolationTest {
    @Test
    public void aListenerReportsTheLiveWithThePickedReason() throws Exception {
        Intent intent = new Intent(Live.start(Live.MARIA), ReportViolationActivity.class)
                .putExtra("report_what", "live").putExtra("live_channel_id", "c102").putExtra("live_task_id", "601");
        ReportViolationActivity activity = Robolectric.buildActivity(ReportViolationActivity.class, intent).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // Both counts are needed: the adapter can hold six items before the RecyclerView has laid
        // out a second child, and getChildAt(1) below needs that child.
        Device.await("the options are shown", () -> activity.adapter.getItemCount() == 6 && list.getChildCount() > 1);

        list.getChildAt(1).performClick(); // "Hate speech"
        // Child 1 matches option 1 only while the list is unscrolled, and nothing scrolls it here.
        Device.await("the row is checked", () -> activity.options.get(1).getChecked());
        activity.titleBar.tvRightButton.performClick();

        Device.await("the report is stored", () -> Device.row("violation_reports", "target_id", "601") != null);
        JsonObject report = Device.row("violation_reports", "target_id", "601");
        assertEquals("live", report.get("what").getAsString());
        assertEquals("v2", report.get("violation_id").getAsString());
        assertEquals(101, report.get("user_id").getAsInt());
        Device.await("the success is shown", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.await("the screen closes", activity::isFinishing);
    }
}
