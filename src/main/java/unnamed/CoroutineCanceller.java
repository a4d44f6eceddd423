/*
 * Job node that resumes its continuation with the unit value whenever its handler runs, whatever
 * the cause.
 */
package unnamed;

public final class CoroutineCanceller extends AbstractNode {
  public final CancellableContinuation2 continuation;

  @Override
  public boolean handlesCancelling() {
    return false;
  }

  @Override
  public void handle(Throwable cause) {
    this.continuation.resumeWith(UnitValue.INSTANCE);
  }

  public CoroutineCanceller(CancellableContinuation2 continuation) {
    this.continuation = continuation;
  }
}
