/*
 * Immutable hash set backed by two arrays: elements holds the members in order for iteration,
 * copying and list views, while table is an open-addressed hash table used only by contains. count
 * bounds how much of elements is exposed, and mask keeps probe indexes inside table. The hash code
 * is supplied to the constructor and returned as is.
 */
package unnamed;

public final class ImmutableSmallSet extends CollectionBase2 {
   public static final ImmutableSmallSet EMPTY;
   public static final Object[] EMPTY_ARRAY;
   public final transient Object[] elements;
   public final transient int cachedHashCode;
   public final transient Object[] table;
   public final transient int mask;
   public final transient int count;

   static {
      Object[] objArr = new Object[0];
      EMPTY_ARRAY = objArr;
      // The empty set shares one zero-length array for both elements and table.
      EMPTY = new ImmutableSmallSet(objArr, 0, objArr, 0, 0);
   }

   public ImmutableSmallSet(Object[] elements, int cachedHashCode, Object[] table, int mask, int count) {
      this.elements = elements;
      this.cachedHashCode = cachedHashCode;
      this.table = table;
      this.mask = mask;
      this.count = count;
   }

   @Override
   public final int copyToArray(int offset, Object[] objArr) {
      Object[] objArr2 = this.elements;
      int size = this.count;
      System.arraycopy(objArr2, 0, objArr, offset, size);
      return offset + size;
   }

   @Override
   public final Object[] rawElements() {
      return this.elements;
   }

   @Override
   public final boolean contains(Object obj) {
      Object[] objArr = this.table;
      int length = objArr.length;
      // Null is never a member, and a zero-length table holds nothing, so both cases return false
      // without hashing.
      if (obj == null || length == 0) {
         return false;
      }
      // Open addressing with linear probing over the hash table.
      int index = Analytics.smearedHash(obj);
      while (true) {
         index &= this.mask;
         Object candidate = objArr[index];
         // Probing stops only at a match or an empty slot, so the table must keep at least one
         // null entry.
         if (candidate == null) {
            return false;
         }
         if (candidate.equals(obj)) {
            return true;
         }
         index++;
      }
   }

   @Override
   public final int rawEnd() {
      return this.count;
   }

   @Override
   public final int rawStart() {
      return 0;
   }

   @Override
   public final boolean isView() {
      return false;
   }

   @Override
   public final ReadOnlyIterator iterator() {
      return asList().listIterator(0);
   }

   @Override
   public final int hashCode() {
      return this.cachedHashCode;
   }

   @Override
   public final ReadOnlyList buildList() {
      Object[] objArr = this.elements;
      return ReadOnlyList.ofArray(this.count, objArr);
   }

   @Override
   public final int size() {
      return this.count;
   }
}
