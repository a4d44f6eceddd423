/*
 * Finds the matches of a Splitter in a character sequence and returns them as an iterator.
 */
package unnamed;

import java.util.Iterator;

public interface MatchFinder {
    Iterator findMatches(Splitter splitter, CharSequence charSequence);
}
