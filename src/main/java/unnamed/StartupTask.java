/*
 * Coroutine body that runs one of three background jobs, chosen by kind. Kind 0 does app startup
 * work. It moves two download sort settings into the key-value store, sets the analytics and
 * crash-report user id, creates the media folder, fetches the messaging token, schedules or
 * cancels the played-download cleanup worker, and starts the update parameters. Kind 1 asks the
 * server which followed podcasts are closed, in batches, and clears their data and caches. Other
 * kinds load the last live task data into a shared ref. invoke builds a fresh instance through
 * create and runs invokeSuspend once.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;
import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.bgservice.DeletePlayedDownloadsWorker;
import com.elrinix.app.podcast.fcm.FcmMsgService;
import com.elrinix.app.podcast.model.CheckPodcastClosedResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Chooses the branch in create and invokeSuspend: 0, 1, or anything else.
	 */
	public final int kind;
	/**
	 * Holds a Context for kinds 0 and 1, and a Ref.ObjectRef for the others.
	 */
	public final Object context;
	/**
	 * Holds the App, the UpdateParams or the CacheWriter, depending on kind.
	 */
	public final Object target;

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		Context context;
		UpdateParams updateParams;
		int i = this.kind;
		Object target = this.target;
		Object captured = this.context;
		switch (i) {
			case 0:
				return new StartupTask((Context) captured, (App) target, continuation, 0);
			case 1:
				updateParams = (UpdateParams) target;
				context = (Context) captured;
				return new StartupTask(updateParams, context, continuation);
			default:
				return new StartupTask((Ref.ObjectRef) captured, (CacheWriter) target, continuation, 2);
		}
	}

	@Override // unnamed.Function2
	public final Object invoke(Object scopeArg, Object continuationArg) {
		int i = this.kind;
		Unit unit = Unit.INSTANCE;
		CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
		Continuation continuation = (Continuation) continuationArg;
		switch (i) {
			case 0:
				((StartupTask) create(coroutineScope, continuation)).invokeSuspend(unit);
				return unit;
			case 1:
				((StartupTask) create(coroutineScope, continuation)).invokeSuspend(unit);
				return unit;
			default:
				((StartupTask) create(coroutineScope, continuation)).invokeSuspend(unit);
				return unit;
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Context context;
		FirebaseAnalytics firebaseAnalytics;
		FirebaseCrashlytics firebaseCrashlytics;
		String mediaPath;
		boolean mPref;
		App app;
		int i = this.kind;
		Object capturedContext = this.context;
		Object capturedTarget = this.target;
		String profileId = null;
		switch (i) {
			case 0:
				app = (App) capturedTarget;
				// Rethrows if the incoming result holds a failure.
				ResultKt.throwOnFailure(result);
				context = (Context) capturedContext;
				// Converts the old boolean setting: true becomes sort type 0 and false becomes 1.
				// The old key is then removed, so this runs only while the key still exists.
				if (TokenStorage.hasKey(context, "downloaded_sort_new_to_old")) {
					boolean pref = TokenStorage.getBoolean2(context, "downloaded_sort_new_to_old", false);
					if (pref) {
						AppUtils5.getMmkv(context).putInt("downloaded_sort_type", 0);
					} else {
						AppUtils5.getMmkv(context).putInt("downloaded_sort_type", 1);
					}
					TokenStorage.removeKey(context, "downloaded_sort_new_to_old");
					Logger4.d("download setting upgrade: isNewToOld = %s", Boolean.valueOf(pref));
				}
				if (TokenStorage.hasKey(context, "downloaded_sort_group_by_podcast")) {
					mPref = TokenStorage.getBoolean2(context, "downloaded_sort_group_by_podcast", true);
					AppUtils5.getMmkv(context).putBoolean("downloaded_sort_group_by_podcast", mPref);
					TokenStorage.removeKey(context, "downloaded_sort_group_by_podcast");
					Logger4.d("download setting upgrade: groupByPodcast = %s", Boolean.valueOf(mPref));
				}
				int appState = App.state;
				Logger4.d("initInWorkerThread: 1");
				Context applicationContext = app.getApplicationContext();
				GeneralUtils.analytics = FirebaseAnalytics.getInstance(applicationContext);
				String userName = TokenStorage.getString2(applicationContext, "user_name", "");
				// For the guest account the id becomes the cached profile id, or null when no
				// profile is cached. A null id fails the isEmpty check, so no user id is set.
				if ("Guest".equals(userName)) {
					UserProfileInfo cachedUserProfile = UserProfileCache.getCachedUserProfile(0, "");
					if (cachedUserProfile != null) {
						profileId = String.valueOf(cachedUserProfile.getUser_profile().getId());
					}
					userName = profileId;
				}
				Logger4.d(StringFormatter2.concat("firebase analytics is initialized: user id = ", userName));
				if (!TextUtils.isEmpty(userName)) {
					firebaseAnalytics = GeneralUtils.analytics;
					if (firebaseAnalytics != null) {
						firebaseAnalytics.setUserId(userName);
					}
					firebaseCrashlytics = FirebaseCrashlytics.getInstance();
					firebaseCrashlytics.setUserId(userName);
				}
				String downloadPath = AppUtils3.getDownloadStoragePath(context);
				int storageLocation = TokenStorage.getStorageLocation(context);
				// With no download path, no folder is created.
				if (downloadPath != null) {
					// At 2 or above the path is used as is. Below 2 the app media folder is
					// appended, so "/x" becomes
					// "/x/Android/data/com.elrinix.app.podcast/media_files".
					if (storageLocation >= 2) {
						mediaPath = downloadPath;
					} else {
						mediaPath = StringFormatter2.buildString(new StringBuilder(downloadPath), File.separator, "Android/data/com.elrinix.app.podcast/media_files");
					}
					File file = new File(mediaPath);
					if (!file.exists()) {
						file.mkdirs();
					}
				}
				int requestCode = FcmMsgService.pendingIntentRequestCode;
				// The token arrives asynchronously. It is written under the FcmMsgService class
				// lock.
				FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
					// This install's token: what sign-up, log-in and the device update send.
					synchronized (FcmMsgService.class) {
						FcmMsgService.fcmToken = token;
					}
				});
				// 2 is kept if reading the setting throws, so a read failure leaves the cleanup
				// worker scheduled.
				int autoDeleteMode = 2;
				try {
					autoDeleteMode = AppUtils5.getMmkv(context).getInt("auto_delete_played_downloads", 2);
				} catch (Exception e) {
					Logger4.error(StringFormatter2.concatValue("error: ", e));
				}
				// Only 0 cancels the worker. Any other value schedules it every 43200 seconds (12
				// hours), only while the device is idle. KEEP leaves an existing schedule with the
				// same name as it is, so later startups do not reset it.
				if (autoDeleteMode == 0) {
					WorkManager.Companion.getInstance(context.getApplicationContext()).cancelUniqueWork("delete_played_episode_download_worker");
				} else {
					PeriodicWorkRequest build = new PeriodicWorkRequest.Builder(DeletePlayedDownloadsWorker.class, 43200L, TimeUnit.SECONDS).setConstraints(new Constraints.Builder().setRequiresDeviceIdle(true).build()).build();
					WorkManager.Companion.getInstance(context.getApplicationContext()).enqueueUniquePeriodicWork("delete_played_episode_download_worker", ExistingPeriodicWorkPolicy.KEEP, build);
				}
				app.updateParams.getValue().start(context);
				return Unit.INSTANCE;
			case 1:
				Unit unit = Unit.INSTANCE;
				ResultKt.throwOnFailure(result);
				try {
					// With no access token the check is skipped.
					if (TextUtils.isEmpty(TokenStorage.getAccessToken(((UpdateParams) capturedTarget).context))) {
						Logger4.d("checkPdcClosed: access token is null.");
					} else {
						// The flag is written after a successful batch. While it is present the
						// whole check is skipped.
						String lastCheckFlag = Analytics.getInstance().getString("last_check_pdc_flag");
						if (lastCheckFlag != null) {
							Logger4.d("checkPdcClosed: timeoutFlag: ".concat(lastCheckFlag));
						} else {
							ArrayList loadAllPodcastIds = PodcastFollowManager.loadAllPodcastIds();
							if (loadAllPodcastIds.isEmpty()) {
								Logger4.d("checkPdcClosed: no pdc in db.");
							} else {
								Logger4.d("checkPdcClosed: pdc size: " + loadAllPodcastIds.size());
								ArrayList batch = new ArrayList();
								Iterator iterator = loadAllPodcastIds.iterator();
								boolean hasClosed = false;
								// Each id is moved from the loaded list into the batch. A batch is
								// sent when it holds 100 ids or no ids remain. For example, 250
								// ids are sent as 100, 100 and 50.
								while (iterator.hasNext()) {
									batch.add(iterator.next());
									iterator.remove();
									if (batch.size() >= 100 || (batch.size() > 0 && !iterator.hasNext())) {
										String[] ids = (String[]) batch.toArray(new String[0]);
										try {
											CheckPodcastClosedResult checkPodcastsClosed = PodcastFollowManager.checkPodcastsClosed(ids);
											if (CommonBean.isOk(checkPodcastsClosed)) {
												Analytics.getInstance().put(21600, "last_check_pdc_flag", "T");
												if (AppUtils.isNotEmpty(checkPodcastsClosed.getClosedPids())) {
													// set before deleting so that a failed deletion still clears the caches
													hasClosed = true;
													Iterable<String> closedPids = checkPodcastsClosed.getClosedPids();
													if (closedPids != null) {
														Iterator<String> closedIterator = closedPids.iterator();
														while (closedIterator.hasNext()) {
															String next = closedIterator.next();
															PodcastFollowManager.clearClosedPodcast(next);
															PodcastFollowManager.clearClosedEpisodes(next);
														}
													}
												}
											}
										} catch (IOException e) {
											Logger4.error("checkPdcClosed: error: " + e);
										}
										batch = new ArrayList();
									}
								}
								Logger4.d("checkPdcClosed:hasClosed = " + hasClosed);
								// Caches are cleared once, after all batches, and only when at
								// least one batch reported closed podcasts.
								if (hasClosed) {
									Logger4.d("checkPdcClosed: clear a cache");
									Analytics.getInstance().clear();
									Logger4.d("checkPdcClosed: clear simple disk cache");
									File cacheDir = SuspendHelper.getCacheDir((Context) capturedContext);
									try {
										DirectoryCleaner.clean(cacheDir);
									} catch (Exception e) {
										Logger4.error("error: " + e);
									}
								}
							}
						}
					}
				} catch (Exception e) {
					Logger4.d("checkPdcClosed: error: " + e);
				} finally {
					((UpdateParams) capturedTarget).pdcChecking = false;
				}
				return unit;
			default:
				ResultKt.throwOnFailure(result);
				// On a read error the holder is set to null.
				Ref.ObjectRef resultHolder = (Ref.ObjectRef) capturedContext;
				Object loaded = null;
				try {
					loaded = CacheWriter.INSTANCE.readLastLiveTaskData();
				} catch (Exception e) {
					Logger4.error(StringFormatter2.concatValue("error: ", e));
				}
				resultHolder.element = loaded;
				return Unit.INSTANCE;
		}
	}

	public StartupTask(Object first, Object second, Continuation continuation, int i) {
		super(2, continuation);
		this.kind = i;
		this.context = first;
		this.target = second;
	}

	public StartupTask(UpdateParams updateParams, Context context, Continuation continuation) {
		super(2, continuation);
		this.kind = 1;
		this.target = updateParams;
		this.context = context;
	}
}
