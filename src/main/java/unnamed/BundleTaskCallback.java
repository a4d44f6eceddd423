/*
 * Completes the wrapped TaskCompletionSource with the Bundle passed to onBundleResult, so the
 * source's Task receives that Bundle as its result.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BundleTaskCallback extends BundleResultCallback {
    public final TaskCompletionSource taskSource;

    public BundleTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onBundleResult(Bundle bundle) {
        this.taskSource.setResult(bundle);
    }
}
