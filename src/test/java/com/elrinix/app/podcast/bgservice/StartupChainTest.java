package com.elrinix.app.podcast.bgservice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.service.media.MediaBrowserService;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.login.LauncherActivity;
import com.google.firebase.provider.FirebaseInitProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AdsUtil;
import unnamed.TokenStorage;

/**
 * S1/S22: the app's start-up work runs to its end (past the push token request): the played-downloads cleaner is
 * scheduled; its ads step (S21: it stopped the app when a push's tap brought it back) keeps the first-install time.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupChainTest {
    @Test
    public void theStartUpWorkSchedulesThePlayedDownloadsCleaner() throws Exception {
        Application app = Device.freshLogin("maria@example.org", "listen2024");
        // the manifest's providers, as Android creates them at process start (Robolectric does not)
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.elrinix.app.podcast.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.elrinix.app.podcast.androidx-startup");
        // the player's service answers the media browser that the app connects on its first resume, as the system binds it
        ComponentName player = new ComponentName(app, AudioPlayerService.class);
        Intent bind = new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(player);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, player,
                Robolectric.buildService(AudioPlayerService.class).create().get().onBind(bind));
        Robolectric.buildActivity(LauncherActivity.class, new Intent(app, LauncherActivity.class)).setup();
        Device.await("the played-downloads cleaner scheduled", () -> {
            try {
                return !WorkManager.getInstance(app).getWorkInfosForUniqueWork("delete_played_episode_download_worker").get().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork("delete_played_episode_download_worker").get().get(0).getState().isFinished());
    }

    @Test
    public void theStartUpsAdsStepKeepsTheFirstInstallTime() {
        Application app = Device.freshLogin("maria@example.org", "listen2024");
        AdsUtil.initMobileAds(app); // the first resume's start-up work (AppStartupTask stage 0)
        assertTrue(TokenStorage.getLong2(app, "first_installation_ts", -1L) > 0);
    }
}
