/*
 * Three severity levels, with ordinals 0 to 2 in the order declared.
 */
package unnamed;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN
}
