package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A bottom sheet holding an item menu (the fan club comment menu). */
public class MenuSheetDialog extends BottomSheetDialog {
    public MenuSheetDialog(Context context) {
        super(context);
    }
}
