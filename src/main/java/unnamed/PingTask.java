/*
 * Timeout whose expiry closes its stream and schedules a ping on the connection's writer queue,
 * skipping the ping while an earlier one has no pong yet.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTask extends Timeout2 {
   public final StreamWindow2 owner;

   public PingTask(StreamWindow2 owner) {
      this.owner = owner;
   }

   // Cancels the stream and sends a ping unless one is still awaiting its pong
   @Override
   public final void timedOut() {
      owner.closeLater(9);
      ConnectionHandler connection = owner.connection;
      // The counters are read and bumped under the connection lock. With 4 pings sent and 3 pongs
      // received, one ping is outstanding, so no new ping is sent.
      synchronized(connection) {
         long pongs = connection.pongsReceived;
         long pings = connection.pingsSent;
         if(pongs < pings) {
            return;
         }

         connection.pingsSent = pings + 1L;
         // The pong is due within one second (1,000,000,000 ns) of now.
         connection.pingDeadlineNanos = System.nanoTime() + 1000000000L;
      }

      TaskScheduler queue = connection.writerQueue;
      String name = BuilderUtils.appendAll(new StringBuilder(), connection.name, " ping");
      queue.schedule(new PingRunnable(name, connection), 0L);
   }

   /**
    * Turns an expired timeout, reported by exit(), into a SocketTimeoutException.
    */
   public final void throwIfTimedOut() throws SocketTimeoutException {
      if(this.exit()) {
         throw new SocketTimeoutException("timeout");
      }
   }
}
