/*
 * Callback contract with one method that produces an untyped result from a ResultSource.
 */
package unnamed;

public interface ResultProvider2 {
    Object provide(ResultSource source);
}
