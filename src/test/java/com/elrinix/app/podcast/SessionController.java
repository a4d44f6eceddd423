package com.elrinix.app.podcast;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A media controller reads the session's metadata and playback state from its session (through Session's relay), as
 * the system's session service answers them; Robolectric's controller answers only values a test sets.
 */
@Implements(MediaController.class)
public class SessionController extends ShadowMediaController {
    @RealObject private MediaController real;

    @Implementation
    @Override
    protected MediaMetadata getMetadata() {
        return reflector(Real.class, real).getMetadata();
    }

    @Implementation
    @Override
    protected PlaybackState getPlaybackState() {
        return reflector(Real.class, real).getPlaybackState();
    }

    @ForType(MediaController.class)
    interface Real {
        @Direct
        MediaMetadata getMetadata();

        @Direct
        PlaybackState getPlaybackState();
    }
}
