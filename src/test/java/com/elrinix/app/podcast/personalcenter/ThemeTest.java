/*
 * Checks that choosing Dark on the theme screen and saving turns the home screen and Settings
 * dark, and that their texts stay readable. The test first checks the light state on a running
 * home activity, then goes through Settings, the theme picker, Dark and Save. Home is then rebuilt
 * or handed the new intent, depending on the intent's flags. The helpers read a background colour
 * from a MaterialShapeDrawable's fill or a ColorDrawable. They count a colour as dark when its
 * relative luminance is below 0.2, and a text as readable when its contrast ratio is at least 4.5.
 */
package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.SwitchThemeActivity;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** S10: Settings > Theme > Dark > Save turns home and Settings dark with readable texts; the profile header's texts read in both themes. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Test
    public void darkThemeSaveDarkensHomeWithReadableTexts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        ActivityController<NewHomeActivity> running = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup();
        assertReadableProfile(running.get(), false);

        // assertSettings returns the Settings activity it built, so its theme row can be clicked.
        // That click queues the theme screen's intent, which the next line takes from the
        // application shadow.
        assertSettings(app, false).findViewById(R.id.lm_switch_theme).performClick();
        SwitchThemeActivity theme = Robolectric.buildActivity(SwitchThemeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs the main looper's pending work so the picker's rows are bound before the row at
        // position 2 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) theme.adapter.getViewByPosition(2, R.id.tv_name).getParent()).performClick(); // Dark
        theme.findViewById(R.id.tv_right_button).performClick(); // Save
        // Save queues the intent that starts home again; it is the next one the application shadow
        // hands out.
        Intent next = shadowOf(app).getNextStartedActivity();
        // home is single-task: the system hands the running one the intent, unless the intent clears the task
        NewHomeActivity home = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                ? Robolectric.buildActivity(NewHomeActivity.class, next).setup().get() : running.newIntent(next).get();
        // The same profile check as before the switch, now expecting a dark window and still
        // readable text.
        assertReadableProfile(home, true);
        assertSettings(app, true);
    }

    private static SettingsActivity assertSettings(Application app, boolean dark) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        assertShade(settings, dark);
        int bar = color(settings.getTitleBar().getBackground());
        // The title bar must match the theme too. For example, #333333 has a luminance of about
        // 0.033 and counts as dark. A light theme needs 0.2 or more, or the assertion fails.
        assertEquals("title bar " + Integer.toHexString(bar), dark, ColorUtils.calculateLuminance(bar) < 0.2);
        // Contrast is measured against the title bar's own colour, not the window's.
        assertReadable(settings.getTitleBar().findViewById(R.id.title_tv), bar);
        return settings;
    }

    private static void assertShade(Activity screen, boolean dark) {
        int window = color(screen.getWindow().getDecorView().getBackground());
        assertEquals("window " + Integer.toHexString(window), dark, ColorUtils.calculateLuminance(window) < 0.2);
    }

    private static void assertReadableProfile(NewHomeActivity home, boolean dark) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(4).select();
        // The nickname view must first exist and then hold text, so the check looks for null
        // before casting and reading its length.
        Device.await("the profile", () -> home.findViewById(R.id.tvNickname) != null && ((TextView) home.findViewById(R.id.tvNickname)).length() > 0);
        assertShade(home, dark);
        // The nickname sits on the app bar, so the app bar's background is the colour it is
        // measured against.
        assertReadable(home.findViewById(R.id.tvNickname), color(home.findViewById(R.id.app_bar_layout).getBackground()));
    }

    private static void assertReadable(TextView text, int background) {
        // The ratio runs from 1 (same colour) to 21 (black on white). ColorUtils throws if the
        // background colour is not fully opaque, so a see-through bar fails the test with an
        // exception.
        double contrast = ColorUtils.calculateContrast(text.getCurrentTextColor(), background);
        assertTrue(text.getText() + ": contrast " + contrast, contrast >= 4.5);
    }

    private static int color(Drawable drawable) {
        // Any other drawable type throws a ClassCastException here, and a null background throws a
        // NullPointerException, so either one fails the test.
        return drawable instanceof MaterialShapeDrawable ? ((MaterialShapeDrawable) drawable).getFillColor().getDefaultColor() : ((ColorDrawable) drawable).getColor();
    }
}
