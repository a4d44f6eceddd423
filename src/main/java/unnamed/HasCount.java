/*
 * Anything that reports a count as an int through getCount.
 */
package unnamed;

public interface HasCount {
	public int getCount();
}
