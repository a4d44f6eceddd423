/*
 * Two-outcome callback: onSuccess, or onFailure2 with an Agora ErrorInfo.
 */
package unnamed;

import io.agora.rtm.ErrorInfo;

public interface RtmSendCallback {
   void onFailure2(ErrorInfo errorInfo);

   void onSuccess();
}
