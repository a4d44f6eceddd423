/*
 * Matches no character: matches is false for every char, negate returns the ANY matcher, and NONE
 * holds the shared instance.
 */
package unnamed;

public final class NoneCharMatcher extends CharMatcherBase {
    public static final NoneCharMatcher NONE;
    static {
        NONE = new NoneCharMatcher("CharMatcher.none()");
    }

    public NoneCharMatcher(String name) {
        super(name);
    }

    @Override
    public final boolean matches(char ch) {
        return false;
    }

    @Override
    public final AbstractCharMatcher negate() {
        return CharMatcherKind.ANY;
    }
}
