/*
 * Checks the server's reply to a stats upload and, when the status is anything but "ok", logs the
 * status and message at debug level on the connection's logger.
 */
package unnamed;

import com.google.firebase.database.connection.PersistentConnectionImpl;

import java.util.Map;

public final class StatsResponseHandler implements MapCallback {
    public final PersistentConnectionImpl connection;

    public StatsResponseHandler(PersistentConnectionImpl connection) {
        this.connection = connection;
    }

    @Override
    public final void onResponse(Map response) {
        // The status key must be present; a null value would throw when compared.
        String status = (String) response.get("s");
        if (!status.equals("ok")) {
            String message = (String) response.get("d");
            PersistentConnectionImpl connection2 = this.connection;
            // Checking the debug level first avoids building the message string when it would be
            // discarded.
            if (connection2.logger.logsDebug()) {
                connection2.logger.debug(StringFormatter2.concat("Failed to send stats: ", status, " (message: ", message, ")"));
            }
        }
    }
}
