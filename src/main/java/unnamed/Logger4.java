/*
 * Gives static entry points that forward straight to Timber. Each level (verbose, debug, info,
 * warn, error) has several aliases, each in a plain and a Throwable-first form, and every call
 * passes the pattern and arguments on unchanged. The tag methods go through the shared Logger2
 * tree and return it, so a caller can chain a level method on the result. logException and
 * logTagged are the two shortcuts that take no format arguments. The class keeps no state beyond
 * the static references to that one tree.
 */
package unnamed;

import timber.log.Timber;

/**
 * The app's logging front (Timber underneath). Its other names (Logger, Logger3, LogUtil, AppLog, AppLogger,
 * LogHelper, LogUtils) are the same class. Level methods take a String.format pattern and its arguments, with an
 * optional Throwable first; print/log are debug lines.
 */
public class Logger4 {

    /** The log tree: one object under the names the callers use. */
    public static final Logger2 tree = new Logger2();
    /**
     * All these fields hold the one Logger2 created above, so comparing any two of them with ==
     * gives true.
     */
    public static final Logger2 logger = tree;
    public static final Logger2 instance = tree;
    public static final Logger2 printer = tree;
    public static final Logger2 DEFAULT = tree;
    public static final Logger2 root = tree;
    public static final Logger2 Companion = tree;
    public static final Logger2 TREE = tree;
    public static final Logger2 tagged = tree;
    public static final Logger2 INSTANCE = tree;

    /** Names the next line logged on this thread. */
    public static Logger2 tag(String tag) {
        // Goes through the tree, which calls Timber.tag and returns itself, so
        // Logger4.tag("X").debug("msg") logs through Logger2's debug under that tag.
        return tree.tag(tag);
    }

    /**
     * setTag, withTag, forTag and tagD all route to tag and behave the same.
     */
    public static Logger2 setTag(String tag) {
        return tag(tag);
    }

    public static Logger2 withTag(String tag) {
        return tag(tag);
    }

    public static Logger2 forTag(String tag) {
        return tag(tag);
    }

    public static Logger2 tagD(String tag) {
        return tag(tag);
    }

    /** The throwable, with its stack trace, as an error line. */
    public static void logException(Throwable t) {
        // No pattern is passed, so Timber builds the line from the throwable alone.
        Timber.e(t);
    }

    /** One debug line under the given tag. */
    public static void logTagged(String tag, String message) {
        // The message goes without arguments, and Timber formats only when arguments are given, so
        // a % in it is logged as is.
        Timber.tag(tag).d(message);
    }

    /**
     * verbose writes at the lowest level Timber offers.
     */
    public static void verbose(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void verbose(Throwable t, String message, Object... args) {
        Timber.v(t, message, args);
    }

    /**
     * The pattern goes through String.format only when args is non-empty: debug("%d rows", 3) logs
     * "3 rows", while debug("100%") logs as is.
     */
    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    /**
     * The Throwable-first form appends the throwable's stack trace after the formatted message.
     */
    public static void debug(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void d(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    /**
     * log, logDebug, logD, logFormat and print are further debug aliases, each the same Timber.d
     * call as debug and d.
     */
    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void logDebug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void logDebug(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void logD(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void logD(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void logFormat(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void logFormat(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void print(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void print(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    /**
     * info, i and logInfo all write at info level.
     */
    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void info(Throwable t, String message, Object... args) {
        Timber.i(t, message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void i(Throwable t, String message, Object... args) {
        Timber.i(t, message, args);
    }

    public static void logInfo(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void logInfo(Throwable t, String message, Object... args) {
        Timber.i(t, message, args);
    }

    /**
     * warn, w and logWarning all write at warn level.
     */
    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void warn(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void w(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    public static void logWarning(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void logWarning(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    /**
     * error, e, logError and logE all write at error level. In the Throwable-first form, a null
     * throwable leaves just the formatted message.
     */
    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void logError(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void logError(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void logE(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void logE(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}
