/*
 * Wraps a TextFontCallback so that a retrieved typeface is first applied to the stored paint
 * through the TypefaceHandler and only then forwarded to the delegate, while a retrieval failure
 * is passed straight through.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends TextFontCallback {

    public final TextFontCallback delegate;

    public final TypefaceHandler typefaceHandler;
    public final Context context;
    public final TextPaint paint;

    public FontCallbackWrapper(TypefaceHandler typefaceHandler, Context context, TextPaint paint, TextFontCallback fontCallback) {
        this.typefaceHandler = typefaceHandler;
        this.context = context;
        this.paint = paint;
        this.delegate = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        this.delegate.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        // The order matters: by the time the delegate is told, the paint already carries the new
        // typeface.
        this.typefaceHandler.applyTypeface(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, z);
    }
}
