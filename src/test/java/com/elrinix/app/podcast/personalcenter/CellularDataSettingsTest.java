/*
 * Logs in, opens settings, taps the cellular data row and builds the screen that row starts from
 * the same intent. The streaming toggle must start checked, and one click must store false under
 * allow_cellular_stream.
 */
package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ToggleButton;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.CellularControlSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.TokenStorage;

/** S10: settings' cellular data row opens its two switches (bound by ButterKnife); turning streaming off is kept. */
@RunWith(RobolectricTestRunner.class)
public class CellularDataSettingsTest {
    @Test
    public void cellularStreamingTurnedOffIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        // Drains the intents settings started on its own, so the next read returns the row click's
        // intent.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        settings.findViewById(R.id.lmCellularControl).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CellularControlSettingsActivity.class.getName(), next.getComponent().getClassName());
        // Building the screen from the started intent gives it whatever extras the row put there.
        CellularControlSettingsActivity screen = Robolectric.buildActivity(CellularControlSettingsActivity.class, next).setup().get();
        ToggleButton stream = screen.findViewById(R.id.toggle_cellular_stream);
        assertEquals(true, stream.isChecked()); // unset: the default, allowed

        stream.performClick();
        // Reading with true as the default means only a stored false passes; a click that saved
        // nothing would read as true.
        assertFalse(TokenStorage.getBoolean(app, "allow_cellular_stream", true));
    }
}
