/*
 * Wraps a numeric string as a Number and parses it again on every conversion. equals and hashCode
 * compare the raw string, so "1" and "1.0" are not equal.
 */
package unnamed;

/**
 * A {@link Number} that keeps its value as a string and parses it on demand.
 */
public final class StringNumber extends Number  {
    public final String value;

    public StringNumber(String str) {
        this.value = str;
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringNumber)) {
            return false;
        }
        return this.value.equals(((StringNumber) obj).value);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final int intValue() {
        // Tries int first, then long narrowed by a cast, then the parseBigDecimal fallback. For
        // example, "3000000000" fails parseInt, parses as a long, and casts to -1294967296.
        String value = this.value;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException e2) {
                return AdTypeResolver.parseBigDecimal(value).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        String value = this.value;
        try {
            // A string that Long.parseLong rejects goes to the same parseBigDecimal fallback as
            // intValue.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return AdTypeResolver.parseBigDecimal(value).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
