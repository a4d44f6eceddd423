/*
 * Wraps a non-null Drawable as a decoded resource whose behaviour depends on a type code. Type 0
 * casts the drawable to au1 and works through its nested hu1 state and ip4 decoder for size,
 * preparation and release. Any other code treats the drawable generically. get returns a new
 * Drawable from the constant state when one exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource implements DecodedResource, InitializableResource {
    public final int type;
    public final Drawable drawable;

    public DrawableResource(final Drawable drawable, final int type) {
        super();
        this.type = type;
        fd0.j(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    public static DrawableResource newInstance(final Drawable drawable) {
        // Returns null for a null drawable instead of constructing, and always picks type 1, the
        // generic path.
        return drawable != null ? new DrawableResource(drawable, 1) : null;
    }

    @Override  // unnamed.DecodedResource
    public final Class getResourceClass() {
        switch(this.type) {
            case 0: {
                return au1.class;
            }
            default: {
                return this.drawable.getClass();
            }
        }
    }

    @Override  // unnamed.DecodedResource
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // With no constant state there is nothing to copy from, so the wrapped instance itself is
        // returned.
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override  // unnamed.DecodedResource
    public final int getSize() {
        switch(this.type) {
            case 0: {
                hu1 state = (hu1)((au1)this.drawable).a.b;
                ip4 decoder = state.a_2;
                // Sums d's limit, i's length, four per element of j, and state.n; for example
                // 1000, 200, 50 elements and 4000 give 1000 + 200 + 200 + 4000 = 5400.
                return decoder.d.limit() + decoder.i.length + decoder.j.length * 4
                        + state.n;
            }
            default: {
                // Assumes four bytes per pixel, so 100 by 50 gives 20000. Math.max keeps the
                // result at least 1 when the product is zero or negative, as with a drawable that
                // reports -1 for no intrinsic size.
                return Math.max(1, this.drawable.getIntrinsicHeight() * this.drawable.getIntrinsicWidth()
                        * 4);
            }
        }
    }

    @Override  // unnamed.InitializableResource
    public void initialize() {
        switch(this.type) {
            case 0: {
                ((hu1)((au1)this.drawable).a.b).c().prepareToDraw();
                return;
            }
            default: {
                // For other codes, only BitmapDrawable and au1 are prepared; any other drawable
                // class is left as is.
                if(this.drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable)this.drawable).getBitmap().prepareToDraw();
                    return;
                }
                if(this.drawable instanceof au1) {
                    ((hu1)((au1)this.drawable).a.b).c().prepareToDraw();
                }
            }
        }
    }

    @Override  // unnamed.DecodedResource
    public final void recycle() {
        // Only type 0 releases anything; other codes leave the drawable untouched.
        switch(this.type) {
            case 0: {
                au1 gifDrawable = (au1)this.drawable;
                gifDrawable.stop();
                gifDrawable.d = true;
                hu1 state = (hu1)gifDrawable.a.b;
                p64 requestManager = state.d;
                state.c.clear();
                // Fields l, i, k and m are set to null right after they are handed back, so a
                // repeated recycle skips them.
                Bitmap bitmap = state.l;
                if(bitmap != null) {
                    state.e.f(bitmap);
                    state.l = null;
                }
                state.f = false;
                eu1 currentFrame = state.i;
                if(currentFrame != null) {
                    requestManager.d(currentFrame);
                    state.i = null;
                }
                eu1 nextFrame = state.k;
                if(nextFrame != null) {
                    requestManager.d(nextFrame);
                    state.k = null;
                }
                eu1 pendingFrame = state.m;
                if(pendingFrame != null) {
                    requestManager.d(pendingFrame);
                    state.m = null;
                }
                ip4 decoder = state.a_2;
                ig bitmapProvider = decoder.c;
                decoder.l = null;
                // Arrays i, j and e return to the pool only when bitmapProvider.c is non-null; m
                // goes back through bitmapProvider.b regardless.
                if(decoder.i != null) {
                    yu2 arrayPool = (yu2)bitmapProvider.c;
                    if(arrayPool != null) {
                        arrayPool.g(decoder.i);
                    }
                }
                if(decoder.j != null) {
                    yu2 arrayPool = (yu2)bitmapProvider.c;
                    if(arrayPool != null) {
                        arrayPool.g(decoder.j);
                    }
                }
                if(decoder.m != null) {
                    ((xx)bitmapProvider.b).f(decoder.m);
                }
                decoder.m = null;
                decoder.d = null;
                decoder.s = null;
                if(decoder.e != null) {
                    yu2 arrayPool = (yu2)bitmapProvider.c;
                    if(arrayPool != null) {
                        arrayPool.g(decoder.e);
                    }
                }
                state.j = true;
            }
        }
    }
}
