/*
 * Maps an input of 0 or 1 to a fixed span size that depends on the mode: mode 0 gives 0 and 2, and
 * any other mode gives 1 and 3.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class SpanSizeProvider extends SpanSizeProviderBase {
    public final int mode;

    public SpanSizeProvider(int i, RecyclerView recyclerView) {
        super(recyclerView);
        this.mode = i;
    }

    @Override
    public final int getSpanSize(int i) {
        switch (this.mode) {
            case 0:
                if (i == 0) {
                    return 0;
                }
                if (i == 1) {
                    return 2;
                }
                break;
            default:
                if (i == 0) {
                    return 1;
                }
                if (i == 1) {
                    return 3;
                }
                break;
        }
        // Any other input is unexpected.
        ThrowingCallback.throwIllegalArgument();
        // This 0 is returned only if the call above returns normally.
        return 0;
    }
}
