/*
 * Base for wrappers whose toString reports the text of whatever delegate() returns.
 */
package unnamed;

public abstract class DelegatingObject {
    public abstract Object delegate();

    @Override // java.lang.Object
    public String toString() {
        return delegate().toString();
    }
}
