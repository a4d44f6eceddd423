/*
 * Continuation frame for a suspended ImageRequestExecutor.execute call. Its fields hold the label
 * and saved state of the call, and resuming re-enters execute with this frame.
 */
package unnamed;

public final class SuspendCall extends xk0 {
   public int label;
   public Object result;
   public int resultFlags;

   public SignalConfig stateB;
   public Painter2 stateC;
   public Object stateD;
   public ImageRequestOptions stateE;
   public RequestCallback stateF;

   public ImageRequestExecutor owner;

   public final ImageRequestExecutor target;

   public SuspendCall(ImageRequestExecutor executor, xk0 completion) {
      super(completion);
      this.target = executor;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the sign bit of resultFlags before re-entering execute, passing null for every
      // argument and this frame last.
      this.resultFlags |= Integer.MIN_VALUE;
      return this.target.execute(null, null, null, null, null, this);
   }
}
