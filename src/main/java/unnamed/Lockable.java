/*
 * Mutex contract keyed by an owner object: suspend to lock, try without waiting, unlock, and ask
 * whether it is held or locked.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Lockable {
   LockSelectClause getOnLock();

   Object lock(Object owner, Continuation continuation);

   boolean holdsLock(Object owner);

   boolean tryLock(Object owner);

   void unlock(Object owner);

   boolean isLocked();


}
