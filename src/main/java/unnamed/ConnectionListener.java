package unnamed;

/**
 * Connection callbacks; suspension carries an int cause, connection carries nothing.
 */
public interface ConnectionListener {

    void onConnectionSuspended(int cause);

    void onConnected();
}
