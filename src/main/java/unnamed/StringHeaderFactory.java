/*
 * A value object wrapping one string. Equality and hash code depend only on that string, and
 * toString renders it as StringHeaderFactory{value='...'}.
 */
package unnamed;

public final class StringHeaderFactory {

    public final String value;

    public StringHeaderFactory(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without reading value.
        return (obj instanceof StringHeaderFactory) && this.value.equals(((StringHeaderFactory) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sbuilder = new StringBuilder("StringHeaderFactory{value='");
        sbuilder.append(this.value);
        sbuilder.append("'}");
        return sbuilder.toString();
    }
}
