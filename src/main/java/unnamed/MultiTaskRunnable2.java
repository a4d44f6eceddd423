package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.elrinix.app.podcast.R;

/**
 * Shows the invalid-file-URL toast. (Kinds 0, 1 and 2 were library arms, the transport
 * scheduler's, compose view's and crash reporter's, that no app caller reaches.)
 */
public final class MultiTaskRunnable2 implements Runnable {
    public final int kind;

    public MultiTaskRunnable2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                Context appContext = DownloadManager2.INSTANCE.getAppContext();
                // The download manager's app context must be set before this runs; a null context
                // ends in an exception instead of a toast.
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                AppUtils2.toastResId(R.string.invalid_file_url, appContext);
                return;
        }
    }
}
