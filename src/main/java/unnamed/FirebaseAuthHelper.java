/*
 * Static helpers around Firebase Authentication. They check for a signed-in user, start a
 * background sign-in when there is none, and on success reset the flags and sync play history. The
 * work runs on the IO scheduler and its results are handled on the main thread. loginInProgress
 * keeps a second login from starting while one runs; onLoginSuccess and logout clear it. Loading
 * the class turns on Realtime Database disk persistence, which Firebase requires before any other
 * database use.
 */
package unnamed;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.os.SystemClock;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ktx.DatabaseKt;
import com.google.firebase.ktx.Firebase;

public abstract class FirebaseAuthHelper {

    /**
     * True from the start of a sign-in until onLoginSuccess or logout clears it; while it is true,
     * login returns at once.
     */
    public static boolean loginInProgress;
    public static boolean premiumChecked;

    static {
        DatabaseKt.getDatabase(Firebase.INSTANCE).setPersistenceEnabled(true);
    }

    public static boolean isLoggedIn() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    public static String getUserId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null ? user.getUid() : null;
    }

    public static void login(final Context context) {
        Logger.debug("firebase login: start: " + isLoggedIn());
        // An existing user skips sign-in and goes straight to the success path, which also resets
        // loginInProgress.
        if (isLoggedIn()) {
            Logger.debug("firebase has login: user id = " + getUserId());
            onLoginSuccess(context);
            return;
        }

        if (loginInProgress) {
            Logger.debug("firebase db is initializing.");
            return;
        }

        // When there is no network, login returns before setting loginInProgress, so a later call
        // can try again.
        if (!AppUtils2.hasNetworkConnection(context)) {
            return;
        }

        SystemClock.elapsedRealtime();
        loginInProgress = true;

        // The seed only triggers the chain: the mapping task runs on an IO thread and the result
        // or error callback runs on the main thread.
        Integer seed = 0;
        Observable.just(seed).map(new LambdaAdapter(new AuthTaskFactory(4), 26))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LambdaAction(new PlaybackSyncTask(context, 1), 27), new ThrowingCallback(14));
    }

    public static void logout() {
        Logger.info("firebase auth logout");

        // The history caches are cleared only if a user was signed in; loginInProgress is reset in
        // either case.
        if (isLoggedIn()) {
            PlayHistoryManager.historyCache.clear();
            PlayedHistory.playedEpisodesMap.clear();

            FirebaseAuth.getInstance().signOut();
            Logger.info("firebase auth logout: sign_out");
        }

        loginInProgress = false;
    }

    public static void onLoginSuccess(Context context) {
        Logger.debug("on login OK: premium type = " + TokenStorage.getInt2(context, -1, "have_bought_golden_member"));

        Logger.debug("on login OK: premium type = " + TokenStorage.getString2(context, "pb_premium_type", ""));

        loginInProgress = false;
        premiumChecked = false;

        // Fills the history caches with the synced history (with none when the sync fails) and
        // restores the last playlist once.
        ContextFolder syncCallback = new ContextFolder(6);
        // As in login, the seed just starts the chain; the sync runs on IO, and both outcomes go
        // to syncCallback on the main thread.
        Integer seed = 0;
        Observable.just(seed).map(new LambdaAdapter(new PlaybackSyncTask(context, 0), 23))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LambdaAction(new SyncResultHandler(syncCallback, 1), 24), new MultiplexedCallback(syncCallback, 25));

    }

}
