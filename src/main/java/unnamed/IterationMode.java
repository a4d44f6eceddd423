/*
 * Enumerates two iteration modes, JAVA_ITERATOR and FAST_ENUMERATION, with no fields or behaviour.
 */
package unnamed;

public enum IterationMode {
    JAVA_ITERATOR,
    FAST_ENUMERATION;
}
