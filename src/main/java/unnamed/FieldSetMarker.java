/*
 * Marker type that adds no members to FieldSetBase and only names a subtype.
 */
package unnamed;

public interface FieldSetMarker extends FieldSetBase {
}
