/*
 * Shows content over the given activity and reports back through the supplied callback.
 */
package unnamed;

import android.app.Activity;

public interface AdPresenter {
    void show(Activity activity, ValueCallback callback);
}
