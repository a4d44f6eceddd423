/*
 * Painter state for a successful load, carrying the painter and the image result, with value
 * equality over both fields.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public final class SuccessState extends PainterState {

    public final Painter painter;
    public final ImageResult result;

    public SuccessState(Painter painter, ImageResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public Painter getPainter() {
        return painter;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SuccessState) {
                SuccessState that = (SuccessState) other;
                // The painter is compared allowing null, while result must be non-null for equals
                // to work.
                if (MiscUtils.equalsNullSafe(painter, that.painter) && result.equals(that.result)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {

        // The formula is 31 * painter hash + result hash; painters with hash 2 and results with
        // hash 5 give 67.
        return result.hashCode() + painter.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "Success(painter=" + painter + ", result=" + result + ")";
    }
}
