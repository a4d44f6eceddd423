package unnamed;

import timber.log.Timber;

/**
 * The app's log tree (handed out by {@link Logger4#tree} and its other names): tag(...) names the next
 * line, the level methods write it through Timber with String.format-style arguments.
 * An optional Throwable comes first: error(null, "msg") logs the message alone.
 */
public class Logger2 {

    public Logger2 tag(String tag) {
        Timber.tag(tag);
        return this;
    }

    public Logger2 setTag(String tag) {
        return tag(tag);
    }

    public Logger2 T(String tag) {
        return tag(tag);
    }

    public Logger2 withTag(String tag) {
        return tag(tag);
    }

    public void verbose(Object message, Object... args) {
        Timber.v(String.valueOf(message), args);
    }

    public void debug(Object message, Object... args) {
        Timber.d(String.valueOf(message), args);
    }

    public void debug(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public void d(Object message, Object... args) {
        debug(message, args);
    }

    public void log(Object message, Object... args) {
        debug(message, args);
    }

    public void log(Throwable t, String message, Object... args) {
        debug(t, message, args);
    }

    public void info(Object message, Object... args) {
        Timber.i(String.valueOf(message), args);
    }

    public void i(Object message, Object... args) {
        info(message, args);
    }

    public void warn(Object message, Object... args) {
        Timber.w(String.valueOf(message), args);
    }

    public void w(Object message, Object... args) {
        warn(message, args);
    }

    public void error(Object message, Object... args) {
        Timber.e(String.valueOf(message), args);
    }

    public void error(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public void e(Object message, Object... args) {
        error(message, args);
    }

    public void logError(Object message, Object... args) {
        error(message, args);
    }

    public void logError(Throwable t, String message, Object... args) {
        error(t, message, args);
    }

    /** The debug line under its short name (PaletteUtils). */
    public void K(Object message, Object... args) {
        debug(message, args);
    }

    /** The error line with its throwable under its short name (PaletteUtils). */
    public void C(Throwable t, String message, Object... args) {
        error(t, message, args);
    }
}
