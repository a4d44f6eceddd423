/*
 * Mutable holder for a count together with a width and a height.
 */
package unnamed;

public final class SizeHolder {
    public int count;
    public float width;
    public float height;
}
