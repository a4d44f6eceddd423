/*
 * Immutable String holder whose toString returns the held text unchanged.
 */
package unnamed;

public final class TextValue {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
