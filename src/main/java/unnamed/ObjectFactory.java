/*
 * Declares one no-argument create method returning an untyped Object.
 */
package unnamed;

public interface ObjectFactory {
    Object create();
}
