/*
 * Caches the map's hash code between changes. hashCode computes it through ArrayMap once and
 * stores it, and each overridden mutator resets the cache to zero before delegating, so the next
 * hashCode call recomputes it.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class HashCachingArrayMap extends ArrayMap {
  // 0 means the hash has to be computed again.
  public int cachedHashCode;

  @Override
  public final void clear() {
    this.cachedHashCode = 0;
    super.clear();
  }

  @Override
  public final int hashCode() {
    int hash = this.cachedHashCode;
    // A map whose real hash is 0 is recomputed on every call, because 0 also marks an empty cache.
    if (hash == 0) {
      hash = super.hashCode();
      this.cachedHashCode = hash;
    }
    return hash;
  }

  @Override
  public final Object put(Object key, Object value) {
    this.cachedHashCode = 0;
    return super.put(key, value);
  }

  @Override
  public final void putAll(SimpleArrayMap map) {
    this.cachedHashCode = 0;
    super.putAll(map);
  }

  @Override
  public final Object removeAt(int index) {
    this.cachedHashCode = 0;
    return super.removeAt(index);
  }

  @Override
  public final Object setValueAt(int index, Object value) {
    this.cachedHashCode = 0;
    return super.setValueAt(index, value);
  }
}
