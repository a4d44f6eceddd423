package unnamed;

/**
 * One parameter of an analytics event: a name and its value.
 */
public final class Param {
    public final String name;
    public final Object value;

    public Param(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
