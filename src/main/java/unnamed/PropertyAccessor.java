/*
 * Reads a property's value and delegate for a receiver, and exposes its getter.
 */
package unnamed;

public interface PropertyAccessor extends PropertyBase, Function1 {

    Object get(Object receiver);

    Object getDelegate(Object receiver);

    PropertyGetter getGetter();
}
