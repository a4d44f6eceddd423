/*
 * Adds no members of its own; it only extends ErrorAction.
 */
package unnamed;

public interface ApiCallback2 extends ErrorAction {
}
