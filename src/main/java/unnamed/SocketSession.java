/*
 * Groups the pieces of one socket connection. Options are fixed at construction; state starts at
 * INITIAL, and every other field is left for callers to fill in.
 */
package unnamed;

import java.net.Socket;

public final class SocketSession {
    public Socket socket;
    public String name;
    public SocketReader source;
    public SocketWriter sink;
    public final SocketOptions options;
    public SocketState state;

    public SocketSession(SocketOptions socketOptions) {
        this.options = socketOptions;
        this.state = SocketState.INITIAL;
    }
}
