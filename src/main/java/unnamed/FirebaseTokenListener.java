/*
 * Adapts one FirebaseMessaging instance to two callbacks, passing each new token, and each
 * successful task result, to a static FirebaseMessaging helper together with that instance.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTokenListener implements FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener {
    public final FirebaseMessaging messaging;

    public FirebaseTokenListener(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }

    @Override
    public void onNewToken(String str) {
        FirebaseMessaging.i(this.messaging, str);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // The result is cast to MessagingTopicsSubscriber, so this listener suits only tasks that
        // produce one; any other result type throws ClassCastException.
        FirebaseMessaging.j(this.messaging, (MessagingTopicsSubscriber) obj);
    }
}
