package unnamed;

public final class StringPair {
    public final String key;
    public final String value;

    /**
     * A non-String primary or secondary fails the cast here.
     */
    public StringPair(MultiTypeHolder2 multiTypeHolder2) {
        this.key = (String) multiTypeHolder2.primary;
        this.value = (String) multiTypeHolder2.secondary;
    }

    public final String getValue() {
        return this.value;
    }
}
