/*
 * Resumes the suspended loadAllMusicTags call on its owner by storing the result, setting the top
 * bit of label, then calling back in with itself.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final NoiseRepository owner;

   public ResumableContinuation(NoiseRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadAllMusicTags(this);
   }
}
