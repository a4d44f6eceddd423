package unnamed;

public abstract class DefaultBase extends CallableBase implements NoArgFunction {
    public static final int DEFAULT_MODE = 0;

    protected DefaultBase() {
        // Every base-class argument is zero or null.
        super(0, null, null, null, 0);
    }
}
