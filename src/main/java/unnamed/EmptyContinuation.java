/*
 * A continuation with two shared instances chosen by kind: alreadyCompleted (kind 0) throws
 * IllegalStateException from getContext and resumeWith, and emptyInstance (any other kind) reports
 * Dispatchers2.INSTANCE as its context and ignores every resumed value.
 */
package unnamed;

public final class EmptyContinuation implements Continuation2 {
    public final int kind;
    public static final EmptyContinuation alreadyCompleted = new EmptyContinuation(0);
    public static final EmptyContinuation emptyInstance = new EmptyContinuation(1);

    private final void discard(Object obj) {
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                // Only kind 0 has its own text; other kinds keep the Object default.
                return super.toString();
        }
    }

    public EmptyContinuation(int i) {
        this.kind = i;
    }

    @Override // unnamed.Continuation2
    public RunContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return Dispatchers2.INSTANCE;
        }
    }

    @Override // unnamed.Continuation2
    public void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                // Non-zero kinds accept the result and drop it.
                break;
        }
    }
}
