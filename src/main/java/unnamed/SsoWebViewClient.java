/*
 * Drives the web view of SSOLoginActivity during single sign-on. HTTP auth requests get a username
 * and password dialog, SSL errors get a dialog, page loads toggle the progress bar, and load
 * errors swap in a bundled error page. Navigations pass through shouldOverrideUrlLoading, which
 * parses the query part into a new TokenInfo and into the activity's email and redirectTo fields.
 * Once an access token is present, it logs the user in, opens NewHomeActivity, broadcasts the
 * login and finishes the activity; otherwise it loads the URL in the same view.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.SSOLoginActivity;

import java.net.URLDecoder;

public final class SsoWebViewClient extends WebViewClient {
    public final SSOLoginActivity activity;

    public SsoWebViewClient(SSOLoginActivity sSOLoginActivity) {
        this.activity = sSOLoginActivity;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, final HttpAuthHandler httpAuthHandler, String str, String str2) {
        // A new dialog is built for each auth request, and the handler is settled only when one of
        // its buttons is pressed.
        Context context = this.activity;
        AppCompatDialog appCompatDialog = new AppCompatDialog(context);
        appCompatDialog.setTitle(context.getString(R.string.auth_dlg_title));
        View inflate = LayoutInflater.from(context).inflate(R.layout.auth_dialog_layout, null);
        final EditText editText = inflate.findViewById(R.id.et_username);
        final EditText editText2 = inflate.findViewById(R.id.et_password);
        Button button = inflate.findViewById(R.id.btn_cancel);
        Button button2 = inflate.findViewById(R.id.btn_ok);
        final AppCompatDialog appCompatDialog2 = appCompatDialog;
        appCompatDialog.setContentView(inflate);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The typed username and password are passed to the handler as entered, and then
                // the dialog closes.
                httpAuthHandler.proceed(editText.getText().toString(), editText2.getText().toString());
                appCompatDialog2.cancel();
            }
        });
        final AppCompatDialog appCompatDialog3 = appCompatDialog;
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                httpAuthHandler.cancel();
                appCompatDialog3.cancel();
            }
        });
        appCompatDialog.show();
    }

    @Override
    public final void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
        Logger4.d("onReceivedSslError:");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(R.string.notification_error_ssl_cert_invalid);
        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                sslErrorHandler.cancel();
            }
        });
        final SslErrorHandler sslErrorHandler2 = sslErrorHandler;
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                sslErrorHandler2.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        Logger4.e("==onPageStarted=");
        // The progress bar is shown on page start and hidden on finish or on either error
        // callback.
        this.activity.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        Logger4.e("==onPageFinished=");
        this.activity.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        // This older callback and the newer overload below do the same work: hide the progress bar
        // and load the bundled error page into the activity's web view.
        super.onReceivedError(webView, i, str, str2);
        Logger4.e("==old-version onReceivedError=");
        this.activity.binding.progressBar.setVisibility(View.GONE);
        Logger4.e("===loadError===");
        this.activity.binding.webView.loadUrl("file:///android_asset/errorpage/error.html");
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // On platforms that call this overload, it fires for subresource failures too, so any
        // failing request replaces the page with the error page.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        Logger4.e("==onReceivedError=");
        this.activity.binding.progressBar.setVisibility(View.GONE);
        Logger4.e("===loadError===");
        this.activity.binding.webView.loadUrl("file:///android_asset/errorpage/error.html");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The query part may carry tokens, so only the part before it is logged.
        Logger4.d(" =======url = %s", TextUtils.isEmpty(str) ? str : str.split("\\?", 2)[0]);
        // This fixed address reloads the login page instead of navigating.
        if ("example://refresh".equals(str)) {
            webView.loadUrl(this.activity.loginUrl);
            return true;
        }
        if (!TextUtils.isEmpty(str)) {
            // Everything after the first question mark is taken; with no question mark, indexOf
            // gives -1 and substring(0) keeps the whole URL, so its pieces are parsed as pairs
            // too.
            String str2 = str.substring(str.indexOf("?") + 1);
            if (!TextUtils.isEmpty(str2)) {
                Logger4.i("keyvalue received");
                String[] split = str2.split("&");
                if (split != null && split.length >= 0) {
                    // A fresh TokenInfo replaces the previous one on every pass, while email and
                    // redirectTo on the activity are overwritten only when their keys appear, so
                    // values from an earlier URL can carry over.
                    this.activity.tokenInfo = new TokenInfo();
                    for (int i = 0; i < split.length; i++) {
                        // Only pieces that split into exactly two parts count: a=b is kept, while
                        // a= (split drops the trailing empty part) and a=b=c are skipped.
                        String[] split2 = split[i].split("=");
                        if (split2 != null && split2.length == 2) {
                            switch (split2[0]) {
                                case "access_token":
                                    this.activity.tokenInfo.setAccess_token(split2[1]);
                                    break;
                                case "refresh_token":
                                    this.activity.tokenInfo.setRefresh_token(split2[1]);
                                    break;
                                case "action": {
                                    String action = split2[1];
                                    break;
                                }
                                case "expires_in":
                                    // expires_in must be a decimal integer; a
                                    // NumberFormatException raised here is not caught by this
                                    // method.
                                    this.activity.tokenInfo.setExpires_in(Integer.valueOf(split2[1]));
                                    break;
                                case "email":
                                    this.activity.email = split2[1];
                                    break;
                                case "token_type":
                                    this.activity.tokenInfo.setToken_type(split2[1]);
                                    break;
                                case "scope":
                                    this.activity.tokenInfo.setScope(split2[1]);
                                    break;
                                case "redirect_to":
                                    this.activity.redirectTo = split2[1];
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    Logger4.d("token info received");
                    // Without an access token nothing is acted on, and the URL is loaded normally
                    // at the end.
                    if (this.activity.tokenInfo.getAccess_token() != null) {
                        // The web view is stopped and hidden so nothing further displays while the
                        // login is handled.
                        this.activity.binding.webView.stopLoading();
                        this.activity.binding.webView.setVisibility(View.INVISIBLE);
                        this.activity.binding.progressBar.setVisibility(View.GONE);
                        try {
                            // The email arrives URL-encoded in the query and is decoded here;
                            // while email is still null, decode throws into the catch below.
                            this.activity.email = URLDecoder.decode(this.activity.email, "utf-8");
                            UserSessionHelper.handleLogin(this.activity.email, this.activity.tokenInfo, this.activity);
                            // Only redirect_to=follow forwards the target to NewHomeActivity; any
                            // other value, or none, opens it with FLAG_ACTIVITY_CLEAR_TOP and null
                            // extras through the animated start.
                            if (this.activity.redirectTo == null || !this.activity.redirectTo.equals("follow")) {
                                Intent intent = new Intent(this.activity, NewHomeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("redirect_to", (String) null);
                                intent.putExtra("query", (String) null);
                                AppUtils2.startActivityWithAnimation(this.activity, intent);
                            } else {
                                Intent intent2 = new Intent(this.activity, NewHomeActivity.class);
                                intent2.putExtra("redirect_to", this.activity.redirectTo);
                                this.activity.startActivity(intent2);
                            }
                            // The login broadcast is sent before the activity finishes; returning
                            // false leaves the current URL to the web view itself.
                            this.activity.loginCallback.sendLoginBroadcast();
                            this.activity.finish();
                            return false;
                        } catch (Exception e) {
                            Logger4.e("error: %s", e);
                            this.activity.binding.webView.setVisibility(View.VISIBLE);
                            this.activity.binding.webView.loadUrl(this.activity.loginUrl);
                            return true;
                        }
                    }
                }
            }
        }
        // Other URLs are loaded explicitly into the same web view and reported as handled.
        webView.loadUrl(str);
        return true;
    }
}
