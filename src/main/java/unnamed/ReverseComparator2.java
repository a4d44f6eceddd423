/*
 * Ordering that reverses another one by swapping the arguments of each comparison. Reversing it
 * again returns the wrapped ordering instead of adding another layer.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseComparator2 extends BaseOrdering implements Serializable {
  public final BaseOrdering comparator;

  @Override
  public BaseOrdering reverse() {
    return this.comparator;
  }

  @Override
  public int compare(Object a, Object b) {
    return this.comparator.compare(b, a);
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ReverseComparator2) {
      ReverseComparator2 that = (ReverseComparator2) object;
      return this.comparator.equals(that.comparator);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Negating the hash makes it differ from the wrapped ordering's hash unless that hash is zero,
    // while equal wrappers still produce equal hashes.
    return -this.comparator.hashCode();
  }

  @Override
  public String toString() {
    return this.comparator + ".reverse()";
  }

  public ReverseComparator2(BaseOrdering forward) {
    super(0);
    this.comparator = forward;
  }
}
