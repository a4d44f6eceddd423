/*
 * Tracks a keep-alive cycle for a transport. It uses an int state from 1 to 6, a stopwatch
 * restarted on each inbound data, and scheduled futures for a ping and an idle timeout. Transport
 * events call the synchronized on* methods, which move the state and schedule or cancel the ping
 * on the shared scheduler. The two TaskHolder fields wrap the runnables that the scheduler runs.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class KeepAliveManager {
   public final TypedDelegate transport;
   public final ScheduledExecutorService scheduler;
   public final long keepAliveTimeNanos;
   public final long keepAliveTimeoutNanos;
   public final Stopwatch stopwatch;
   /**
    * Starts at 1. onTransportShutdown sets it to 6, and once it is 6 no method here changes it
    * again.
    */
   public int state;
   public ScheduledFuture<?> pingFuture;
   public ScheduledFuture<?> idleFuture;
   public final TaskHolder timeoutTask = new TaskHolder(new KeepAliveRunnable(this, 0));
   public final TaskHolder pingTask = new TaskHolder(new KeepAliveRunnable(this, 1));

   public KeepAliveManager(TypedDelegate transport2, ScheduledExecutorService scheduler2, long keepAliveTimeNanos2, long keepAliveTimeoutNanos2) {
      this.stopwatch = new Stopwatch();
      this.state = 1;
      this.transport = transport2;
      AppUtils.checkNotNullWithMessage(scheduler2, "scheduler");
      this.scheduler = scheduler2;
      this.keepAliveTimeNanos = keepAliveTimeNanos2;
      this.keepAliveTimeoutNanos = keepAliveTimeoutNanos2;
      // The stopwatch is reset and started, so elapsed time counts from construction until the
      // first data arrives.
      this.stopwatch.running = false;
      this.stopwatch.start();
   }

   public synchronized void onTransportStarted() {
   }

   /**
    * Each inbound data restarts the stopwatch. State 2 moves to 3. States 4 and 5 cancel the idle
    * future, then 5 returns to 1 and 4 moves to 2 and schedules a fresh ping after the full
    * keep-alive time. Other states change nothing.
    */
   public synchronized void onDataReceived() {
      this.stopwatch.running = false;
      this.stopwatch.start();
      int savedState = this.state;
      if (savedState == 2) {
         this.state = 3;
         return;
      }
      if (savedState != 4 && savedState != 5) {
         return;
      }
      if (this.idleFuture != null) {
         this.idleFuture.cancel(false);
      }
      if (this.state == 5) {
         this.state = 1;
         return;
      }
      this.state = 2;
      // Throws if a ping is still scheduled when this path tries to schedule a new one.
      AppUtils.checkState(this.pingFuture == null, "There should be no outstanding pingFuture");
      this.pingFuture = this.scheduler.schedule(this.pingTask, this.keepAliveTimeNanos, TimeUnit.NANOSECONDS);
   }

   public synchronized void onTransportIdle() {
      int i = this.state;
      // Becoming idle in state 2 or 3 drops back to 1. State 4 moves to 5.
      if (i == 2 || i == 3) {
         this.state = 1;
      }
      if (this.state == 4) {
         this.state = 5;
      }
   }

   public synchronized void onTransportActive() {
      int i = this.state;
      if (i == 1) {
         this.state = 2;
         if (this.pingFuture == null) {
            // The delay counts time already passed since the last data. For example, a keep-alive
            // time of 10 s with 4 s elapsed schedules the ping in 6 s.
            this.pingFuture = this.scheduler.schedule(this.pingTask, this.keepAliveTimeNanos - this.stopwatch.elapsedNanos(), TimeUnit.NANOSECONDS);
         }
      } else if (i == 5) {
         this.state = 4;
      }
   }

   public synchronized void onTransportShutdown() {
      // Repeated shutdown calls do nothing after the first.
      if (this.state != 6) {
         this.state = 6;
         if (this.idleFuture != null) {
            this.idleFuture.cancel(false);
         }
         if (this.pingFuture != null) {
            this.pingFuture.cancel(false);
            // Only the ping future is cleared to null. The idle future is cancelled but kept.
            this.pingFuture = null;
         }
      }
   }
}
