/*
 * Joins CallbackBase and DataSource2 into one type without adding members.
 */
package unnamed;

public interface CompositeCallback extends CallbackBase, DataSource2 {
}
