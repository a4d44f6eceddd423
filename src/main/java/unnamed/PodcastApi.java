/*
 * Declares an empty interface that only extends MutableRandomAccessList.
 */
package unnamed;

public interface PodcastApi extends MutableRandomAccessList {
}
