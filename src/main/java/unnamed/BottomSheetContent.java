package unnamed;

import android.content.Context;
import android.view.View;

/** What a bottom sheet shows: the view, and the context the sheet dialog is made in. */
public interface BottomSheetContent {
    Context getContext();

    View getView();
}
