package unnamed;

public final class CancelCheckRunnable implements Runnable {
    public final AbstractFuture owner;
    public final ListenableFuture future;

    public CancelCheckRunnable(AbstractFuture abstractFuture, ListenableFuture listenableFuture) {
        this.owner = abstractFuture;
        this.future = listenableFuture;
    }

    // Completes the owner with the delegate's value if the owner is still waiting on this runnable.
    @Override
    public final void run() {
        AbstractFuture abstractFuture = this.owner;
        // The delegate's value is copied only while the owner still holds this runnable. The
        // compare-and-set lets exactly one completer win any race.
        if (abstractFuture.value == this) {
            Object obj = AbstractFuture.getFutureValue(this.future);
            if (AbstractFuture.ATOMIC_HELPER.casValue(abstractFuture, this, obj)) {
                AbstractFuture.complete(abstractFuture, false);
            }
        }
    }
}
