/*
 * Computes a wall-clock deadline for the next retry. The delay grows with the multiplier field and
 * stays within registry-supplied initial and maximum values.
 */
package unnamed;

public final class BackoffTimer {
   public long deadlineMillis;
   public int multiplier;
   public final TimerHost owner;

   public BackoffTimer(TimerHost owner) {
      this.owner = owner;
      this.multiplier = 1;
      this.deadlineMillis = this.computeNextDelay();
   }

   /**
    * With multiplier 3, initial 1000 and maximum 60000, the loop runs twice and returns now plus
    * 4000 ms. With multiplier 1, as set in the constructor, it returns now plus the initial delay.
    */
   public final long computeNextDelay() {
      TimerHost owner = this.owner;
      ErrorReporter.checkNotNull(owner);
      long delay = (Long)ListRegistry.initialBackoff.get(null);
      long maxDelay = (Long)ListRegistry.maxBackoff.get(null);

      // Double the delay for each further attempt, capped at the maximum
      for(int attempt = 1; attempt < this.multiplier && delay < maxDelay; delay += delay) {
         ++attempt;
      }

      ((ClockSource)owner.getClock()).getClass();
      return System.currentTimeMillis() + Math.min(delay, maxDelay);
   }
}
