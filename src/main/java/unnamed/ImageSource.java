/*
 * Marker interface that adds no members to BaseImageSource.
 */
package unnamed;

public interface ImageSource extends BaseImageSource {
}
