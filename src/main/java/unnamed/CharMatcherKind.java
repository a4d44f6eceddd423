/*
 * Defines three fixed character predicates picked by an integer kind. Both matches and negate
 * switch on that kind. Any kind other than 0 or 1 takes the control-character branch.
 */
package unnamed;

public final class CharMatcherKind extends NamedValue {

    public static final CharMatcherKind ANY = new CharMatcherKind("CharMatcher.any()", 0);
    public static final CharMatcherKind ASCII = new CharMatcherKind("CharMatcher.ascii()", 1);
    public static final CharMatcherKind JAVA_ISO_CONTROL = new CharMatcherKind("CharMatcher.javaIsoControl()", 2);
    public final int kind;

    public CharMatcherKind(String name, int kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final boolean matches(char c) {
        switch (kind) {
            default:
                // Code points 0–31 and 127–159 match, so 'A' (65) fails and 0x85 passes.
                return c <= 31 || (c >= 127 && c <= 159);
            case 0:
                return true;
            case 1:
                return c <= 127;
        }
    }

    @Override
    public CharMatcher negate() {
        switch (kind) {
            default:
                return super.negate();
            case 0:
                // Kind 0 returns the shared NoneCharMatcher.NONE instance instead of the
                // superclass's generic negation.
                return NoneCharMatcher.NONE;
        }
    }
}
