package unnamed;

/**
 * A fixed on/off state, shared as a constant.
 */
public final class BoolHolder {
    public final boolean value;

    public BoolHolder(boolean value) {
        this.value = value;
    }
}
