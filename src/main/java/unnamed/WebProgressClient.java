/*
 * Links a web page's loading progress to the progress bar of CommonWebViewActivity. While progress
 * is below 100, the bar shows the value and stays visible; at 100 it is hidden. The activity's
 * binding must be set before the first progress event; otherwise each path throws
 * UninitializedPropertyAccessException naming mBinding.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;

public final class WebProgressClient extends WebChromeClient {
    public final CommonWebViewActivity activity;

    public WebProgressClient(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        Object[] objArr = {Integer.valueOf(i)};
        Logger3.d("on progress changed: %d", objArr);
        CommonWebViewActivity commonWebViewActivity = this.activity;
        // For example, 42 sets the bar to 42 and shows it, and 100 hides it without updating the
        // value.
        if (i < 100) {
            WebViewBinding webViewBinding = commonWebViewActivity.binding;
            if (webViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            webViewBinding.progressBar.setProgress(i);
            WebViewBinding webViewBinding2 = commonWebViewActivity.binding;
            if (webViewBinding2 != null) {
                webViewBinding2.progressBar.setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        WebViewBinding webViewBinding3 = commonWebViewActivity.binding;
        if (webViewBinding3 != null) {
            webViewBinding3.progressBar.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
