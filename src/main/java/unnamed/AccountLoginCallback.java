package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The login broadcast (a log-in, sign-up or guest upgrade) reloads the account tab's profile:
 * EventReceiver's branch [kind] (0).
 */
public final class AccountLoginCallback extends BroadcastReceiver {
    public final AccountFragment fragment;
    public final int kind;

    public AccountLoginCallback(AccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger4.debug("account: login broadcast, guest upgrade = %b", intent.getBooleanExtra("is_guest_upgrade", false));
        new EventReceiver(kind, fragment, false).onReceive(context, intent);
    }
}
