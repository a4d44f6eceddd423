/*
 * Bridges a Deferred dependency to a database token provider. When the dependency becomes
 * available, handle passes it, together with the executor and listener captured at construction,
 * to one of two static helpers chosen by kind.
 */
package unnamed;

import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;

public final class TokenProviderHandler implements Deferred.DeferredHandler {
   // 0 forwards to the App Check token provider, anything else to the auth token provider.
   public final int kind;
   public final ExecutorService executor;
   public final TokenProvider.TokenChangeListener listener;

   /**
    * The executor and listener are stored as given and passed unchanged to the chosen helper on
    * every handle call.
    */
   public TokenProviderHandler(ExecutorService executorService, TokenProvider.TokenChangeListener listener, int i) {
      this.kind = i;
      this.executor = executorService;
      this.listener = listener;
   }

   @Override
   public final void handle(final Provider provider) {
      int i = this.kind;
      final ExecutorService executorService = this.executor;
      final TokenProvider.TokenChangeListener changeListener = this.listener;
      switch (i) {
         case 0: {
            AndroidAppCheckTokenProvider.d(executorService, changeListener, provider);
            return;
         }
         default: {
            AndroidAuthTokenProvider.e(executorService, changeListener, provider);
            return;
         }
      }
   }
}
