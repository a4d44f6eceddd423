/*
 * Immutable holder for a single Class reference set at construction.
 */
package unnamed;

public final class ClassHolder2 {

    public final Class clazz;

    public ClassHolder2(Class clazz) {
        this.clazz = clazz;
    }
}
