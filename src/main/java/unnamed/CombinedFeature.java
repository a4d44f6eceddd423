/*
 * Joins QueueFuseable and Disposable into one type and adds no members.
 */
package unnamed;

public interface CombinedFeature extends QueueFuseable, Disposable {
}
