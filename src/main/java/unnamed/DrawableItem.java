/*
 * Value-style result that holds a drawable, a selected flag and a load source, compared field by
 * field.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableItem extends FetchResult {
    public final Drawable drawable;
    public final LoadSource mode;
    public final boolean selected;

    public DrawableItem(Drawable drawable, boolean selected, LoadSource mode) {
        this.drawable = drawable;
        this.selected = selected;
        this.mode = mode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableItem)) {
            return false;
        }
        DrawableItem drawableItem = (DrawableItem) obj;
        // The drawables are compared null-safely, the flag by value and the mode by identity.
        return MiscUtils.equalsNullSafe(this.drawable, drawableItem.drawable) && this.selected == drawableItem.selected && this.mode == drawableItem.mode;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int partial = HashUtils.hashBoolean(this.drawable.hashCode() * 31, 31, this.selected);
        // The drawable hash and the flag are folded through HashUtils.hashBoolean, and the mode's
        // hash is added to the result.
        return this.mode.hashCode() + partial;
    }
}
