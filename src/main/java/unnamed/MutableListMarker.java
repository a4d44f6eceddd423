/*
 * Marker interface that adds no members to FieldSetBase.
 */
package unnamed;

public interface MutableListMarker extends FieldSetBase {
}
