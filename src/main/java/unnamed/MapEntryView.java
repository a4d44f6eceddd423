/*
 * A live Map.Entry for one key of a te0 map. It caches the key's slot index and revalidates it
 * before each access, because the map may have moved or removed entries since the entry was made.
 * When c() returns a delegate map, reads and writes go straight to it by key and skip the index.
 */
package unnamed;

import java.util.Map;

public final class MapEntryView extends b2 {
   public final te0 map;
   public final Object key;
   public int index;

   public MapEntryView(te0 map, int index) {
      super(0);
      this.map = map;
      Object notFound = te0.n;
      // The key is read once, from the j() array at the given slot, and stays fixed for the
      // entry's lifetime. Only the index is refreshed.
      this.key = map.j()[index];
      this.index = index;
   }

   public final void updateIndex() {
      int index = this.index;
      Object key = this.key;
      te0 map = this.map;
      boolean valid;
      // The cached slot is trusted only if it is not -1, lies within the current size, and still
      // holds a key equal to ours. Otherwise the key is looked up again through e(key), which may
      // yield -1.
      if (index != -1 && index < map.size() && AppUtils2.equalsOrSame(key, map.j()[this.index])) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         Object notFound = te0.n;
         this.index = map.e(key);
      }

   }

   @Override
   public Object getKey() {
      return this.key;
   }

   @Override
   public Object getValue() {
      te0 map = this.map;
      Map delegate = map.c();
      if (delegate != null) {
         return delegate.get(this.key);
      } else {
         this.updateIndex();
         int index = this.index;
         // Returns null once the key is no longer in the map.
         return index == -1 ? null : map.l()[index];
      }
   }

   @Override
   public Object setValue(Object value) {
      te0 map = this.map;
      Map delegate = map.c();
      Object key = this.key;
      if (delegate != null) {
         return delegate.put(key, value);
      } else {
         this.updateIndex();
         int index = this.index;
         if (index == -1) {
            // If the key was removed after this entry was made, put re-inserts it and null is
            // returned. The index is left at -1, and the next updateIndex finds the new slot.
            map.put(key, value);
            return null;
         } else {
            Object previous = map.l()[index];
            index = this.index;
            map.l()[index] = value;
            return previous;
         }
      }
   }
}
