/*
 * Marker interface that adds no members to MutableRandomAccessList.
 */
package unnamed;

public interface CombinedDataMarker extends MutableRandomAccessList {

}
