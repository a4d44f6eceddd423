/*
 * Holds a key and value fixed at construction and exposes them as a map entry; the entry cannot be
 * modified.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry extends BaseMapEntry implements Serializable {
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
