/*
 * Supplies an object on demand through a single no-argument method.
 */
package unnamed;

public interface ObjectProvider {
   Object get();
}
