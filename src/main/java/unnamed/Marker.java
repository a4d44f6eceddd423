/*
 * Interface that declares nothing beyond what ResultProvider2 declares.
 */
package unnamed;

public interface Marker extends ResultProvider2 {
}
