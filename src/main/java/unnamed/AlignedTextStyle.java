/*
 * Paint style that also carries a text string and its horizontal alignment.
 */
package unnamed;

import android.graphics.Paint;

public final class AlignedTextStyle extends PaintStyle {
    public String text;
    public Paint.Align alignment;
}
