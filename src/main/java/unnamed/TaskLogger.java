/*
 * Logs trace events for a tagged task through one java.util.logging logger shared by all
 * instances. The constructor records a creation event, logEntry maps an event's severity to a
 * fine-grained level, and log builds and publishes the record only when that level is enabled.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class TaskLogger {
    public static final Logger logger = Logger.getLogger(GeneralUtils.class.getName());
    public final Object lock = new Object();
    public final TypeTag tracker;

    public TaskLogger(TypeTag type, long timestamp, String description) {
        this.tracker = type;
        String message = description.concat(" created");
        this.logEntry(new ChannelTraceEvent(message, MessageLevel.CT_INFO, timestamp, null));
    }

    public static void log(TypeTag type, Level javaLevel, String message) {
        Logger logger = TaskLogger.logger;
        if (logger.isLoggable(javaLevel)) {
            // The tag prefixes the text, so tag T with "x created" becomes "[T] x created".
            LogRecord record = new LogRecord(javaLevel, "[" + type + "] " + message);
            record.setLoggerName(logger.getName());
            record.setSourceClassName(logger.getName());
            record.setSourceMethodName("log");
            logger.log(record);
        }
    }

    public final void logEntry(ChannelTraceEvent message) {
        Level level;
        // Ordinal 2 maps to FINER, 3 to FINE and every other ordinal to FINEST, so nothing shows
        // unless the logger is set to FINE or more verbose.
        switch (message.severity.ordinal()) {
            case 2:
                level = Level.FINER;
                break;
            case 3:
                level = Level.FINE;
                break;
            default:
                level = Level.FINEST;
                break;
        }

        synchronized (lock) {

        }
        log(this.tracker, level, message.description);
    }
}
