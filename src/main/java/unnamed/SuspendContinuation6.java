/*
 * Holds the state of a suspending call run by SuspendOps.execute; on resume it stores the result,
 * sets the sign bit of label and re-enters execute with itself.
 */
package unnamed;

public final class SuspendContinuation6 extends BaseContinuation {
  public int label;
  public Object result;
  public Throwable exception;

  public SuspendContinuation6(BaseContinuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return SuspendOps.execute(null, null, null, this);
  }
}
