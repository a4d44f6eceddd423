/*
 * Rewrites every outgoing OkHttp request before passing it down the chain. Requests to the listed
 * domains, their subdomains, or the host of ApiUrls.baseUrl get the stored access token as an
 * access_token query parameter. Every request gets the User-Agent from CacheStrategy. Requests
 * whose path ends in one of the login, signup or token-refresh endpoints also get a Basic
 * authorization header built from the key and secret read in the constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.elrinix.app.podcast.app.PbConf;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 将app需要添加到请求上的参数统一封装到这里
 */
public final class AuthInterceptor implements Interceptor {

    public final AppEnvironment contextHolder;
    public final String apiKey;
    public final String apiSecret;

    /**
     * Key and secret are read once, when the interceptor is built, and kept in final fields, so an
     * existing instance keeps the values it started with.
     */
    public AuthInterceptor(AppEnvironment context) {
        this.contextHolder = context;
        apiKey = PbConf.apiKey(false);
        apiSecret = PbConf.apiSecret(false);
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Context context = contextHolder.context;
        Request req = chain.request();

        Logger3.log("request url = %s, host = %s", req.url().toString(), req.url().host());

        HttpUrl.Builder url = req.url().newBuilder();
        url.scheme(req.url().scheme());
        url.host(req.url().host());

        String host = req.url().host();
        // The suffix checks include a leading dot, so they match only real subdomains; a host that
        // merely ends with the same letters, without the dot, gets no token.
        if (host.equals("elrinix.com") || host.endsWith(".elrinix.com")
                || host.equals("elrinix.org") || host.endsWith(".elrinix.org")
                || host.equals(HttpUrl.get(ApiUrls.baseUrl).host())) {// 处理podbean的接口
            String accessToken = TokenStorage.getAccessToken(context);
            // With no stored token, the query is forwarded exactly as the caller sent it.
            if (!TextUtils.isEmpty(accessToken)) {
                // With a stored token, an access_token already in the query is replaced by the
                // stored one.
                url.removeAllQueryParameters("access_token");
                url.addQueryParameter("access_token", accessToken);
            }
        }

        String userAgent = CacheStrategy.getUserAgent(context);

        Request.Builder builder = req.newBuilder();
        builder.url(url.build());
        builder.method(req.method(), req.body());
        // addHeader appends rather than replaces, so the old User-Agent is removed first to leave
        // exactly one.
        builder.removeHeader("User-Agent");
        builder.addHeader("User-Agent", userAgent);

        //login
        String path = req.url().encodedPath();
        Request request;
        if (path.endsWith("users/login") || path.endsWith("users/guestSignup")
                || path.endsWith("users/fblogin") || path.endsWith("users/googleLogin")
                || path.endsWith("users/twitterLogin") || path.endsWith("oauth/refresh")
                || path.endsWith("user/signup")) {

            String concat = apiKey + ":" + apiSecret;
            String basic = "Basic " + Base64.encodeToString(concat.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);

            builder.addHeader("authorization", basic);
            request = builder.build();
        } else {
            request = builder.build();
        }

        return chain.proceed(request);
    }

}
