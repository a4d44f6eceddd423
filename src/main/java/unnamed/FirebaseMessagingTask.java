/*
 * Runs one of two static FirebaseMessaging methods on the stored instance, picked by the type
 * code, so the call can be posted as a Runnable.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final FirebaseMessaging kind;
    public final int type;

    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, int i) {
        this.type = i;
        this.kind = firebaseMessaging;
    }

    @Override
    public final void run() {
        int i = this.type;
        FirebaseMessaging firebaseMessaging = this.kind;
        switch (i) {
            case 0:
                FirebaseMessaging.e(firebaseMessaging);
                return;
            // Any type other than 0 takes this branch.
            default:
                FirebaseMessaging.b(firebaseMessaging);
                return;
        }
    }
}
