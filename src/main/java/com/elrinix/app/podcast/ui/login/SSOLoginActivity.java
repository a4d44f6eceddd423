/*
 * Runs a single sign-on web page inside the activity and waits for it to finish. onCreate wraps
 * the inflated layout in a WebViewBinding and registers a login broadcast receiver (EventReceiver
 * kind 3). It then turns on JavaScript and DOM storage, attaches SsoWebViewClient and loads
 * loginUrl. Back steps through the page history before leaving, and onDestroy undoes the
 * registration and frees the WebView.
 */
package com.elrinix.app.podcast.ui.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.TokenInfo;

import unnamed.ApiUrls;
import unnamed.BaseThemedActivity;
import unnamed.EventReceiver;
import unnamed.LoginBroadcastHelper;
import unnamed.SsoWebViewClient;
import unnamed.WebViewBinding;

/**
 * Single sign-on in a web page (ApiUrls.ssoLoginUrl). The page ends by redirecting to a URL whose
 * query carries the token; SsoWebViewClient reads it, stores the login and opens the home screen.
 */
public class SSOLoginActivity extends BaseThemedActivity {
    public static final int REQUEST_CODE = 0;

    public WebViewBinding binding;
    public String loginUrl = ApiUrls.ssoLoginUrl;
    /** Filled from the redirect's query by SsoWebViewClient. */
    public TokenInfo tokenInfo;
    public String email;
    public String redirectTo;
    public LoginBroadcastHelper loginCallback;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_sso_login, null, false);
        binding = new WebViewBinding((RelativeLayout) root, root.findViewById(R.id.pb_loading),
                (WebView) root.findViewById(R.id.webView), 0);
        setContentView(root);
        // The receiver is registered before the page starts loading, so a login broadcast sent
        // while the page is open reaches this screen; onDestroy unregisters it.
        loginCallback = new LoginBroadcastHelper(this, new EventReceiver(3, this, false));
        loginCallback.register();
        WebView webView = binding.webView;
        // Both settings are applied before loadUrl, so the first page load already runs with them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new SsoWebViewClient(this));
        webView.loadUrl(loginUrl);
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history, Back moves between the sign-on pages; only on the first
        // page does it close the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs the register call in onCreate, and it happens before the
        // WebView is destroyed and before super runs.
        loginCallback.unregister();
        binding.webView.destroy();
        super.onDestroy();
    }
}
