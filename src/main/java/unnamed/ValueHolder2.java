/*
 * Subtype of BaseHolder that adds no members of its own.
 */
package unnamed;

public interface ValueHolder2 extends BaseHolder {
}
