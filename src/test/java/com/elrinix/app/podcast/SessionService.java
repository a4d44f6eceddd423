/*
 * Lets a MediaSession and its MediaControllers reach each other inside one Robolectric process.
 * The shadowed constructor runs the framework constructor and then relay, which rewires two
 * binders by reflection. The session's ISession binder is wrapped so that metadata, playback state
 * and events reach the registered controller callbacks, and the latest values are remembered. The
 * token's binder becomes a proxy ISessionController that registers those callbacks, returns the
 * remembered values and turns other calls into the matching ISessionCallback method on the
 * session's callback stub.
 */
package com.elrinix.app.podcast;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The system's media session service, which Robolectric lacks. As a shadow (Start's), each session the app makes is
 * relayed when it is made; tests that build the player service themselves call relay.
 */
@Implements(MediaSession.class)
public class SessionService extends ShadowMediaSession {
    @RealObject private MediaSession real;

    @Implementation
    protected void __constructor__(Context context, String tag, Bundle sessionInfo) {
        // The framework constructor runs first because it creates mBinder, mCbStub and the token
        // that relay rewires.
        reflector(Real.class, real).__constructor__(context, tag, sessionInfo);
        relay(real);
    }

    /**
     * The system's media session service, which Robolectric lacks: the session token's controller binder hands each
     * controller call (play, pause, seekTo, sendCommand, sendCustomAction...) to the session's callback binder, with
     * this process as the caller, and the session's metadata, playback state and events to the controllers' callbacks,
     * as the system's session record does.
     */
    public static void relay(MediaSession session) {
        try {
            // mCbStub is the session's ISessionCallback binder; controller commands are delivered
            // by invoking its methods directly.
            Field stubField = MediaSession.class.getDeclaredField("mCbStub");
            stubField.setAccessible(true);
            Object callbacks = stubField.get(session);
            // A plain Binder gives the controller proxy an identity: asBinder returns it, and
            // Object methods such as equals and hashCode run on it.
            Binder binder = new Binder();
            // The session's metadata, playback state and events go to the controllers' callbacks, and the controllers read them back.
            List<ISessionControllerCallback> listeners = new CopyOnWriteArrayList<>();
            // last[0] holds the latest metadata and last[1] the latest playback state; both stay
            // null until the session sets them.
            Object[] last = new Object[2];
            Field sessionField = MediaSession.class.getDeclaredField("mBinder");
            sessionField.setAccessible(true);
            Object original = sessionField.get(session);
            sessionField.set(session, Proxy.newProxyInstance(ISession.class.getClassLoader(), new Class<?>[] {ISession.class}, (proxy, method, args) -> {
                Object result;
                try {
                    // The framework binder handles each call first, so listeners only hear of
                    // values it took without throwing.
                    result = method.invoke(original, args);
                } catch (InvocationTargetException e) {
                    // Rethrows the cause so the session's caller sees the framework's own
                    // exception rather than the reflection wrapper.
                    throw e.getCause();
                }
                if (method.getName().equals("setMetadata")) {
                    last[0] = args[0];
                    for (ISessionControllerCallback listener : listeners) listener.onMetadataChanged((MediaMetadata) args[0]);
                } else if (method.getName().equals("setPlaybackState")) {
                    last[1] = args[0];
                    for (ISessionControllerCallback listener : listeners) listener.onPlaybackStateChanged((PlaybackState) args[0]);
                } else if (method.getName().equals("sendEvent")) {
                    for (ISessionControllerCallback listener : listeners) listener.onEvent((String) args[0], (Bundle) args[1]);
                }
                return result;
            }));
            Object controller = Proxy.newProxyInstance(ISessionController.class.getClassLoader(), new Class<?>[] {ISessionController.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("asBinder")) return binder;
                        if (method.getDeclaringClass() == Object.class) return method.invoke(binder, args);
                        switch (method.getName()) {
                            case "registerCallback":
                                // The callback is the second argument of registerCallback.
                                listeners.add((ISessionControllerCallback) args[1]);
                                return null;
                            case "unregisterCallback":
                                // Matched by binder identity, so a callback is removed even when a
                                // different wrapper object for the same binder is passed.
                                listeners.removeIf(l -> l.asBinder() == ((ISessionControllerCallback) args[0]).asBinder());
                                return null;
                            case "getMetadata":
                                return last[0];
                            case "getPlaybackState":
                                return last[1];
                            default:
                        }
                        // Maps the controller's method to the callback's name: play becomes
                        // onPlay, sendCustomAction drops send and becomes onCustomAction, and
                        // skipToQueueItem becomes onSkipToTrack.
                        String call = method.getName().replaceFirst("^send(?=Command|CustomAction)", "");
                        String name = call.equals("skipToQueueItem") ? "onSkipToTrack"
                                : "on" + Character.toUpperCase(call.charAt(0)) + call.substring(1);
                        for (Method target : ISessionCallback.class.getMethods()) {
                            // The callback variant takes two more parameters, the caller's pid and
                            // uid, after the first argument; for play with one argument, the
                            // target is onPlay with three.
                            if (!target.getName().equals(name) || target.getParameterCount() != args.length + 2) continue;
                            Object[] with = new Object[args.length + 2];
                            with[0] = args[0];
                            with[1] = Process.myPid();
                            with[2] = Process.myUid();
                            // The rest of the controller's arguments follow pid and uid unchanged;
                            // with a single argument nothing is copied.
                            System.arraycopy(args, 1, with, 3, args.length - 1);
                            target.invoke(callbacks, with);
                            // Only the first matching method is invoked, and calls returning
                            // boolean report true.
                            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                        }
                        // A call with no matching callback does nothing and answers its return
                        // type's zero value, or null.
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) return false;
                        if (type == int.class) return 0;
                        if (type == long.class) return 0L;
                        if (type == float.class) return 0f;
                        return null;
                    });
            Field token = MediaSession.Token.class.getDeclaredField("mBinder");
            token.setAccessible(true);
            // Controllers built from this token now talk to the proxy above.
            token.set(session.getSessionToken(), controller);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test.
            throw new AssertionError(e);
        }
    }

    @ForType(MediaSession.class)
    interface Real {
        @Direct
        void __constructor__(Context context, String tag, Bundle sessionInfo);
    }
}
