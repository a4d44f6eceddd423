/*
 * Static helpers that read colors, drawables and dimensions from styled attributes. The color and
 * drawable getters first take the attribute's resource id, and a nonzero id that
 * AppCompatResources can load wins. Otherwise the typed array reads the value itself, which also
 * covers literal values that have no resource id. The dimension getter also resolves values that
 * point to a theme attribute, and one more helper reports whether the font scale is large.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public abstract class ResourceReader
{
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId;
            ColorStateList colorStateList;
            resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        // Also reached when the attribute is absent, in which case TypedArray returns null.
        return typedArray.getColorStateList(i);
    }

    /**
     * Same lookup order as getColorStateList, but for a TintTypedArray.
     */
    public static ColorStateList getTintColorStateList(final Context context, final TintTypedArray tintTypedArray, final int n) {
        ColorStateList list = null;
        int resourceId;
        if (tintTypedArray.hasValue(n)) {
            resourceId = tintTypedArray.getResourceId(n, 0);
            if (resourceId != 0) {
                final ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    list = colorStateList;
                }
            }
        }
        if (list != null) {
            return list;
        }
        return tintTypedArray.getColorStateList(n);
    }

    /**
     * i2 is the default pixel size, returned when neither the attribute nor the theme attribute it
     * points to gives a value.
     */
    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue tv = new TypedValue();
        if (typedArray.getValue(i, tv)) {
            int depth = tv.type;
            if (depth == 2) {//attribute of current theme
                //resolve another attribute's value from the current theme. Get typed array with that attribute from theme.
                TypedArray attribute = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
                // The temporary array has only one attribute, so the resolved value sits at index
                // 0.
                int dimension = attribute.getDimensionPixelSize(0, i2);
                // Recycled right away, because TypedArray instances must be returned after use.
                attribute.recycle();

                return dimension;
            }
        }

        // Handles plain dimension values, and also the case where getValue finds no value at all.
        return typedArray.getDimensionPixelSize(i, i2);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId;
            Drawable drawable;
            resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null)
                    return drawable;
            }
        }
        return typedArray.getDrawable(i);
    }

    public static boolean isLargeFontScale(Context context) {
        // With the 1.3 threshold a font scale of 1.3 or more counts as large and 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }
}
