package unnamed;

public final class CancelAction extends Timeout2
{
    public final CancellableCall cancelable;

    public CancelAction(CancellableCall cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public final void onCancel() {
        cancelable.cancel();
    }
}
