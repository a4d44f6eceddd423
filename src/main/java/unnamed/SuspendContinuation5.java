package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that stores the value it is resumed with and calls reportAdPlayed again to continue
 * the suspended call.
 */
public final class SuspendContinuation5 extends ContinuationImpl {
  public Object result;

  public int idx;

  public final AdsService adsService;

  public SuspendContinuation5(AdsService adsService, ContinuationImpl completion) {
    super(completion);
    this.adsService = adsService;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Setting the sign bit of the label is the Kotlin state-machine signal that this continuation
    // is being resumed.
    this.idx |= Integer.MIN_VALUE;
    return this.adsService.reportAdPlayed(null, null, null, null, this);
  }
}
