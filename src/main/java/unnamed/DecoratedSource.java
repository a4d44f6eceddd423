/*
 * Marker interface that adds no members to BaseSource.
 */
package unnamed;

public interface DecoratedSource extends BaseSource {
}
