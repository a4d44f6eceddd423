/*
 * Connects a Tasks API call back to an in-app message stream: on success or failure, it passes the
 * stored stream and the result or exception to a static InAppMessageStreamManager method.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

public final class InAppMessageForwarder implements OnSuccessListener, OnFailureListener {
   public final InAppMessageStream stream;

   public InAppMessageForwarder(InAppMessageStream stream) {
      this.stream = stream;
   }

   @Override
   public void onFailure(Exception ex) {
      InAppMessageStreamManager.f(stream, ex);
   }

   @Override
   public void onSuccess(Object result) {
      InAppMessageStreamManager.m(stream, result);
   }
}
