/*
 * Kotlin-style collection helpers that add or remove elements taken from iterables, sequences or
 * arrays, with an in-place conditional removal for lists. Non-Collection sources are turned into
 * lists, or walked with an iterator, before the bulk call. removeIfMatchingList compacts
 * random-access lists in place and falls back to iterator removal for the rest.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class CollectionOpsKt extends CollectionOpsBaseKt {
   /**
    * removeAll needs a Collection, so a plain Iterable is first copied into a list.
    */
   public static void removeAllElements(Iterable elements, Collection collection) {
      Iterable source = elements;
      if (!(elements instanceof Collection)) {
         source = IterableConversions.toList(elements);
      }

      collection.removeAll((Collection)source);
   }

   /**
    * An empty sequence skips removeAll entirely.
    */
   public static void removeAllSequence(Collection collection, ValueIterable elements) {
      Collection items = SequenceConversions.toList(elements);
      if (!items.isEmpty()) {
         collection.removeAll(items);
      }

   }

   public static void removeAllArray(Collection collection, Object[] elements) {
      if (elements.length != 0) {
         List list = Arrays.asList(elements);
         collection.removeAll(list);
      }

   }

   /**
    * An empty list calls ThrowingCallback.fail with "List is empty." instead of removing anything.
    */
   public static Object removeFirstOrThrow(List list) {
      if (!list.isEmpty()) {
         return list.remove(0);
      } else {
         ThrowingCallback.fail("List is empty.");
         return null;
      }
   }

   public static Object removeLastOrThrow(List list) {
      if (!list.isEmpty()) {
         return list.remove(list.size() - 1);
      } else {
         ThrowingCallback.fail("List is empty.");
         return null;
      }
   }

   public static void addAllSequence(PersistentCollection.Builder builder, ValueIterable elements) {
      Iterator iterator = elements.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         builder.add(element);
      }

   }

   public static void addAllIterable(Iterable elements, Collection collection) {
      if (elements instanceof Collection) {
         collection.addAll((Collection)elements);
      } else {
         Iterator iterator = elements.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            collection.add(element);
         }
      }

   }

   public static void addAllArray(Collection collection, Object[] elements) {
      List list = Arrays.asList(elements);
      collection.addAll(list);
   }

   /**
    * Removes each element whose predicate result equals matchValue and returns whether anything
    * was removed. The iterator must support remove.
    */
   public static final boolean removeIfMatching(Iterable iterable, UnaryCallable predicate, boolean matchValue) {
      Iterator iterator = iterable.iterator();
      boolean removed = false;

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if ((Boolean)predicate.invoke(element) == matchValue) {
            iterator.remove();
            removed = true;
         }
      }

      return removed;
   }

   /**
    * Removes the elements that match the predicate. Trace for [1, 2, 3, 4] with "is even": 1 is
    * kept at 0, 2 is skipped, 3 is written to index 1, 4 is skipped. That leaves [1, 3, 3, 4] with
    * keptCount 2, and the tail trim removes indices 3 then 2, giving [1, 3].
    */
   public static void removeIfMatchingList(UnaryCallable predicate, List list) {
      if (list instanceof RandomAccess) {
         // compact kept elements to the front, then trim the tail
         int lastIndex = list.size() - 1;
         int readIndex = 0;
         int writeIndex = 0;

         int keptCount;
         while(true) {
            keptCount = writeIndex;
            // For an empty list lastIndex is -1, so the loop exits at once with keptCount 0 and
            // nothing is trimmed.
            if (readIndex > lastIndex) {
               break;
            }

            Object element = list.get(readIndex);
            boolean keep;
            if (!(Boolean)predicate.invoke(element)) {
               keep = true;
            } else {
               keep = false;
            }

            keptCount = writeIndex;
            int currentIndex = readIndex;
            if (keep) {
               // Until the first removal the read and write positions coincide, so the set is
               // skipped.
               if (writeIndex != readIndex) {
                  list.set(writeIndex, element);
               }

               keptCount = writeIndex + 1;
               currentIndex = readIndex;
            }

            if (currentIndex == lastIndex) {
               break;
            }

            ++currentIndex;
            writeIndex = keptCount;
            readIndex = currentIndex;
         }

         if (keptCount < list.size()) {
            int removeIndex = list.size() - 1;
            // The list is trimmed from the last index down to keptCount so that no remaining
            // element has to shift.
            if (keptCount <= removeIndex) {
               while(true) {
                  list.remove(removeIndex);
                  if (removeIndex == keptCount) {
                     break;
                  }

                  --removeIndex;
               }
            }
         }
      } else {
         // A non-random-access list that is a FieldSetBase but not a MutableIterableMarker raises
         // a cast error. Any other list goes through iterator removal of the matching elements.
         if (list instanceof FieldSetBase && !(list instanceof MutableIterableMarker)) {
            CastErrors.throwCast(list, "kotlin.collections.MutableIterable");
            throw null;
         }

         removeIfMatching(list, predicate, true);
      }

   }
}
