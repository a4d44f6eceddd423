package unnamed;

/**
 * Holder whose kind selects the role: 8 is the now-playing speed panel (its binding and the
 * screen), 11 the video player's speed panel (its root view and the speed label).
 */
public final class ScopeBuilder {
    public final int kind;
    public Object binding;
    public Object activity;
    public Object root;
    public Object valueView;

    public ScopeBuilder(int kind) {
        this.kind = kind;
    }
}
