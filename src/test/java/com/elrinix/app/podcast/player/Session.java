package com.elrinix.app.podcast.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.IBinder;
import android.os.Looper;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaControllerCompat;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.SessionService;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import unnamed.MediaPlaybackManager;

/** The playback tests' common steps: a fresh install with a user, and the player service the system binds for the app's media browser. */
final class Session {
    private Session() {}

    /** A new install with Maria logged in (as StartTest logs in). */
    static Application loggedIn() {
        // The process's one restore of the last queue after the login's history sync (ContextFolder 6) would race the
        // test's own play; PlayerControlsTest runs it on its own.
        MediaPlaybackManager.loadEpisode = false;
        return Device.freshLogin("maria@example.org", "listen2024");
    }

    /** Creates AudioPlayerService and hands its binder to the media browser's bind, as the system does. */
    static ServiceController<AudioPlayerService> service(Application app) {
        ServiceController<AudioPlayerService> service = Robolectric.buildService(AudioPlayerService.class).create();
        SessionService.relay((MediaSession) service.get().mediaSession.getMediaSession());
        ComponentName name = new ComponentName(app, AudioPlayerService.class);
        Intent bind = new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(name);
        IBinder binder = service.get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, binder);
        // The app connects on its process's first resume (AppLifecycleObserver); in this JVM the process lifecycle
        // belongs to the first test's application, so the connection is made here as the observer makes it.
        MediaPlaybackManager.connect(app);
        until(() -> MediaPlaybackManager.browser.isConnected() && MediaPlaybackManager.controllerLiveData.getValue() != null
                && ((MediaControllerCompat) MediaPlaybackManager.controllerLiveData.getValue()).getSessionToken().equals(service.get().getSessionToken()), 40000);
        return service;
    }

    /**
     * Idles the main looper in 50 ms steps until the condition holds; background threads get as much real time
     * meanwhile (a loaded machine's player thread may lag the looper's clock).
     */
    static boolean until(BooleanSupplier condition, long maxMillis) {
        for (long t = 0; t <= maxMillis; t += 50) {
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }
}
