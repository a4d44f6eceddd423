package unnamed;

import rx.functions.Action1;

/**
 * The error end of an Rx subscription whose failure is only logged; kind tells the call sites
 * apart.
 */
public final class ErrorLogger implements Action1 {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object error) {
        Logger4.error("error (" + kind + "): " + error);
    }
}
