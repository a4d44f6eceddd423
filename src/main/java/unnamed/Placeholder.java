/*
 * An empty subclass of ChainHolder that adds no members and behaves exactly like its parent.
 */
package unnamed;

public final class Placeholder extends ChainHolder {
}
