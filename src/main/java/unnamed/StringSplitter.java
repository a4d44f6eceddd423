/*
 * Splits text into strings using a MatchFinder strategy chosen by the factory methods, one for a
 * single character and one for a longer separator. splitToList asks the strategy for an iterator
 * over the pieces and copies them into an unmodifiable list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StringSplitter {
    public final CharFilter defaults;
    public final int limit;
    public final MatchFinder strategy;

    public StringSplitter(final MatchFinder paramStrategy) {
        this.strategy = paramStrategy;
        this.defaults = NoneCharMatcher.NONE;
        // No limit on the number of pieces.
        this.limit = Integer.MAX_VALUE;
    }

    public static StringSplitter ofChar(char paramChar) {
        SingleCharMatcher matcher = new SingleCharMatcher(paramChar);
        return new StringSplitter(new ApiSessionHandler(matcher));
    }

    public static StringSplitter ofString(String paramString) {
        // An empty separator is rejected before any splitter is built.
        AppUtils.checkArgument(paramString.length() != 0,
                "The separator may not be the empty string.");

        // A one-character separator is handed to the single-character path instead of the string
        // matcher.
        if (paramString.length() == 1) {
            return ofChar(paramString.charAt(0));
        }

        return new StringSplitter(new ConsumeParams(paramString, 3));
    }

    public List splitToList(CharSequence paramCharSequence) {
        // getClass() throws NullPointerException on null input before any matching starts.
        paramCharSequence.getClass();

        Iterator matchIterator = this.strategy.findMatches(this, paramCharSequence);
        ArrayList list;

        // The iterator from findMatches is cast to MatchIterator, so the strategy must return one.
        for (list = new ArrayList(); ((MatchIterator) matchIterator).hasNext(); ) {
            list.add((String) ((MatchIterator) matchIterator).next());
        }

        // Callers get a read-only list; adding or removing throws UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }

}
