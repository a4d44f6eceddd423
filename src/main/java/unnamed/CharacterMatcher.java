/*
 * Adapts a char matcher to object input by unboxing a Character before calling matches, so other
 * types throw ClassCastException. Negation wraps this matcher in an ExtendedWrapper.
 */
package unnamed;

public abstract class CharacterMatcher extends PrecomputedMatcher {
    @Override // unnamed.PrecomputedMatcher
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }

    @Override // unnamed.PrecomputedMatcher
    public PrecomputedMatcher negate() {
        return new ExtendedWrapper(this);
    }
}
