/*
 * Supplies layout information for message classes and reports whether a class is supported.
 */
package unnamed;

public interface MessageInfoSource {
   boolean isSupported(Class messageType);

   MessageLayoutInfo messageInfoFor(Class messageType);
}
