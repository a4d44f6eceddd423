/*
 * Drives the progress bar of the hosting web view activity and intercepts navigation from its
 * page. Page start shows the bar, while page finish and both error callbacks hide it. An error on
 * the home URL itself swaps in a bundled error page. shouldOverrideUrlLoading first handles a
 * custom refresh URL, then a payment-success URL, then an action query parameter that posts an
 * EventBus event and closes the activity; any other URL gets the default WebViewClient handling.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import org.greenrobot.eventbus.EventBus;

public final class CommonWebViewClient extends WebViewClient {
   public final CommonWebViewActivity activity;
   public final WebView webView;
   /**
    * Compared with failing URLs to decide when to show the error page, and loaded again on
    * refresh.
    */
   public final String homeUrl;

   public CommonWebViewClient(CommonWebViewActivity activity, WebView webView, String homeUrl) {
      this.activity = activity;
      this.webView = webView;
      this.homeUrl = homeUrl;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      Logger.debug("common web view ==onPageFinished=");
      this.activity.binding.progressBar.setVisibility(View.GONE);
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      Logger.debug("common web view ==onPageStarted=");
      this.activity.binding.progressBar.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      String format = "common web view ==onReceivedError: error desc = %s, error code = %d, request url = %s";
      Object[] args = new Object[3];
      // Each log argument is null-guarded because the error and request may be null.
      CharSequence description = null;
      if (error != null) {
         description = error.getDescription();
      }

      args[0] = description;
      Integer errorCode = null;
      if (error != null) {
         errorCode = error.getErrorCode();
      }

      args[1] = errorCode;
      Uri requestUrl = null;
      if (request != null) {
         requestUrl = request.getUrl();
      }

      args[2] = requestUrl;
      Logger.debug(format, args);
      this.activity.binding.progressBar.setVisibility(View.GONE);
      if (request != null) {
         requestUrl = request.getUrl();
      } else {
         requestUrl = null;
      }

      // String.valueOf turns a null URL into the text "null", so the comparison just fails. Only a
      // failed load of homeUrl itself, not of some other resource, brings up the error page.
      if (String.valueOf(requestUrl).equals(this.homeUrl)) {
         Logger.debug("common web view ===loadError===");
         this.webView.loadUrl("file:///android_asset/errorpage/error.html");
      }

   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      Logger.debug("common web view =======url = " + url);
      // Returning true keeps the WebView from trying to load the custom-scheme URL and reloads
      // homeUrl in its place.
      if ("elrinix://refresh".equals(url)) {
         if (view != null) {
            view.loadUrl(this.homeUrl);
         }

         return true;
      } else {
         CommonWebViewActivity activity = this.activity;
         if (url != null) {
            // Case-sensitive substring match anywhere in the URL; result code 1000 hands the
            // success back to the activity that started this one.
            boolean paymentSucceeded = StringsKt.contains(url, "payment/success", false);
            if (paymentSucceeded) {
               AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.payment_success));
               activity.setResult(1000);
               activity.finish();
               return true;
            }
         }

         try {
            // Uri.parse throws on a null url, so a null url is caught below and ends in default
            // handling.
            String action = Uri.parse(url).getQueryParameter("action");
            // Both recognised actions post their event first, then close the activity with the
            // exit transition.
            if ("aiEditReturn".equalsIgnoreCase(action) || "appUpgradeReturn".equalsIgnoreCase(action)) {
               if ("aiEditReturn".equalsIgnoreCase(action)) {
                  EventBus.getDefault().post(new PodcastUiHelper(12));
               } else if ("appUpgradeReturn".equalsIgnoreCase(action)) {
                  EventBus.getDefault().post(new AppUpgradeEvent());
               }

               activity.finish();
               AppUtils2.overrideExitTransition(activity);
               return true;
            }

            if ("".equalsIgnoreCase(action)) {
               activity.finish();
               AppUtils2.overrideExitTransition(activity);
               return true;
            }
         } catch (Exception e) {
            Logger.error("error: %s", e);
         }

         return super.shouldOverrideUrlLoading(view, url);
      }
   }

   @Override
   public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      Logger.debug("common web view ==onReceivedError: error desc = %s, error code = %d", failingUrl, errorCode);
      this.activity.binding.progressBar.setVisibility(View.GONE);
      if (StringsKt.equals(this.homeUrl, failingUrl, true)) {
         Logger.debug("common web view ===loadError===");
         this.webView.loadUrl("file:///android_asset/errorpage/error.html");
      }

   }
}
