/*
 * Marker implementation with no state or behavior, for places needing any Marker.
 */
package unnamed;

public final class EmptyMarker implements Marker {
}
