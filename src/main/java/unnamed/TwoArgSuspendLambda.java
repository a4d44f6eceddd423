/*
 * Base class for restricted suspend lambdas with two arguments. getArity always reports 2.
 * toString goes through LambdaRenderer when no completion is attached and defers to the parent's
 * toString otherwise.
 */
package unnamed;

public abstract class TwoArgSuspendLambda extends RestrictedSuspendContinuation implements FunctionWithArity {
    private final int arity;

    public TwoArgSuspendLambda(Continuation3 completion) {
        super(completion);
        this.arity = 2;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            ReflectionSupport.factory.getClass();

            return LambdaRenderer.render(this);
        } else {
            return super.toString();
        }
    }

}
