/*
 * Matches a character only when both wrapped matchers accept it. The left matcher is checked
 * first, so the right one is not consulted when the left rejects.
 */
package unnamed;

public final class AndCharMatcher extends e80 {
    public final e80 left;
    public final e80 right;

    public AndCharMatcher(e80 left, e80 right) {
        this.left = left;
        if (right == null) throw new NullPointerException();
        this.right = right;
    }

    @Override
    public final boolean b(char c) {
        return left.b(c) && right.b(c);
    }

    @Override
    public final boolean apply(Object object) {
        // Unboxes the Character, so a null argument throws NullPointerException.
        return b((Character) object);
    }

    @Override
    public final String toString() {
        return "CharMatcher.and(" + left + ", " + right + ")";
    }
}
