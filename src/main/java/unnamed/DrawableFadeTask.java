/*
 * Starts a fade from a source's current drawable, taking the fit mode from the source's image
 * request. The duration is checked when the task is built, and each call to transition creates a
 * new fade animation with that duration.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * 界面控件渐入摒除
 */
public final class DrawableFadeTask implements FadeTarget {

    @NonNull
    public final FadeSource source;

    public final int durationMillis;

    public DrawableFadeTask(@NonNull FadeHost host, @NonNull FadeSource source, int durationMillis) {
        super();

        this.source = source;
        this.durationMillis = durationMillis;

        // Zero or negative durations are reported and then stop construction, because throw null
        // raises a NullPointerException.
        if (durationMillis <= 0) {
            ErrorReporter.report("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public void transition() {

        FadeSource itsSource = this.source;
        Drawable drawable = itsSource.getDrawable();

        ImageRequest request = itsSource.getRequest();
        ImageFitMode fitMode = request.fitMode;

        // The flag stays true for every source except a recycled source loaded from cache, where
        // it becomes false.
        boolean pixelation = true;

        if (itsSource instanceof RecycledSource) {

            pixelation = ! ((RecycledSource) itsSource).fromCache;
        }

        int dur = this.durationMillis;

        // The animation object is created with the drawable, fit mode, duration and flag, and no
        // reference to it is kept here.
        new DrawableFadeAnimation(drawable, fitMode, dur, pixelation);
    }
}
