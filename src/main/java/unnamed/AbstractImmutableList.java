/*
 * Base for read-only lists: a subclass supplies get and getSize, and every mutator here (add,
 * addAll, remove, set) throws UnsupportedOperationException. Equality, hashing and both index
 * searches are built only on iteration, so they depend on the iterators it creates. iterator() and
 * listIterator() start at index 0, and listIterator(int) starts at the given index. subList
 * returns a SubList over this list and the two bounds.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractImmutableList extends CollectionBase implements List {
   private static final int maxArraySize = 2147483639;
   public static final ListCompanion Companion = new ListCompanion();

   public AbstractImmutableList() {
   }

   @Override
   public abstract Object get(int index);

   @Override
   public abstract int getSize();

   @Override
   public void add(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   /**
    * Equal only to another List of the same size whose elements match pairwise under
    * MiscUtils.equalsNullSafe, so a non-List such as a Set with the same elements gives false.
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof List) {
            Collection elements = (Collection) other;
            // element-wise comparison in iteration order
            if (this.size() == elements.size()) {
               Iterator otherIterator = elements.iterator();
               Iterator<Object> iterator = this.iterator();
               // Returns true once this iterator runs out, and the equal sizes mean the other one
               // is spent too; the first pair that differs leaves the loop and falls through to
               // false.
               do {
                  if (!iterator.hasNext()) {
                     return true;
                  }
               } while (MiscUtils.equalsNullSafe(iterator.next(), otherIterator.next()));
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      Iterator<Object> iterator = this.iterator();
      int hash = 1;
      while (iterator.hasNext()) {
         Object element = iterator.next();
         // Uses the same 31-based formula as java.util.List.hashCode, so equal lists hash alike;
         // for Integers [1, 2] it gives (1*31+1)*31+2 = 994, and an empty list gives 1.
         hash = hash * 31 + (element != null ? element.hashCode() : 0);
      }
      return hash;
   }

   @Override
   public int indexOf(Object element) {
      int index = 0;
      Iterator<Object> iterator = this.iterator();

      while (iterator.hasNext()) {
         if (MiscUtils.equalsNullSafe(iterator.next(), element)) {
            return index;
         }

         ++index;
      }

      // Gives -1 when no element matches, which includes the empty list.
      return -1;
   }

   @Override
   public Iterator<Object> iterator() {
      return new ListItr(this, 0);
   }

   @Override
   public int lastIndexOf(Object element) {
      // Starts past the last element and walks backwards, so after previous() returns the match,
      // nextIndex() is its index; for [a, b, a], searching a stops at once and gives 2.
      ListIterator<Object> iterator = this.listIterator(this.size());

      do {
         if (!iterator.hasPrevious()) {
            return -1;
         }
      } while (!MiscUtils.equalsNullSafe(iterator.previous(), element));

      return iterator.nextIndex();
   }

   @Override
   public ListIterator<Object> listIterator() {
      return new ListIteratorImpl(this, 0);
   }

   @Override
   public Object remove(int index) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object set(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      return new SubList(this, fromIndex, toIndex);
   }

   @Override
   public ListIterator<Object> listIterator(int index) {
      return new ListIteratorImpl(this, index);
   }

   /**
    * The int argument is ignored, so this builds the same state as the no-argument constructor.
    */
   public AbstractImmutableList(int unused) {
   }
}
