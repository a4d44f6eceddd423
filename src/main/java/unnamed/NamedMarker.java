/*
 * Marker interface that adds no members to ActivityResultHandler.
 */
package unnamed;

public interface NamedMarker extends ActivityResultHandler {
}
