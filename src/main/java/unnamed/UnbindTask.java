/*
 * Runs one of two teardown steps by kind. Kind 0 removes one user from a ne5 connection's counter
 * under its lock. Once no users remain it unbinds the service, clears the binding fields and calls
 * d. Any other kind reaches the ne5 through a LivecastServiceConnection and removes its death link
 * and binder.
 */
package unnamed;

public final class UnbindTask extends Task2 {
    public final int kind;
    public final Object target;

    public UnbindTask(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute() {
        int b = this.kind;
        switch (b) {
            case 0:
                Object obj = ((ne5) this.target).f;
                synchronized (obj) {
                    // Example: a counter of 2 drops to 1 and the connection stays open. A counter
                    // of 1 drops to 0 and teardown runs. A counter already at 0 or below is not
                    // decremented, and teardown runs.
                    if (((ne5) this.target).l.get() <= 0 || ((ne5) this.target).l.decrementAndGet() <= 0) {
                        if (((ne5) this.target).n != null) {
                            ((ne5) this.target).b.b("Unbind from service.");
                            ((ne5) this.target).a.unbindService(((ne5) this.target).m);
                            ((ne5) this.target).g = false;
                            ((ne5) this.target).n = null;
                            ((ne5) this.target).m = null;
                        }
                        ((ne5) this.target).d();
                    } else {
                        ((ne5) this.target).b.b("Leaving the connection open for other ongoing calls.");
                    }
                }
                return;
            default:
                ne5 manager = (ne5) ((LivecastServiceConnection) this.target).b;
                manager.b.b("unlinkToDeath");
                manager.n.asBinder().unlinkToDeath(manager.k, 0);
                manager.n = null;
                manager.g = false;
                return;
        }
    }
}
