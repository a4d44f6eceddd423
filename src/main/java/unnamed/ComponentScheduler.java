/*
 * Contract for listing components and for enabling one component with flags in a context, which
 * may fail with SchedulerException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ComponentScheduler {
    List getComponents();

    void enableComponent(Context context, ComponentName componentName, int flags) throws SchedulerException;
}
