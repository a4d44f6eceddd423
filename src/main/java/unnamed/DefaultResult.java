package unnamed;

/**
 * A fixed result carrying only its code.
 */
public final class DefaultResult {
    public final int code;

    public DefaultResult(int code) {
        this.code = code;
    }
}
