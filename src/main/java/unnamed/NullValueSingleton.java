/*
 * ValueProvider that ignores the request and always returns ProvidedValue.DEFAULT.
 */
package unnamed;

public final class NullValueSingleton implements ValueProvider {
    /**
     * Every NullValueSingleton counts as equal when DEFAULT equals itself, and hashCode returns
     * DEFAULT's hash, so equal instances hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof NullValueSingleton) && ProvidedValue.DEFAULT.equals(ProvidedValue.DEFAULT)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ProvidedValue.DEFAULT.hashCode();
    }

    @Override
    public final Object provide(ProvideRequest provideRequest) {
        return ProvidedValue.DEFAULT;
    }
}
