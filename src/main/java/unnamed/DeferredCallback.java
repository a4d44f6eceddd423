/*
 * Packs one of three calls into a Runnable to be run later, chosen by kind. It either calls
 * BottomSheetBehavior.t on a view with false, or forwards a download task's error or breakpoint to
 * that task's listener.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DeferredCallback implements Runnable {
    /**
     * Set by whichever constructor is used: 0 for the bottom sheet, 1 for an error, 2 for a
     * breakpoint. run dispatches on this value.
     */
    public final int kind;
    /**
     * payload and target swap roles by kind. For the bottom sheet the behavior is the payload and
     * the view is the target, while for downloads the task is the target and the exception or
     * breakpoint info is the payload.
     */
    public final Object payload;
    /**
     * For kinds 0 and 1 this is the int passed to the call, and for kind 2 it is the last argument
     * of onBreakpoint.
     */
    public final int position;
    public final Object target;

    public DeferredCallback(DownloadTask downloadTask, BreakpointInfo breakpointInfo, int i) {
        this.kind = 2;
        this.target = downloadTask;
        this.payload = breakpointInfo;
        this.position = i;
    }

    public DeferredCallback(DownloadTask downloadTask, int i, Exception exc) {
        this.kind = 1;
        this.target = downloadTask;
        this.position = i;
        this.payload = exc;
    }

    public DeferredCallback(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.kind = 0;
        this.payload = bottomSheetBehavior;
        this.target = view;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BottomSheetBehavior) this.payload).t((View) this.target, this.position, false);
                return;
            case 1:
                DownloadTask downloadTask = (DownloadTask) this.target;
                downloadTask.listener.onError(downloadTask, this.position, (Exception) this.payload);
                return;
            // Any kind other than 0 and 1 runs as a breakpoint, and only the kind-2 constructor
            // creates one.
            default:
                DownloadTask downloadTask2 = (DownloadTask) this.target;
                downloadTask2.listener.onBreakpoint(downloadTask2, (BreakpointInfo) this.payload, this.position);
                return;
        }
    }
}
