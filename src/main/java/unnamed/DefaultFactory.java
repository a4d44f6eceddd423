/*
 * BaseFactory with no members of its own; create() returns a new instance on every call.
 */
package unnamed;

public final class DefaultFactory extends BaseFactory {
    public static DefaultFactory create() {
        return new DefaultFactory();
    }

}
