/*
 * A MatcherBase with one test deciding whether an object is accepted.
 */
package unnamed;

public interface Matcher2 extends MatcherBase {
    boolean accepts(Object obj);
}
