/*
 * Robolectric tests for the settings screen and the screens its rows open. open builds the screen,
 * waits until the loading indicator is gone (the settings from the server have arrived), and then
 * empties Robolectric's queue of started activities. After that, each row click's target can be
 * read with getNextStartedActivity and built as its own activity. Results are checked three ways:
 * on screen, in the app's stored preferences through TokenStorage, and on the server through
 * Device.call or Device.row.
 */
package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;
import com.elrinix.app.podcast.ui.personalcenter.ChooseSettingsItemActivity;
import com.elrinix.app.podcast.ui.personalcenter.NotificationSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.updateemail.UpdateEmailActivity;
import com.elrinix.app.podcast.ui.settings.PodcastCountryActivity;
import com.elrinix.app.podcast.ui.settings.SwitchLanguageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.TokenStorage;

/** S10: settings' logout ends the login and opens the welcome screen; the notifications switch reads on until turned off; the private switch is kept on the server; the autoplay chooser and the country list; the account row changes the email; the app language switches the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static SettingsActivity open(Application app) throws Exception {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        // Clicks are only made after the loading indicator is GONE, so the switches show the
        // server's values and a late load cannot overwrite a change.
        Device.await("the settings from the server", () -> screen.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        // Drains activities started while loading, so the next one read belongs to the click the
        // test makes.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        return screen;
    }

    @Test
    public void logoutEndsTheLoginAndOpensWelcome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        SettingsActivity screen = open(app);

        screen.findViewById(R.id.bt_signup_or_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After logout the stored access token reads as an empty string.
        assertEquals("", TokenStorage.getAccessToken(app));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAccountDeletesItOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        open(app).findViewById(R.id.tvDeleteAccount).performClick();
        // The confirmation's positive button is clicked; deletion happens only after confirming.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Delete
        // peekNextStartedActivity waits without removing the start, so getNextStartedActivity
        // below still returns it.
        Device.await("the welcome screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The user's row is gone from the server's users table, not only logged out locally.
        assertNull(Device.row("users", "email", "maria@example.org"));
    }

    @Test
    public void thePrivateSwitchIsKeptOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = TokenStorage.getAccessToken(Device.freshLogin("maria@example.org", "listen2024"));
        SettingsActivity screen = open(app);
        CompoundButton toggle = screen.findViewById(R.id.toggle_private);
        // The seeded account starts as not private, so the change below is a real flip.
        assertEquals(false, toggle.isChecked());

        toggle.setPressed(true); // a tap by the user
        toggle.performClick();
        // Each poll reads me/settings again until the server reports "yes"; checked exceptions are
        // wrapped because the predicate cannot throw them.
        Device.await("is_private on the server", () -> {
            try {
                return "yes".equals(Device.call("me/settings", token, null).getAsJsonObject("settings").get("is_private").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theNotificationSwitchReadsOnUntilTurnedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = TokenStorage.getAccessToken(Device.freshLogin("maria@example.org", "listen2024"));
        // Loads the settings screen and waits for the server's settings before the notification
        // screen is built.
        open(app);
        CompoundButton toggle = Robolectric.buildActivity(NotificationSettingsActivity.class, new Intent(app, NotificationSettingsActivity.class)).setup().get()
                .findViewById(R.id.toggle_new_episodes_notification);
        // The switch starts checked for the seeded account.
        assertEquals(true, toggle.isChecked());

        toggle.performClick();
        Device.await("allow_notification on the server", () -> {
            try {
                return "no".equals(Device.call("me/settings", token, null).getAsJsonObject("settings").get("allow_notification").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // A new notification screen must read off, so the value is reloaded rather than kept in
        // the first screen.
        CompoundButton reopened = Robolectric.buildActivity(NotificationSettingsActivity.class, new Intent(app, NotificationSettingsActivity.class)).setup().get()
                .findViewById(R.id.toggle_new_episodes_notification);
        assertEquals(false, reopened.isChecked());
    }

    @Test
    public void theAutoPlayRowsChooserKeepsTheChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        open(app).findViewById(R.id.lmAutoPlay).performClick();
        // The activity the autoplay row started is built with its own intent, so the chooser gets
        // the extras the settings screen gave it.
        ChooseSettingsItemActivity chooser = Robolectric.buildActivity(ChooseSettingsItemActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView items = chooser.findViewById(R.id.lv_menu_items);
        // Clicks position 1 with id 1; the view argument is null, which the click path accepts
        // here.
        items.performItemClick(null, 1, 1); // "Off"
        // The stored value matches the clicked position; 0 is the default passed when nothing has
        // been stored.
        assertEquals(1, TokenStorage.getInt2(app, 0, "autoplay_next_settings"));
    }

    @Test
    public void thePodcastCountryRowListsTheServersCountries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        open(app).findViewById(R.id.lm_podcast_language).performClick();
        PodcastCountryActivity countries = Robolectric.buildActivity(PodcastCountryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // More than one item means the list came from the server and is not just a placeholder or
        // a single entry.
        Device.await("the countries listed", () -> countries.countryAdapter != null && countries.countryAdapter.getItemCount() > 1);
    }

    @Test
    public void theAccountRowShowsTheEmailAndChangesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        open(app).findViewById(R.id.lmAccount).performClick();
        UpdateEmailActivity screen = Robolectric.buildActivity(UpdateEmailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The current email appears only after the screen has loaded the account.
        Device.await("the current email", () -> "Current email: maria@example.org".contentEquals(((TextView) screen.findViewById(R.id.tv_current_email)).getText()));

        ((TextView) screen.findViewById(R.id.edit_email)).setText("maria.k@example.org");
        ((TextView) screen.findViewById(R.id.edit_pswd)).setText("listen2024");
        screen.findViewById(R.id.btn_update_email).performClick();
        // The screen finishes only when the change succeeds, so its finish marks the server
        // update.
        Device.await("the screen closed on the change", screen::isFinishing);
        Device.token("maria.k@example.org", "listen2024"); // she logs in with the new email
    }

    @Test
    public void theAppLanguageSaveSwitchesTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.freshLogin("maria@example.org", "listen2024");
        open(app).findViewById(R.id.lm_switch_language).performClick();
        SwitchLanguageActivity screen = Robolectric.buildActivity(SwitchLanguageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling lets the language adapter fill its rows before a row's view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) screen.adapter.getViewByPosition(4, R.id.tv_name).getParent()).performClick(); // Deutsch
        screen.findViewById(R.id.tv_right_button).performClick(); // Save
        // Saving restarts the app at the home screen; peeking waits for it without taking it off
        // the queue.
        Device.await("the home screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(NewHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The app's resources now resolve in the chosen language, so the discover string reads in
        // German.
        assertEquals("Entdecken", app.getString(R.string.discover));
        // The choice is also saved on the server in the user's language column.
        assertEquals("de", Device.row("users", "email", "maria@example.org").get("language").getAsString());
    }
}
