package unnamed;

/** Something that must be initialized once after it is created. */
public abstract class InitializableResource extends ResourceBase {
  public boolean initialized;

  /**
   * This constructor adds the resource to the host's resourceCount. The two-argument constructor
   * skips that count.
   */
  public InitializableResource(AppMeasurementHost appMeasurementHost) {
    super(appMeasurementHost);
    ((AppMeasurementHost) this.host).resourceCount++;
  }

  /**
   * Throws until initialize has succeeded once.
   */
  public final void checkInitialized() {
    if (!initialized) {
      ErrorReporter.throwIllegalState("Not initialized");
    }
  }

  /**
   * Initializes the resource. Must be called before use. Concrete classes should implement {@link
   * #performInit} rather than override this.
   */
  public final void initialize() {
    // initializedCount rises and the flag is set only when performInit returns false. On true the
    // resource stays uninitialized, and initialize may be called again.
    if (!initialized) {
      if (!performInit()) {
        ((AppMeasurementHost) this.host).initializedCount.incrementAndGet();
        initialized = true;
      }
    } else {
      ErrorReporter.throwIllegalState("Can't initialize twice");
    }
  }

  /**
   * Called to initialize the resource. Concrete classes must implement this rather than {@link
   * #initialize}.
   *
   * @return false to mark the resource as initialized, true to leave it uninitialized.
   */
  public abstract boolean performInit();

  // Does not count this resource in the host.
  public InitializableResource(AppMeasurementHost appMeasurementHost, int ignored) {
    super(appMeasurementHost);
  }
}
