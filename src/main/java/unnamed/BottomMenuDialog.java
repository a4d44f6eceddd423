package unnamed;

import android.content.Context;

/** The fan club comment sheet's menu dialog. */
public final class BottomMenuDialog extends MenuSheetDialog {
    public BottomMenuDialog(Context context) {
        super(context);
    }
}
