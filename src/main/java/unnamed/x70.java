/*
 * A w70 matcher whose b accepts only the one stored character. c builds a z70 from that same
 * character, and toString renders it as CharMatcher.is(...).
 */
package unnamed;

public final class x70 extends w70 {
    
    public final char a;

    public x70(char a) {
        this.a = a;
    }

    @Override
    public final boolean b(char c) {
        return c == this.a;
    }

    @Override
    public final e80 c() {
        return new z70(this.a);
    }

    @Override
    public final String toString() {
        return "CharMatcher.is('" + e80.d(this.a) + "')";
    }
}
