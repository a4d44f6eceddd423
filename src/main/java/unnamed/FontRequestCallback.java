/*
 * Bridges a ResourcesCompat font load to a FontLoadCallback and records the outcome on the shared
 * TextStyleSpec.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontRequestCallback extends ResourcesCompat.FontCallback {
    public final TextStyleSpec appearance;
    public final FontLoadCallback callback;

    public FontRequestCallback(TextStyleSpec appearance, FontLoadCallback callback) {
        super();
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // fontResolved is set on both outcomes, so after either callback the spec counts as
        // resolved.
        this.appearance.fontResolved = true;
        this.callback.onFontFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextStyleSpec appearance = this.appearance;
        // The spec's textStyle is applied to the retrieved typeface, and this styled result is
        // what the callback receives.
        appearance.font = Typeface.create(typeface, appearance.textStyle);
        appearance.fontResolved = true;
        this.callback.onFontLoaded(appearance.font, false);
    }
}
