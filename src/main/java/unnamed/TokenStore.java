/*
 * Storage for a timestamped token, readable as text or bytes, that can be cleared and closed.
 */
package unnamed;

public interface TokenStore {
    void clear();

    String getToken();

    byte[] getBytes();

    void close();

    void write(long timestamp, String token);
}
