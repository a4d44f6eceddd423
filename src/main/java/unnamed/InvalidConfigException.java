/*
 * Unchecked IllegalArgumentException subtype for invalid configuration, with an optional cause.
 */
package unnamed;

public class InvalidConfigException extends IllegalArgumentException {
    public InvalidConfigException(String message) {
        super(message);
    }

    public InvalidConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
