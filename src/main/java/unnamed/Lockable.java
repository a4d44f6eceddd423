package unnamed;

public interface Lockable {
   LockSelectClause getOnLock();

   Object lock(Object owner, Continuation3 continuation);

   boolean holdsLock(Object owner);

   boolean tryLock(Object owner);

   void unlock(Object owner);

   boolean isLocked();


}
