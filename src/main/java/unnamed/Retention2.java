/*
 * Three retention levels, declared in the order source, binary, runtime.
 */
package unnamed;

public enum Retention2 {
    SOURCE,
    BINARY,
    RUNTIME;
}
