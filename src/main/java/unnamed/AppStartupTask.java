/*
 * A coroutine lambda that holds four separate suspend blocks, chosen by stage. Stage 0 initializes
 * mobile ads with a Context. Stage 1 decides whether a LauncherActivity's user counts as logged in
 * from the stored tokens. Stage 2 fetches the top-100 podcast list for an ItemsViewModel, and any
 * other stage logs a remote-config failure for a String. create copies stage and payload into a
 * fresh instance, and invoke builds that instance and runs invokeSuspend once with Unit. Every
 * branch of invokeSuspend first rethrows a failed result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.text.TextUtils;

import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.json.PodcastsList;
import com.elrinix.app.podcast.ui.login.LauncherActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int stage;

    public Object payload;

    /**
     * Stages 0 to 2 are built here, and the arity handed to SuspendLambda is fixed at 2.
     */
    public AppStartupTask(Object value, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.payload = value;
    }

    /**
     * Builds the String-payload variant: stage is fixed at 3 and payload stays null until create
     * assigns it.
     */
    public AppStartupTask(int arity, Continuation continuation) {
        super(arity, continuation);
        this.stage = 3;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {

        // Stages 0 to 2 copy this instance's payload into the new one. The default branch takes
        // its payload from create's first argument instead, which invoke passes as a String.
        switch (this.stage) {

            case 0:
                return new AppStartupTask((Context) this.payload, continuation, 0);

            case 1:
                return new AppStartupTask((LauncherActivity) this.payload, continuation, 1);

            case 2:
                return new AppStartupTask((ItemsViewModel) this.payload, continuation, 2);

            default:
                AppStartupTask task = new AppStartupTask(2, continuation);
                task.payload = value;
                return task;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int stage = this.stage;
        Unit unit = Unit.INSTANCE;

        // invokeSuspend runs on the new instance straight away. Only stage 2 hands its result back
        // to the caller; the other stages drop it and return Unit.
        switch (stage) {
            case 0:
                ((AppStartupTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((AppStartupTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((AppStartupTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            default:
                ((AppStartupTask) create((String) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {

        switch (this.stage) {

            case 0:
                // throwOnFailure rethrows the exception when the resumed value is a failed Result;
                // the Unit passed by invoke goes through unchanged.
                ResultKt.throwOnFailure(value);
                Logger4.d("ads initialized...");
                AdsUtil.initMobileAds((Context) this.payload);
                return Unit.INSTANCE;

            case 1:
                ResultKt.throwOnFailure(value);
                // When the launcher was started with FORCE_LOGIN_FOR_PROFILE set, isLoggedIn on
                // the activity is left as it was.
                if (!((LauncherActivity) this.payload).getIntent().getBooleanExtra("FORCE_LOGIN_FOR_PROFILE", false)) {
                    Context context = (LauncherActivity) this.payload;
                    boolean loggedIn = true;
                    String accessToken = TokenStorage.getAccessToken(context);
                    String refreshToken = "";
                    // cachedToken is a static cache shared by every caller; it is filled by
                    // readTokenFromMmkv only while it is null, and later reads reuse it.
                    if (TokenStorage.cachedToken ==  null) {
                        TokenStorage.cachedToken = TokenStorage.readTokenFromMmkv(context);
                    }
                    TokenInfo jStoryContainer = TokenStorage.cachedToken;
                    if (jStoryContainer != null) {
                        refreshToken = jStoryContainer.getRefresh_token();
                    }
                    Logger4.d("refresh token present = %b, token present = %b", !TextUtils.isEmpty(refreshToken), !TextUtils.isEmpty(accessToken));
                    // No access token means not logged in, and an access token plus a refresh
                    // token means logged in. An access token without a refresh token stays logged
                    // in only until the expiry threshold below is reached.
                    if (!TextUtils.isEmpty(accessToken)) {
                        if (TextUtils.isEmpty(refreshToken)) {
                            // Both times are compared in seconds: currentTimeMillis and
                            // getUpdateTime are each divided by 1000, and a missing cached token
                            // gives an update time of 0.
                            long curTime = System.currentTimeMillis() / 1000;
                            if (TokenStorage.cachedToken == null) {
                                TokenStorage.cachedToken = TokenStorage.readTokenFromMmkv(context);
                            }
                            TokenInfo jStoryContainer2 = TokenStorage.cachedToken;
                            long freshTime = (jStoryContainer2 != null ? jStoryContainer2.getUpdateTime() : 0L) / 1000;
                            if (TokenStorage.cachedToken == null) {
                                TokenStorage.readTokenFromMmkv(context);
                            }
                            // Example: expires_in 3600 gives a threshold of 3600 - 360 = 3240
                            // seconds, so 3300 seconds since the update makes result true and the
                            // user not logged in. Integer division means expires_in 5 keeps its
                            // full 5 seconds.
                            long expireTime = TokenStorage.cachedToken.getExpires_in();
                            // The token counts as expired once 90% of its lifetime has passed.
                            boolean result = (curTime - freshTime) >= expireTime - (expireTime / 10);
                            Logger4.d("ifNeedRefreshToken:curTime - freshTime = %d", (curTime - freshTime));
                            // The logged times are multiplied back to milliseconds for
                            // SimpleDateFormat, which formats them in the device's default time
                            // zone.
                            Logger4.d("ifNeedRefreshToken:freshTime = %s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(freshTime * 1000));
                            Logger4.d("ifNeedRefreshToken:curTime = %s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(curTime * 1000));
                            Logger4.d("ifNeedRefreshToken:expire time = %d", expireTime);
                            Logger4.d("ifNeedRefreshToken:result = %b", result);
                            if (result) {
                                Logger4.e("launcher activity: have not login");
                                loggedIn = false;
                            }
                        }
                    } else {
                        Logger4.e("launcher activity: have not login");
                        loggedIn = false;
                    }
                    ((LauncherActivity) this.payload).isLoggedIn = loggedIn;
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(value);
                ItemsViewModel itemsViewModel = (ItemsViewModel) this.payload;
                // Stage 2 first stores true under podcast_for_you for the application, before any
                // network work.
                TokenStorage.putBoolean(itemsViewModel.getApplication(), "podcast_for_you", true);
                Top100Cache top100Cache = (Top100Cache) itemsViewModel.top100Cache.getValue();

                boolean needUpdate = true;

                // A failed Analytics lookup is only logged; it does not stop the request below.
                try {
                    if (Analytics.getInstance().get("com.elrinix.top100.cache.key.timeout") != null) {
                        needUpdate = false;
                    }
                } catch (Exception e) {
                    Logger4.e("error: %s", e);
                }
                Logger4.d(" if need update = %b", needUpdate);

                PodcastsList body;
                try {
                    // The fetched podcasts are cached only when a body arrives and its getError is
                    // null; a null body is returned unchanged.
                    body = ApiClient.getService().reqTop100Topics(0, 100).execute().body();
                    if (body != null && body.getError() == null) {
                        Top100Cache.cacheTop100(body.getPodcasts());
                    }
                } catch (IOException e2) {
                    Logger4.e("error: %s", e2);
                    body = new PodcastsList(e2.getMessage());
                }
                return body;

            default:
                ResultKt.throwOnFailure(value);
                // payload here is the String given to create, and the message goes to Android's
                // error log.
                android.util.Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.payload);
                return Unit.INSTANCE;
        }
    }
}
