package unnamed;

import android.view.View;

/** Posted on the call-in banner, which rests just above the room (out of sight): kind 1 slides it down into sight, any other kind hides it again. */
public final class CallInViewRunnable implements Runnable {
    public final View container;
    public final int kind;

    public CallInViewRunnable(View container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            container.animate().translationY(container.getHeight()).setDuration(200L).start();
        } else {
            CallInController.hideView(container);
        }
    }
}
