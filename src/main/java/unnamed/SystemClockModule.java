/*
 * Holds one shared SystemClock_Factory, created when the class loads.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.time.SystemClock_Factory;

public abstract class SystemClockModule {
    public static final SystemClock_Factory clockFactory = new SystemClock_Factory();
}
