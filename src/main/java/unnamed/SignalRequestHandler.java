/*
 * Forwards a signals response to a dispatcher together with a request id. The id comes from the
 * response JSON when JSON is present, or else from the id given at construction.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzdee;
import com.google.android.gms.internal.ads.zzdrq;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalRequestHandler implements zzdee {
   public final zzdrq signals;
   public final SignalDispatcher dispatcher;
   public final String requestId;
   public final int renderMode;

   public SignalRequestHandler(zzdrq signals, SignalDispatcher dispatcher, String requestId, int renderMode) {
      this.signals = signals;
      this.dispatcher = dispatcher;
      this.requestId = requestId;
      this.renderMode = renderMode;
   }

   @Override
   public final void zzf(String message) {
   }

   @Override
   public final void zze(SignalsResponse response) {
      // Null responses and render mode 2 are ignored.
      if (response != null && this.renderMode != 2) {
         if (!TextUtils.isEmpty(response.json)) {
            String parsedRequestId = null;
            String json = response.json;

            try {
               // optString yields an empty string when the key is absent, so JSON without
               // request_id is not dispatched; for example {"request_id":"r1"} dispatches r1 with
               // that JSON.
               parsedRequestId = (new JSONObject(json)).optString("request_id");
            } catch (JSONException e) {
               AppContext.INSTANCE.exceptionReporter.zzw(e, "RenderSignals.getRequestId");
            }

            String foundRequestId = parsedRequestId;
            if (!TextUtils.isEmpty(parsedRequestId)) {
               this.dispatcher.dispatch(foundRequestId, response.json, this.signals);
            }
         } else {
            // Without JSON, the raw signals go out under the constructor's request id.
            this.dispatcher.dispatch(this.requestId, response.rawSignals, this.signals);
         }

      }
   }
}
