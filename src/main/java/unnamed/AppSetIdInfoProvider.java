/*
 * Single-method contract for getting app set ID info as a Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface AppSetIdInfoProvider {
    Task getAppSetIdInfo();
}
