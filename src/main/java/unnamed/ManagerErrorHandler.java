/*
 * Writes a failed LiveRoomManager step to the error log, tagged with its kind so the failing step
 * can be told apart; nothing is retried.
 */
package unnamed;

import rx.functions.Action1;

/** The error end of LiveRoomManager's Rx steps: logged. */
public final class ManagerErrorHandler implements Action1 {
    public final LiveRoomManager manager;
    public final int kind;

    public ManagerErrorHandler(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void call(Object error) {
        Logger4.error("live room step (" + kind + ") error: " + error);
    }
}
