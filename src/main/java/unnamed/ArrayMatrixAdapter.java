/*
 * Both constructors ignore their arguments, so an instance holds only what MatrixBase's
 * no-argument constructor sets up.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

public final class ArrayMatrixAdapter extends MatrixBase {
    public ArrayMatrixAdapter(ArrayList arrayList, Matrix matrix) {
    }

    public ArrayMatrixAdapter(ArcSegment arcSegment) {
    }
}
