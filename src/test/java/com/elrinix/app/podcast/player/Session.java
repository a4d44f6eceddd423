package com.elrinix.app.podcast.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionControllerCallback;
import android.media.session.PlaybackState;
import android.media.session.ISessionController;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import android.os.Looper;
import android.service.media.MediaBrowserService;
import com.elrinix.app.podcast.Device;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import android.support.v4.media.session.MediaControllerCompat;
import org.robolectric.Robolectric;
import unnamed.MediaPlaybackManager;
import org.robolectric.android.controller.ServiceController;

/** The playback tests' common steps: a fresh install with a user, and the player service the system binds for the app's media browser. */
final class Session {
    private Session() {}

    /** A new install with Maria logged in (as StartTest logs in). */
    static Application loggedIn() {
        return Device.freshLogin("maria@example.org", "listen2024");
    }

    /** Creates AudioPlayerService and hands its binder to the media browser's bind, as the system does. */
    static ServiceController<AudioPlayerService> service(Application app) {
        ServiceController<AudioPlayerService> service = Robolectric.buildService(AudioPlayerService.class).create();
        relaySession((MediaSession) service.get().mediaSession.getMediaSession());
        ComponentName name = new ComponentName(app, AudioPlayerService.class);
        Intent bind = new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(name);
        IBinder binder = service.get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, binder);
        // The app connects on its process's first resume (AppLifecycleObserver); in this JVM the process lifecycle
        // belongs to the first test's application, so the connection is made here as the observer makes it.
        MediaPlaybackManager.connect(app);
        until(() -> MediaPlaybackManager.browser.isConnected() && MediaPlaybackManager.controllerLiveData.getValue() != null
                && ((MediaControllerCompat) MediaPlaybackManager.controllerLiveData.getValue()).getSessionToken().equals(service.get().getSessionToken()), 5000);
        return service;
    }

    /**
     * The system's media session service, which Robolectric lacks: the session token's controller binder hands each
     * controller call (play, pause, seekTo, sendCommand, sendCustomAction...) to the session's callback binder, with
     * this process as the caller, and the session's metadata and playback state to the controllers' callbacks, as the
     * system's session record does.
     */
    static void relaySession(MediaSession session) {
        try {
            Field stubField = MediaSession.class.getDeclaredField("mCbStub");
            stubField.setAccessible(true);
            Object callbacks = stubField.get(session);
            Binder binder = new Binder();
            // The session's metadata and playback state go to the controllers' callbacks, and the controllers read them back.
            List<ISessionControllerCallback> listeners = new CopyOnWriteArrayList<>();
            Object[] last = new Object[2];
            Field sessionField = MediaSession.class.getDeclaredField("mBinder");
            sessionField.setAccessible(true);
            Object original = sessionField.get(session);
            sessionField.set(session, Proxy.newProxyInstance(ISession.class.getClassLoader(), new Class<?>[] {ISession.class}, (proxy, method, args) -> {
                Object result;
                try {
                    result = method.invoke(original, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (method.getName().equals("setMetadata")) {
                    last[0] = args[0];
                    for (ISessionControllerCallback listener : listeners) listener.onMetadataChanged((MediaMetadata) args[0]);
                } else if (method.getName().equals("setPlaybackState")) {
                    last[1] = args[0];
                    for (ISessionControllerCallback listener : listeners) listener.onPlaybackStateChanged((PlaybackState) args[0]);
                }
                return result;
            }));
            Object controller = Proxy.newProxyInstance(ISessionController.class.getClassLoader(), new Class<?>[] {ISessionController.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("asBinder")) return binder;
                        if (method.getDeclaringClass() == Object.class) return method.invoke(binder, args);
                        switch (method.getName()) {
                            case "registerCallback":
                                listeners.add((ISessionControllerCallback) args[1]);
                                return null;
                            case "unregisterCallback":
                                listeners.removeIf(l -> l.asBinder() == ((ISessionControllerCallback) args[0]).asBinder());
                                return null;
                            case "getMetadata":
                                return last[0];
                            case "getPlaybackState":
                                return last[1];
                            default:
                        }
                        String call = method.getName().replaceFirst("^send(?=Command|CustomAction)", "");
                        String name = call.equals("skipToQueueItem") ? "onSkipToTrack"
                                : "on" + Character.toUpperCase(call.charAt(0)) + call.substring(1);
                        for (Method target : ISessionCallback.class.getMethods()) {
                            if (!target.getName().equals(name) || target.getParameterCount() != args.length + 2) continue;
                            Object[] with = new Object[args.length + 2];
                            with[0] = args[0];
                            with[1] = Process.myPid();
                            with[2] = Process.myUid();
                            System.arraycopy(args, 1, with, 3, args.length - 1);
                            target.invoke(callbacks, with);
                            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                        }
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) return false;
                        if (type == int.class) return 0;
                        if (type == long.class) return 0L;
                        if (type == float.class) return 0f;
                        return null;
                    });
            Field token = MediaSession.Token.class.getDeclaredField("mBinder");
            token.setAccessible(true);
            token.set(session.getSessionToken(), controller);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
