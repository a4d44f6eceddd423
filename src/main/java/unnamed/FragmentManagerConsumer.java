/*
 * A single Consumer type that routes an incoming value to one of four static FragmentManager
 * methods, chosen by the kind fixed at construction, so one class can serve several listener
 * registrations.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {

    public final FragmentManager fragmentManager;
    public final int kind;

    /**
     * The kind decides which value type accept expects; a mismatched value fails with a
     * ClassCastException at the cast.
     */
    public FragmentManagerConsumer(FragmentManager fragmentManager, int i) {
        this.kind = i;
        this.fragmentManager = fragmentManager;
    }

    @Override 
    public final void accept(Object obj) {
        int i = this.kind;
        FragmentManager fragmentManager = this.fragmentManager;
        switch (i) {
            case 0:
                FragmentManager.f(fragmentManager, (Configuration) obj);
                return;
            case 1:
                FragmentManager.a(fragmentManager, (Integer) obj);
                return;
            case 2:
                FragmentManager.e(fragmentManager, (MultiWindowModeChangedInfo) obj);
                return;
            // Any kind other than 0, 1 or 2 falls here, so its values must be
            // PictureInPictureModeChangedInfo.
            default:
                FragmentManager.d(fragmentManager, (PictureInPictureModeChangedInfo) obj);
                return;
        }
    }
}
