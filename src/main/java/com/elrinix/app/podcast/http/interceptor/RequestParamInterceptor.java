/*
 * Rebuilds each outgoing request before passing it on through chain.b. Elrinix hosts get the
 * stored access token, every request gets the device User-Agent, and listed login and signup paths
 * also get an HTTP Basic authorization header. The key and secret for that header come from native
 * code, read once when the interceptor is constructed.
 */
package com.elrinix.app.podcast.http.interceptor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import unnamed.TokenStorage;

import device.DeviceUtils;

import dl.f;

import unnamed.LogHelper;

import yk.b0_2;
import yk.c0_2;
import yk.i0_2;
import yk.r_2;
import yk.t_2;

public class RequestParamInterceptor implements t_2 {
    public final Context context;

    /**
     * Read once in the constructor with debug false and reused for every login request, so a
     * changed key needs a new interceptor.
     */
    public final String key;
    public final String secret;

    public RequestParamInterceptor(Context context) {
        this.context = context;
        key = apiKey(false);
        secret = apiSecret(false);
    }

    private native String apiSecret(boolean debug);

    private native String apiKey(boolean debug);

    static {
        // Runs when the class loads, before any constructor, so the native apiKey and apiSecret
        // calls can resolve.
        System.loadLibrary("pbconfig");
    }

    @Override
    public final i0_2 a(f chain) {
        c0_2 request = chain.e;
        String url = request.a.i;
        String host = request.a.d;
        LogHelper.info("request url = %s, host = %s", url, host);
        r_2 builder = request.a.f();
        builder.g(request.a.a);
        builder.d(request.a.d);

        // The leading dot in endsWith matches subdomains only: "api.elrinix.com" passes, but
        // "notelrinix.com" does not.
        if (host.equals("elrinix.com") || host.endsWith(".elrinix.com") || host.equals("elrinix.org") || host.endsWith(".elrinix.org")) {
            String accessToken = TokenStorage.getAccessToken(context);
            LogHelper.info("access_token = %s", "***");
            // A null or empty token leaves the request without access_token, so it still goes out
            // unauthenticated.
            if (!TextUtils.isEmpty(accessToken)) {
                builder.f();
                builder.a("access_token", accessToken);
            }
        }
        String userAgent = DeviceUtils.getUserAgent();
        b0_2 newRequestBuilder = request.b();
        newRequestBuilder.a = builder.b();
        newRequestBuilder.e(request.b_2, request.d);
        newRequestBuilder.c.e("User-Agent");
        newRequestBuilder.a("User-Agent", userAgent);

        // login endpoints are sent with HTTP Basic auth made from the app key and secret
        String path = request.a.b();
        if (path.endsWith("users/login") || path.endsWith("users/guestSignup")
                || path.endsWith("users/fblogin") || path.endsWith("users/googleLogin")
                || path.endsWith("users/twitterLogin") || path.endsWith("oauth/refresh") || path.endsWith("user/signup")) {

            LogHelper.debug("PbApiPoint.API_KEY = %s", "***");
            LogHelper.debug("PbApiPoint.API_PWD = %s", "***");

            String credentials = key + ":" + secret;
            // For example, key "k" and secret "s" give "Basic azpz". NO_WRAP keeps a newline out
            // of the header value.
            final String basic = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);


            LogHelper.info("this is login request: basic auth = %s, k = %s, s = %s", "***", "***", "***");
            newRequestBuilder.a("authorization", basic);
        }

        request = newRequestBuilder.b();
        return chain.b(request);
    }

}
