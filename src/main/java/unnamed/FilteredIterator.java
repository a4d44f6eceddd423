/*
 * Lazily yields only those elements of an underlying iterator that pass a test, one per
 * computeNext call. One constructor tests each element with a predicate. The other walks a filter
 * source's iterable and keeps the elements its other collection contains.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends AbstractIterator {
   public final int switching_field;
   public final Iterator iterator;
   public final Object source;

   public FilteredIterator(FilterSource filterSource) {
      this.switching_field = 1;
      this.source = filterSource;
      this.iterator = filterSource.iterable.iterator();
   }

   @Override
   public final Object computeNext() {
      switch(this.switching_field) {
      case 0:
         // Failing elements are consumed and dropped, and the next call resumes after the last
         // match.
         while(this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if(((Predicate)this.source).apply(next)) {
               return next;
            }
         }

         // no further element matches: mark the iterator as done
         this.state = 3;
         return null;
      default:
         while(this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if(((FilterSource)this.source).other.contains(next)) {
               return next;
            }
         }

         // Same end-of-data signal as the predicate branch.
         this.state = 3;
         return null;
      }
   }

   public FilteredIterator(Iterator iterator, Predicate predicate) {
      this.switching_field = 0;
      this.iterator = iterator;
      this.source = predicate;
   }
}
