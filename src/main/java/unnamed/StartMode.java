/*
 * Four start modes; each constant's ordinal follows this declaration order.
 */
package unnamed;

public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
