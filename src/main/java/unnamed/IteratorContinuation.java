/*
 * Holds the saved state of a suspended HkdfKeyDerivation.run call (iterator, last result and
 * resume label) and passes itself back to run when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl
{
    public Iterator iterator;
    public Object result;
    public int label;
    
    public IteratorContinuation(final Continuation continuation3) {
        super(continuation3);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the label so the resumed call continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return HkdfKeyDerivation.run(null, this);
    }
}
