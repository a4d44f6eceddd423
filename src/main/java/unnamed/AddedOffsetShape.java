/*
 * Wraps another EdgeTreatment and adds a fixed offset to the size it reports, so the wrapper can
 * grow or shrink the base treatment.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AddedOffsetShape implements EdgeTreatment {
    public final float offset;
    public final EdgeTreatment wrapped;

    public AddedOffsetShape(float f, EdgeTreatment edgeTreatment) {
        // Flatten nested offsets into a single wrapper
        while (edgeTreatment instanceof AddedOffsetShape) {
            AddedOffsetShape inner = (AddedOffsetShape) edgeTreatment;
            f += inner.offset;
            edgeTreatment = inner.wrapped;
        }
        // After the loop, wrapped is never an AddedOffsetShape: 2 around (3 around X) stores
        // offset 5 around X, so equals compares summed offsets against the base treatment.
        this.wrapped = edgeTreatment;
        this.offset = f;
    }

    @Override
    public final float getSize(RectF rectF) {
        // Clamped at zero, e.g. wrapped size 4 with offset -6 gives max(0, -2) = 0.
        return Math.max(0.0f, this.wrapped.getSize(rectF) + this.offset);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddedOffsetShape)) {
            return false;
        }
        AddedOffsetShape addedOffsetShape = (AddedOffsetShape) obj;
        return this.wrapped.equals(addedOffsetShape.wrapped) && this.offset == addedOffsetShape.offset;
    }

    public final int hashCode() {
        Object[] objArr = {this.wrapped, Float.valueOf(this.offset)};
        return Arrays.hashCode(objArr);
    }
}
