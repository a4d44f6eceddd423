/*
 * Every compare overload returns this without reading its arguments, so chaining further calls
 * after the outcome is decided costs nothing.
 */
package unnamed;

import java.util.Comparator;

/**
 * A {@link CompareChain} that ignores all comparisons and always results in the same
 * {@link #value}.
 */
public final class NoopComparison extends CompareChain {
  public final int value;

  public NoopComparison(int value) {
    this.value = value;
  }

  @Override
  public final CompareChain compare(int left, int right) {
    return this;
  }

  @Override
  public final CompareChain compare(long left, long right) {
    return this;
  }

  @Override
  public final CompareChain compare(Object left, Object right, Comparator comparator) {
    return this;
  }

  @Override
  public final CompareChain compareFlags(boolean left, boolean right) {
    return this;
  }

  @Override
  public final CompareChain compareFlagsReversed(boolean left, boolean right) {
    return this;
  }

  @Override
  public final int result() {
    return value;
  }
}
