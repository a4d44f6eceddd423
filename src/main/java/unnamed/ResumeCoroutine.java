/*
 * Continuation frame that stores the resume result, flags label and re-enters
 * CallInController.checkToken with itself.
 */
package unnamed;

public final class ResumeCoroutine extends ContinuationFrame
{
   public Object result;
   public int label;
   public final CallInController coroutine;

   public ResumeCoroutine( CallInController coroutine, ContinuationFrame completion )
   {
      super( completion );
      this.coroutine = coroutine;
   }

   @Override
   public final Object invokeSuspend( Object result )
   {
      this.result = result;
      // An OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of label stay
      // intact.
      this.label |= Integer.MIN_VALUE;
      return this.coroutine.checkToken( this );
   }
}
