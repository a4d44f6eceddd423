/*
 * View binding that holds a root RelativeLayout, a ProgressBar and a WebView; getRoot returns
 * rootLayout in every mode.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final int mode;
    /**
     * Returned by getRoot for every mode value, so mode never changes the root.
     */
    public final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebViewBinding(RelativeLayout rootLayout, ProgressBar progressBar, WebView webView, int mode) {
        this.mode = mode;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        switch (this.mode) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
