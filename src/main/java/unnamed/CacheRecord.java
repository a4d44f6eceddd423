/*
 * Holds an id, a name and a raw HashSet of items in final fields that the constructor assigns
 * once.
 */
package unnamed;

import java.util.HashSet;

public final class CacheRecord {
   public final Long id;
   public final String name;
   public final HashSet items;

   public CacheRecord(Long id, String name, HashSet items) {
      this.id = id;
      this.name = name;
      this.items = items;
   }
}
