/*
 * Caches the first value its delegate returns, using double-checked locking on a volatile flag.
 * The value and lock are transient, and readResolve swaps in a fresh, empty memoizer, so a
 * deserialized copy computes its value again.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements ObjectSupplier, Serializable {
   public transient volatile boolean initialized;
   public transient Object value;
   public final transient Object lock = new Object();
   public final ObjectSupplier delegate;

   public MemoizingSupplier(ObjectSupplier delegate) {
      this.delegate = delegate;
   }

   // Transient fields are not restored, so rebuild through the constructor to get a lock.
   private Object readResolve() {
      return new MemoizingSupplier(this.delegate);
   }

   @Override
   public final Object get() {
      if (!this.initialized) {
         Object lock = this.lock;
         synchronized (lock) {
            if (!this.initialized) {
               // The value is written before the volatile flag, so a thread that sees the flag set
               // also sees the value; if the delegate throws, the flag stays false and the next
               // get retries.
               Object t = this.value = this.delegate.get();
               this.initialized = true;
               return t;
            }
         }
      }

      return this.value;
   }

   @Override
   public final String toString() {
      return SharedUtils.appendPair(new StringBuilder("Suppliers.memoize("),
              this.initialized ? SharedUtils.appendPair(new StringBuilder("<supplier that returned "), this.value, ">") : this.delegate, ")");
   }
}
