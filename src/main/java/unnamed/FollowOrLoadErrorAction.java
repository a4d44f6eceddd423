/*
 * RxJava error callback for a LiveTaskViewModel, where kind picks the reaction. 0 resets the
 * following state to false and logs. Any other value clears the live room list, logs, and hands
 * the throwable's localized message to the toast helper.
 */
package unnamed;

import rx.functions.Action1;

public final class FollowOrLoadErrorAction implements Action1 {
    // 0: following the host failed; otherwise: loading the live room list failed
    public final int kind;
    public final LiveTaskViewModel owner;


    public FollowOrLoadErrorAction(LiveTaskViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void call(Object o) {
        final LiveTaskViewModel viewModel = owner;
        // Any argument that is not a Throwable fails this cast with ClassCastException.
        final Throwable throwable = (Throwable) o;
        switch (kind) {
            case 0:
                viewModel.followingState().setValue(false);
                Logger4.error("follow host error = " + throwable);
                return;
            default:
                viewModel.liveRoomList.setValue(null);
                Logger4.error("request live room list error: " + throwable);
                String message = throwable.getLocalizedMessage();
                AppUtils2.showToastIfNotNull(viewModel.getApplication(), message);
                return;
        }
    }
}
