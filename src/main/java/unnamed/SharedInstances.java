/*
 * Exposes one SharedState, created when the class initializes, through a static final field.
 */
package unnamed;

public abstract class SharedInstances {

    public static final SharedState instance = new SharedState();

}
