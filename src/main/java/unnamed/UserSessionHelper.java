/*
 * Runs the local side of a login. It wipes the previous user's followings, playlists and
 * analytics, and clears episode history only when the account name changes. It stores the name and
 * token and records the email-verified flag. Finally it restarts the login held by
 * FirebaseAuthHelper and schedules a background follow sync.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import rx.schedulers.Schedulers;

import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.model.FollowingUser;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlayedEpisode;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.UnplayedEpisode;

import java.util.ArrayList;

public final class UserSessionHelper extends ApiCallback {
	public static void handleLogin(String userName, TokenInfo tokenInfos, Context context) {
		// Failures while clearing are logged and swallowed, so login continues, but an exception
		// skips the remaining drops in this block.
		try {
			Logger4.debug("clearUserData: enter");
			DatabaseManager.execSql("UPDATE Podcast SET is_follow=0 WHERE is_follow=1");
			DatabaseManager.getDbUtils()
					.dropTable(FollowingFolder.class);
			// The cached list is cleared and dropped under the helper's lock so other holders of
			// that lock never see it half-emptied.
			synchronized (InputMethodHelper.lock) {
				ArrayList list = InputMethodHelper.cachedList;
				if (list != null) {
					list.clear();
				}
				InputMethodHelper.cachedList = null;
			}
			DatabaseManager.getDbUtils()
					.dropTable(PlayListObject.class);
			DatabaseManager.getDbUtils()
					.dropTable(PlaylistEpisode.class);
			DatabaseManager.getDbUtils()
					.dropTable(FollowingUser.class);
			Analytics.getInstance()
					.clear();
		} catch (Exception e) {
			Logger4.error("clear last user's data");
		}
		String SharedPreferences = TokenStorage.getString2(
				context,
				"last_username",
				""
		);
		Logger4.debug("handleLoginSuccess: lastUserName = %s, email = %s", SharedPreferences, userName);
		// The name is compared before last_username is overwritten below; swapping that order
		// would make every login look like the same user.
		if (!SharedPreferences.equals(userName)) {
			try {
				DatabaseManager.getDbUtils()
						.dropTable(
								UnplayedEpisode.class
						);
				DatabaseManager.getDbUtils()
						.deleteAll(
								PlayedEpisode.class
						);
			} catch (DbException e) {
				Logger4.error("error: %s", e);
			}
		}
		TokenStorage.putString(
				context,
				"last_username",
				userName
		);
		TokenStorage.putString(
				context,
				"user_name",
				userName
		);
		TokenStorage.saveToken(
				tokenInfos,
				context,
				false
		);
		// With a null token the stored verify flag is left as it was.
		if (tokenInfos != null) {
			Logger4.debug(
					"login token info isEmailVerified = %b",
					tokenInfos.isEmailVerified()
			);
			if (tokenInfos.isEmailVerified()) {
				context.getClass();
				TokenStorage.putString(
						context,
						"is_email_verify",
						"is_verified_email_value"
				);
			} else {
				context.getClass();
				TokenStorage.removeKey(
						context,
						"is_email_verify"
				);
			}
		}
		boolean isLoggedIn = FirebaseAuthHelper.loginInProgress;
		context.getClass();
		Logger4.debug(StringFormatter2.concatBoolean(
				"firebase force login: ",
				FirebaseAuthHelper.isLoggedIn()
		));
		// An existing session is signed out first so the login that follows starts fresh.
		if (FirebaseAuthHelper.isLoggedIn()) {
			FirebaseAuthHelper.logout();
		}
		FirebaseAuthHelper.login(context);
		// The new user's followed podcasts come from the server (the local ones were cleared above),
		// as the following sync (FeedsWorker) brings them.
		Application app = (Application) context.getApplicationContext();
		// The sync runs on the RxJava io scheduler after this method returns, using the
		// application context so no shorter-lived context is retained.
		Schedulers.io().createWorker().schedule(() -> {
			try {
				PodcastFollowManager.checkFollowing2(app);
			} catch (Exception e) {
				Logger4.error("following sync: %s", e);
			}
		});
	}
}
