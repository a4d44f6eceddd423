/*
 * A java.util.logging handler that sends each record to Android Logcat. publish takes a registered
 * per-logger tag or the logger name cut to 23 characters, and drops the record if that tag is not
 * loggable at its priority. It appends any stack trace, then prints line by line, splitting lines
 * over 4000 characters into several entries. An empty message prints nothing.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/** A log {@link Handler} that transfers all loggings to the Logcat. */
public final class LogcatHandler extends Handler {

    public static final LogcatHandler INSTANCE = new LogcatHandler();

    @Override
    public void publish(LogRecord logRecord) {
        // Makes sure the logger registry is initialised.
        CopyOnWriteArraySet configuredLoggers = LogcatRegistry.configuredLoggers;
        final java.lang.String loggerName = logRecord.getLoggerName();
        final int priority = LogLevels.toAndroidLogPriority(logRecord);
        final int maxContentLength = 4000;
        java.lang.String message = logRecord.getMessage();
        final Throwable error = logRecord.getThrown();
        java.lang.String tag = (java.lang.String) LogcatRegistry.loggerTags.get(loggerName);
        if (tag == null) {
            tag = StringFormatter2.take(23, loggerName);
        }
        if (!Log.isLoggable(tag, priority)) {
            return;
        }
        if (error != null) {
            message += '\n' + Log.getStackTraceString(error);
        }
        final int messageLength = message.length();
        int startPosition = 0;
        while (startPosition < messageLength) {
            int nextLineSeparatorIndex = StringFormatter2.indexOf(message, '\n', startPosition, 4);
            // An index of -1 means no newline remains, so the rest of the message is the last
            // line.
            if (nextLineSeparatorIndex == -1) {
                nextLineSeparatorIndex = messageLength;
            }
            // Each line is split further into chunks of at most maxContentLength characters.
            while (true) {
                // Example: a 9000-character line is printed as chunks 0–4000, 4000–8000 and
                // 8000–9000.
                int endPosition = Math.min(nextLineSeparatorIndex, startPosition + maxContentLength);
                java.lang.String content = message.substring(startPosition, endPosition);
                Log.println(priority, tag, content);
                if (endPosition >= nextLineSeparatorIndex) {
                    // Steps past the newline so it is not printed at the start of the next line.
                    startPosition = endPosition + 1;
                    break;
                }
                // Inside a long line the next chunk starts exactly at the cut, so no character is
                // skipped.
                startPosition = endPosition;
            }
        }
    }

    @Override
    public void flush() {
        // Does nothing.
    }

    @Override
    public void close() {
        // Does nothing.
    }
}
