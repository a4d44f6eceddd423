/*
 * Throwable that skips stack capture, because fillInStackTrace simply returns itself.
 */
package unnamed;

public final class SilentException extends Throwable {
    public SilentException(String str) {
        super(str);
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
