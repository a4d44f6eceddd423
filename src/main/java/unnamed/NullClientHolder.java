/*
 * Base for ServiceClientHolder subclasses that always pass null to the parent constructor.
 */
package unnamed;

public abstract class NullClientHolder extends ServiceClientHolder {
    protected NullClientHolder() {
        super(null);
    }
}
