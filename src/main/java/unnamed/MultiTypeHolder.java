package unnamed;

/**
 * One holder whose kind selects its role; value is the object it serves (kind 8: the podcast
 * editor the category list is loaded for; kind 10: a recorder).
 */
public final class MultiTypeHolder {
    public final Object value;
    public final int kind;

    public MultiTypeHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
