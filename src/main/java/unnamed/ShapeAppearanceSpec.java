/*
 * Describes a shape's four corners and four edges: a corner style and a corner size per corner,
 * and an edge helper per side. fromAttributes reads a shape appearance style id and an overlay id
 * from a view's attributes, then fromStyle resolves the corner families and sizes from the layered
 * theme into a ShapeAppearanceBuilder. readCornerSize turns one attribute into a fixed-pixel or
 * relative extent. toBuilder copies the current fields back into a builder, and isUniform tests
 * whether the shape is plain round corners of one size with plain edges.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceSpec {

    public static final RelativeCornerExtent HALF_CORNER_SIZE = new RelativeCornerExtent(0.5f);

    public CornerStyle topLeftCorner;
    public CornerStyle topRightCorner;
    public CornerStyle bottomRightCorner;
    public CornerStyle bottomLeftCorner;

    public CornerExtent topLeftCornerSize;
    public CornerExtent topRightCornerSize;
    public CornerExtent bottomRightCornerSize;
    public CornerExtent bottomLeftCornerSize;

    public PodcastUiHelper topEdge;
    public PodcastUiHelper rightEdge;
    public PodcastUiHelper bottomEdge;
    public PodcastUiHelper leftEdge;


    /**
     * When markup is nonzero, it is layered as a second theme over styleResId, so its attributes
     * take precedence over the base style's; a markup of 0 uses the base style alone.
     */
    public static ShapeAppearanceBuilder fromStyle(
            Context context, int styleResId, int markup, CornerExtent defaultCornerSize) {
        final ContextThemeWrapper baseWrapper = new ContextThemeWrapper(context, styleResId);
        final ContextThemeWrapper wrapper;
        if (markup != 0) {
            wrapper = new ContextThemeWrapper(baseWrapper, markup);
        } else {
            wrapper = baseWrapper;
        }
        final TypedArray array = wrapper.obtainStyledAttributes(StyleableAttrs.ShapeAppearance);
        try {
            // Index 0 is the family for all corners, and indexes 3, 4, 2 and 1 override it for
            // top-left, top-right, bottom-right and bottom-left as assigned below.
            int defaultCornerFamily = array.getInt(0, 0);
            int cornerFamily = array.getInt(3, defaultCornerFamily);
            int cornerFamilyTopRight = array.getInt(4, defaultCornerFamily);
            int cornerFamilyBottomRight = array.getInt(2, defaultCornerFamily);
            int cornerFamilyBottomLeft = array.getInt(1, defaultCornerFamily);

            // Index 5 is the size for all corners and falls back to defaultCornerSize. Indexes 8,
            // 9, 7 and 6 each fall back to it and, whatever the variable names, become the
            // top-left, top-right, bottom-right and bottom-left sizes.
            CornerExtent topLeft = readCornerSize(array, 5, defaultCornerSize);
            CornerExtent top = readCornerSize(array, 8, topLeft);
            CornerExtent right = readCornerSize(array, 9, topLeft);
            CornerExtent bottom = readCornerSize(array, 7, topLeft);
            CornerExtent left = readCornerSize(array, 6, topLeft);

            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            builder.topLeftCorner = CornerStyles.fromFamily(cornerFamily);
            builder.topLeftCornerSize = top;
            builder.topRightCorner = CornerStyles.fromFamily(cornerFamilyTopRight);
            builder.topRightCornerSize = right;
            builder.bottomRightCorner = CornerStyles.fromFamily(cornerFamilyBottomRight);
            builder.bottomRightCornerSize = bottom;
            builder.bottomLeftCorner = CornerStyles.fromFamily(cornerFamilyBottomLeft);
            builder.bottomLeftCornerSize = left;
            return builder;

        } finally {
            // Recycling in finally returns the TypedArray even when a read or a CornerStyles
            // lookup throws.
            array.recycle();
        }
    }

    public static ShapeAppearanceBuilder fromAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This zero-size extent is used for any corner whose size attribute is absent or of an
        // unsupported type.
        CornerExtent defaultCornerSize = new BasicEdgeTreatment(0);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.ShapeAppearanceView, defStyleAttr, defStyleRes);

        // An absent attribute yields 0; an overlay id of 0 makes fromStyle skip the overlay layer.
        int shapeAppearanceResId = array.getResourceId(0, 0);
        int shapeAppearanceOverlayResId = array.getResourceId(1, 0);
        // The array is recycled before fromStyle because only these two ids are needed from it.
        array.recycle();
        return fromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }


    /**
     * Returns defaultSize when the attribute is absent or is neither a dimension nor a fraction.
     * For example, 8dp at density 2 gives a fixed extent of 16 pixels, and 50% gives a relative
     * extent of 0.5 because both fraction bases are 1.
     */
    public static CornerExtent readCornerSize(TypedArray array, int index, CornerExtent defaultSize) {
        TypedValue value = array.peekValue(index);
        if (value == null) {
            return defaultSize;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return new BasicEdgeTreatment(
                    TypedValue.complexToDimensionPixelSize(value.data, array.getResources().getDisplayMetrics()));
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            return new RelativeCornerExtent(value.getFraction(1.0f, 1.0f));
        } else {
            return defaultSize;
        }
    }


    /**
     * The default spec has round corners of size 0 and an edge helper built with 0 on every side,
     * which isUniform accepts for any bounds.
     */
    public ShapeAppearanceSpec() {
        topLeftCorner = new RoundCornerPath();
        topRightCorner = new RoundCornerPath();
        bottomRightCorner = new RoundCornerPath();
        bottomLeftCorner = new RoundCornerPath();

        topLeftCornerSize = new BasicEdgeTreatment(0);
        topRightCornerSize = new BasicEdgeTreatment(0);
        bottomRightCornerSize = new BasicEdgeTreatment(0);
        bottomLeftCornerSize = new BasicEdgeTreatment(0);

        topEdge = new PodcastUiHelper(0);
        rightEdge = new PodcastUiHelper(0);
        bottomEdge = new PodcastUiHelper(0);
        leftEdge = new PodcastUiHelper(0);
    }

    // Leaves every field unset.
    public ShapeAppearanceSpec(int flag) {
    }

    /**
     * References are copied, not cloned, so the builder and this spec share the same corner and
     * edge objects.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = topLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topLeftCornerSize = topLeftCornerSize;
        builder.topRightCornerSize = topRightCornerSize;
        builder.bottomRightCornerSize = bottomRightCornerSize;
        builder.bottomLeftCornerSize = bottomLeftCornerSize;
        builder.topEdge = topEdge;
        builder.rightEdge = rightEdge;
        builder.bottomEdge = bottomEdge;
        builder.leftEdge = leftEdge;
        return builder;
    }


    // True when all edges are plain, all corner sizes match and all corners are round.
    public final boolean isUniform(RectF bounds) {
        // An exact class match is required, so a subclass of PodcastUiHelper on any side makes the
        // result false.
        boolean topAndBottomEdgeIsUniform =
                leftEdge.getClass().equals(PodcastUiHelper.class)
                        && rightEdge.getClass().equals(PodcastUiHelper.class)
                        && topEdge.getClass().equals(PodcastUiHelper.class)
                        && bottomEdge.getClass().equals(PodcastUiHelper.class);

        // All sizes are resolved against the same bounds and compared with exact float equality;
        // 8, 8, 8, 8 passes, while 8 and 8.0001 fails.
        float topLeftCornerSize = this.topLeftCornerSize.getCornerSize(bounds);
        boolean cornerSizeIsEqualToTopLeft =
                topRightCornerSize.getCornerSize(bounds) == topLeftCornerSize
                        && bottomLeftCornerSize.getCornerSize(bounds) == topLeftCornerSize
                        && bottomRightCornerSize.getCornerSize(bounds) == topLeftCornerSize;
        // Unlike the edge check, instanceof also accepts subclasses of RoundCornerPath.
        boolean cornerIsRound =
                topRightCorner instanceof RoundCornerPath
                        && topLeftCorner instanceof RoundCornerPath
                        && bottomRightCorner instanceof RoundCornerPath
                        && bottomLeftCorner instanceof RoundCornerPath;

        return topAndBottomEdgeIsUniform && cornerSizeIsEqualToTopLeft && cornerIsRound;
    }
}
