/*
 * Abstract base that creates an android Matrix once at class load and once per construction,
 * discarding both.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixBase
{
    static {
        new Matrix();
    }
    
    public MatrixBase() {
        new Matrix();
    }
}
