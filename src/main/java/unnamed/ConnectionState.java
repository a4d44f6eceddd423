/*
 * Connection stages; ordinal() follows declaration order from Disconnected to Connected.
 */
package unnamed;

public enum ConnectionState {
    Disconnected,
    GettingToken,
    Connecting,
    Authenticating,
    Connected
}
