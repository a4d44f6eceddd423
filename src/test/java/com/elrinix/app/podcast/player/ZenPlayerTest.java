/*
 * Tests the zen player screen. openZenPlayer registers the service's binder for the screen's
 * "video" bind. It then starts the home screen with an open-relaxation redirect, pops started
 * intents until it finds the zen activity, builds that activity and waits for the first preset's
 * title. Each test starts from there and clicks one button: play, effect (the noise mixer) or
 * timer. withText and find search view trees depth-first and return the first match in child
 * order. tile first lays out the mixer sheet so that its rows exist.
 */
package com.elrinix.app.podcast.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import com.elrinix.app.podcast.R;
import com.google.android.material.tabs.TabLayout;
import androidx.media3.exoplayer.ExoPlayer;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.MixedNoisesFragment;
import unnamed.NoisePlayerController;

/** L12: the relaxation link opens the zen player on the first preset mix; its play button plays the mix's noises; the mixer's noise tabs change the mix. */
@RunWith(RobolectricTestRunner.class)
public class ZenPlayerTest {
    @Test
    public void theRelaxationPlayerPlaysThePresetMix() throws Exception {
        Application app = Session.loggedIn();
        AudioPlayerService service = Session.service(app).get();
        ZenPlayingActivity zen = openZenPlayer(app, service);

        zen.mBinding.playPauseButton.performClick();
        // isZenPlaying is polled as the condition for up to 5 s.
        assertTrue(Session.until(service::isZenPlaying, 5000));
        NoisePlayerController noises = service.zenPlayer;
        List<String> playing = new ArrayList<>();
        // Collects the media ids of the noise players that are playing, in list order, so the
        // assertion below also depends on the order of getNoisePlayerList.
        for (ExoPlayer player : noises.getNoisePlayerList()) {
            if (player.isPlaying()) playing.add(player.getCurrentMediaItem().mediaId);
        }
        assertEquals(List.of("n1", "n2"), playing);
    }

    /** The mixer's noise tabs (one per noise tag, "All" first): a tap on a noise of the mix takes it out, a second tap puts it back. */
    @Test
    public void theMixersNoiseTabsTakeANoiseOutOfTheMixAndBack() throws Exception {
        Application app = Session.loggedIn();
        ZenPlayingActivity zen = openZenPlayer(app, Session.service(app).get());
        zen.mBinding.effectButton.performClick();
        assertTrue(Session.until(() -> zen.getSupportFragmentManager().findFragmentByTag("zen_music_list_dialog") != null, 5000));
        // The mixer is looked up by the same fragment tag the wait used.
        MixedNoisesFragment mixer = (MixedNoisesFragment) zen.getSupportFragmentManager().findFragmentByTag("zen_music_list_dialog");
        // The binding's tvTitle is cast to TabLayout; the cast throws if the view is anything
        // else.
        TabLayout tabs = (TabLayout) mixer.mBinding.tvTitle;
        // Three tabs means "All" plus one per noise tag.
        assertTrue(Session.until(() -> tabs.getTabCount() == 3, 5000));
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        // requireView throws if the fragment has no view yet.
        View sheet = mixer.requireView();
        assertTrue(Session.until(() -> tile(sheet, "Rain") != null, 5000));

        tile(sheet, "Rain").performClick();
        // After one tap, one noise is active. The selected channel's noise list is then checked by
        // position: index 1 still holds n2.
        assertTrue(Session.until(() -> zen.getViewModel().countActiveNoises() == 1, 5000));
        assertEquals("n2", zen.getViewModel().selectedChannel.getValue().getWhiteNoises().get(1).getId());
        // The second tap on the same tile brings the count back to 2, and n1 is at index 0.
        tile(sheet, "Rain").performClick();
        assertTrue(Session.until(() -> zen.getViewModel().countActiveNoises() == 2, 5000));
        assertEquals("n1", zen.getViewModel().selectedChannel.getValue().getWhiteNoises().get(0).getId());
    }

    /** The timer button's sheet: its options say their times, and the one chosen is the timer set when the sheet closes. */
    @Test
    public void theSleepTimersOptionsSayTheirTimesAndTheChosenOneIsSet() throws Exception {
        Application app = Session.loggedIn();
        ZenPlayingActivity zen = openZenPlayer(app, Session.service(app).get());
        zen.mBinding.timerButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View thirty = withText(sheet.getWindow().getDecorView(), "30 minutes");
        assertNotNull("no option says 30 minutes", thirty);
        thirty.performClick();
        // The timer is set when the sheet closes, so it is dismissed explicitly. The idle then
        // runs any callbacks the dismiss posted before the sheet is reopened.
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Opened again, the sheet shows the timer set.
        zen.mBinding.timerButton.performClick();
        // The reopened sheet is the latest dialog; its option must be a RadioButton for the cast
        // to work.
        assertTrue(((RadioButton) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "30 minutes")).isChecked());
    }

    /**
     * Matches a TextView's full text exactly; returns null when no view in the tree matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The noise tile (the row of ZenMusicListAdapter) whose name is the given one, once the sheet is laid out as a screen lays it out. */
    private static View tile(View sheet, String name) {
        // Measures at an exact 1080x1800 px and lays out, so the sheet's list creates and attaches
        // its rows. Because each call lays out again, rows added since the last call are found.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 1800);
        return find(sheet, name);
    }

    private static View find(View view, String name) {
        // Requiring the tvName id keeps other text with the same words, such as a tab, from
        // matching. The tile is the label's grandparent, two levels up.
        if (view instanceof TextView && name.equals(((TextView) view).getText().toString()) && view.getId() == R.id.tvName) {
            return (View) view.getParent().getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ZenPlayingActivity openZenPlayer(Application app, AudioPlayerService service) {
        // The screen binds the player service as "video", for its player; the system hands it the service's binder.
        Intent video = new Intent(app, AudioPlayerService.class).putExtra("from", "video");
        // Registered before the home screen opens the zen player, so the zen screen's bind during
        // setup gets the service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(video, new ComponentName(app, AudioPlayerService.class), service.onBind(video));

        // The home activity itself is not kept; only the intent it starts is used.
        Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class).putExtra("redirect_to", "open-relaxation")).setup();
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !ZenPlayingActivity.class.getName().equals(next.getComponent().getClassName())));
        // next is null if no started intent named the zen activity.
        assertNotNull("the relaxation player was not opened", next);
        ZenPlayingActivity zen = Robolectric.buildActivity(ZenPlayingActivity.class, next).setup().get();
        TextView title = zen.mBinding.titleText;
        // The title shows once the first preset mix, "Rainy shore", has loaded.
        assertTrue(Session.until(() -> "Rainy shore".equals(title.getText().toString()), 5000));
        return zen;
    }
}
