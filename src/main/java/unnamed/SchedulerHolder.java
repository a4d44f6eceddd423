/*
 * Reads the main-thread scheduler once when the class is initialized and keeps it in a static
 * field.
 */
package unnamed;

public abstract class SchedulerHolder {
   public static final Scheduler scheduler;

   static {
      Scheduler mainScheduler;
      try {
         mainScheduler = MainThreadExecutor.mainScheduler;
         if (mainScheduler == null) {
            // A null scheduler makes class initialization fail, so every later access to this
            // class fails too.
            throw new NullPointerException("Scheduler Callable returned null");
         }
      } catch (Throwable error) {
         ExceptionHelper.rethrow(error);
         throw null;
      }
      scheduler = mainScheduler;
   }
}
