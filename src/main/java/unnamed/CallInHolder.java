package unnamed;

import android.view.View;

/** The live room's call-in state view (the listener's "calling in" card). */
public final class CallInHolder {
    public final View callInView;

    public CallInHolder(View callInView) {
        this.callInView = callInView;
    }
}
