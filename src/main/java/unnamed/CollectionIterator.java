/*
 * One iterator class with three modes, chosen by constructor. Mode 0 walks a keyed map's entries
 * and returns wrapped entries. Mode 1 walks the keys of a key-set view. Mode 2 walks a multimap's
 * value collection. Modes 0 and 1 remember the last item so remove() can clear that key's values
 * and subtract their count from the shared totalSize. Mode 2 instead keeps the collection seen at
 * construction and treats a later swap as concurrent modification.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator implements Iterator {
   /**
    * 0, 1 or 2; selects the branch taken in hasNext, next and remove.
    */
   public final int kind;
   /**
    * Mode 0 holds the value collection of the last entry, mode 1 the last entry, mode 2 the
    * delegate captured at construction. In modes 0 and 1, null means there is nothing to remove.
    */
   public Object current;
   public final Object owner;
   public final Iterator iterator;

   /**
    * A List delegate gets a list iterator, and any other collection gets a plain iterator.
    */
   public CollectionIterator(MultiMap owner) {
      this.kind = 2;
      this.owner = owner;
      Collection delegate = owner.delegate;
      this.current = delegate;
      if(delegate instanceof List) {
         this.iterator = ((List)delegate).listIterator();
      } else {
         this.iterator = delegate.iterator();
      }

   }

   /**
    * Takes a list iterator from the caller, while still recording the current delegate for the
    * modification check.
    */
   public CollectionIterator(MultiMap owner, ListIterator iterator) {
      this.kind = 2;
      this.owner = owner;
      this.current = owner.delegate;
      this.iterator = iterator;
   }

   public CollectionIterator(MapKeySetView owner, Iterator iterator) {
      this.kind = 1;
      this.iterator = iterator;
      this.owner = owner;
   }

   public CollectionIterator(KeyedMap owner) {
      this.kind = 0;
      this.owner = owner;
      this.iterator = owner.map.entrySet().iterator();
   }

   /**
    * After refreshIfEmpty, any delegate other than the captured one is reported through
    * concurrentModification.
    */
   public void checkForComodification() {
      MultiMap wrapped = (MultiMap)this.owner;
      wrapped.refreshIfEmpty();
      if(wrapped.delegate != (Collection)this.current) {
         MultiCollection.concurrentModification();
      }
   }

   @Override
   public final boolean hasNext() {
      boolean result;
      switch(this.kind) {
      case 0:
         result = this.iterator.hasNext();
         break;
      case 1:
         result = this.iterator.hasNext();
         break;
      default:
         this.checkForComodification();
         result = this.iterator.hasNext();
      }

      return result;
   }

   @Override
   public final Object next() {
      int kind = this.kind;
      Object result;
      Iterator entries;
      switch(kind) {
      case 0:
         entries = this.iterator;
         Map.Entry entry = (Map.Entry)entries.next();
         this.current = (Collection)entry.getValue();
         result = ((KeyedMap)this.owner).wrapEntry(entry);
         break;
      case 1:
         entries = this.iterator;
         Map.Entry keyEntry = (Map.Entry)entries.next();
         this.current = keyEntry;
         result = keyEntry.getKey();
         break;
      default:
         this.checkForComodification();
         result = this.iterator.next();
      }

      return result;
   }

   @Override
   public final void remove() {
      int kind = this.kind;
      boolean hasCurrent = false;
      int size;
      Iterator entries;
      switch(kind) {
      case 0:
         if((Collection)this.current != null) {
            hasCurrent = true;
         }

         // Calling remove before any next, or twice without a next between, fails here because
         // current is null.
         AppUtils.checkState(hasCurrent, "no calls to next() since the last call to remove()");
         entries = this.iterator;
         entries.remove();
         MapCountHolder counts = ((KeyedMap)this.owner).multimap;
         // The size is read before clear, so totalSize drops by the number of values removed; a
         // key holding 3 values lowers it by 3.
         size = ((Collection)this.current).size();
         counts.totalSize -= size;
         ((Collection)this.current).clear();
         // Nulling current allows only one remove per next.
         this.current = null;
         break;
      case 1:
         if((Map.Entry)this.current != null) {
            hasCurrent = true;
         }

         AppUtils.checkState(hasCurrent, "no calls to next() since the last call to remove()");
         // The values are taken from the entry before the iterator removes it, so they can still
         // be counted and cleared.
         Collection values = (Collection)((Map.Entry)this.current).getValue();
         entries = this.iterator;
         entries.remove();
         MapCountHolder keyCounts = ((MapKeySetView)this.owner).multimap;
         size = values.size();
         keyCounts.totalSize -= size;
         values.clear();
         this.current = null;
         break;
      default:
         // Removing a single value lowers the total by one, then the owner's removeIfEmpty is
         // called.
         this.iterator.remove();
         MultiMap wrapped = (MultiMap)this.owner;
         wrapped.multimap.totalSize--;
         wrapped.removeIfEmpty();
      }

   }
}
