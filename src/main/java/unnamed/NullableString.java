/*
 * Holds one string in a volatile field, so a write on one thread is visible to readers on others;
 * equality and hash depend only on the content.
 */
package unnamed;

public final class NullableString {
    public volatile String value;

    public NullableString(String value) {
        this.value = value;
    }

    public NullableString() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NullableString)) {
            return false;
        } else if (this.value == null) {
            // Two holders whose values are both null are equal and both hash to 0, which keeps
            // equals and hashCode consistent.
            return ((NullableString) other).value == null;
        } else {
            return this.value.equals(((NullableString) other).value);
        }
    }

    @Override
    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }
}
