/*
 * Defines a NullPointerException subtype that may carry a message naming the null value.
 */
package unnamed;

public final class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String name) {
        super(name);
    }
}
