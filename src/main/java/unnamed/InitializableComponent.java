/*
 * Base for components whose one-time setup is tallied by their AppMeasurementHost: the
 * one-argument constructor adds to totalComponents, and initialize runs doInitialize and, when it
 * returns false, increments initializedComponents.
 */
package unnamed;

public abstract class InitializableComponent extends Renderer {
    public boolean initialized;

    public InitializableComponent(AppMeasurementHost appMeasurementHost) {
        super(appMeasurementHost);
        ((AppMeasurementHost) this.host).totalComponents++;
    }

    public final void checkInitialized() {
        if (this.initialized) return;
        ErrorReporter.throwIllegalState("Not initialized");
    }

    public final void initialize() {
        if (!this.initialized) {
            // Only a false result counts the component and sets initialized; after true,
            // checkInitialized still throws and initialize can run again.
            if (!doInitialize()) {
                ((AppMeasurementHost) this.host).initializedComponents.incrementAndGet();
                this.initialized = true;
                return;
            }
            return;
        }
        ErrorReporter.throwIllegalState("Can't initialize twice");
    }

    public abstract boolean doInitialize();

    // Does not count this component in the host's component total.
    public InitializableComponent(AppMeasurementHost appMeasurementHost, int i) {
        super(appMeasurementHost);
    }
}
