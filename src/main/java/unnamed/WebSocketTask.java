/*
 * Runs one of two actions against a shared connection, chosen by finalI. Value 0 closes the
 * underlying WebSocket and logs at debug level, but only while both connection flags b and c are
 * false. Any other value sends the text "0" and then calls the connection's e().
 */
package unnamed;

import com.google.firebase.database.logging.LogWrapper;
import com.google.firebase.database.tubesock.WebSocket;

public final class WebSocketTask implements Runnable {
    /**
     * 0 picks the timeout close; every other value picks the ping branch.
     */
    public final int finalI;
    public final t95 connection;

    public WebSocketTask(t95 connection, int i) {
        this.finalI = i;
        this.connection = connection;
    }

    @Override
    public final void run() {
        int i = this.finalI;
        t95 connection = this.connection;
        switch (i) {
            case 0: {
                // Connect timeout: close the socket if it never came up
                LogWrapper logger = connection.j;
                if (!connection.b && !connection.c) {
                    if (logger.logsDebug()) {
                        logger.debug("timed out on connect");
                    }
                    ((WebSocket) connection.a.b).close();
                }
                return;
            }
            default: {
                // Keep-alive: send a ping and schedule the next one
                ig client = connection.a;
                if (client != null) {
                    ((WebSocket) client.b).send("0");
                    // e() runs after each send, and nothing is sent while connection.a is null.
                    connection.e();
                }
                return;
            }
        }
    }
}
