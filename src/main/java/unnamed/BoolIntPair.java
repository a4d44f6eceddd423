/*
 * Immutable pair of a flag and a count. EMPTY holds false and zero.
 */
package unnamed;

public final class BoolIntPair {
  public static final BoolIntPair EMPTY = new BoolIntPair(false, 0);

  public final boolean enabled;

  public final int count;

  public BoolIntPair(boolean enabled, int count) {
    this.enabled = enabled;
    this.count = count;
  }
}
