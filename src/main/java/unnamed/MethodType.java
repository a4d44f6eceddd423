/*
 * Four call kinds, told apart by which side streams messages, plus UNKNOWN.
 */
package unnamed;

public enum MethodType {
    UNARY,

    CLIENT_STREAMING,

    SERVER_STREAMING,

    BIDI_STREAMING,

    UNKNOWN;

    private MethodType() {}
}
