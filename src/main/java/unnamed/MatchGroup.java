/*
 * An immutable pair of a matched string and its range, compared and hashed by both fields.
 */
package unnamed;

public final class MatchGroup {
  public final String value;

  public final z72 range;

  public MatchGroup(String value, z72 range) {
    this.value = value;
    this.range = range;
  }

  @Override
  public final String toString() {
    return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
  }

  @Override
  public final int hashCode() {
    // Combines the fields as 31 × value hash + range hash; for example, hashes 2 and 5 give 67.
    int result = this.value.hashCode() * 31;
    return this.range.hashCode() + result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof MatchGroup) {
        MatchGroup group = (MatchGroup) other;
        if (this.value.equals(group.value) && this.range.equals(group.range)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
