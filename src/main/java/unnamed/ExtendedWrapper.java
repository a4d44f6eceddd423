/*
 * MultiCharMatcher subclass whose two constructors only pass their argument to the superclass.
 */
package unnamed;

public final class ExtendedWrapper extends MultiCharMatcher {
    public ExtendedWrapper(CharacterMatcher wrapper) {
        super(wrapper);
    }

    public ExtendedWrapper(e80 matcher) {
        super(matcher);
    }
}
