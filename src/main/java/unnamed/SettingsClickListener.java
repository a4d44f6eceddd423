/*
 * Handles taps on the rows of a SettingsActivity. Each instance stores an id, and onClick runs the
 * action that id selects against the stored activity. Ids 0 to 17 have their own cases, and any
 * other value falls to default, which opens the cellular control settings. Most cases open another
 * settings screen, usually with the slide animation bundle. Others start a file picker, show a
 * confirmation dialog, open the privacy options form, resend a verification email off the main
 * thread, or force a logout and clear local data.
 */
package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.webkit.CookieManager;
import androidx.core.app.NotificationManagerCompat;
import com.elrinix.app.podcast.model.json.CommonBean;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.PatronPodcastsId;
import com.elrinix.app.podcast.model.PremiumPodcastsId;
import com.elrinix.app.podcast.model.RecentlyPlayedPodcast;
import com.elrinix.app.podcast.ui.personalcenter.AboutActivity;
import com.elrinix.app.podcast.ui.personalcenter.CellularControlSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.ChooseSettingsItemActivity;
import com.elrinix.app.podcast.ui.personalcenter.NotificationSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.SelectStorageActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.SwitchThemeActivity;
import com.elrinix.app.podcast.ui.personalcenter.DownloadSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumMemberShipActivity;
import com.elrinix.app.podcast.ui.personalcenter.updateemail.UpdateEmailActivity;
import com.elrinix.app.podcast.ui.settings.ClearCacheActivity;
import com.elrinix.app.podcast.ui.settings.PersonalizeHomepageActivity;
import com.elrinix.app.podcast.ui.settings.PodcastCountryActivity;
import com.elrinix.app.podcast.ui.settings.SwitchLanguageActivity;
import com.elrinix.app.podcast.ui.settings.skipby.SkipBySettingActivity;

public final class SettingsClickListener implements View.OnClickListener
{
    public final SettingsActivity activity;
    
    /**
     * Set at construction and never changed, so one instance always runs the same action.
     */
    public final int id;
    
    public SettingsClickListener(final SettingsActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        int $kind = id;
        final SettingsActivity settingsActivity = this.activity;
        switch ($kind) {
            // Default covers every id outside 0 to 17, for example 18 or -1.
            default: {
                final int activityStable = SettingsActivity.$stable;
                // Uses the same start-with-slide-bundle pattern as cases 2, 3, 6, 14 and 17.
                settingsActivity.startActivity(new Intent(settingsActivity, CellularControlSettingsActivity.class), AppUtils2.getSlideAnimationBundle(settingsActivity));
                break;
            }
            case 17: {
                final int activityStable = SettingsActivity.$stable;
                settingsActivity.startActivity(new Intent(settingsActivity, AboutActivity.class), AppUtils2.getSlideAnimationBundle(settingsActivity));
                break;
            }
            case 16: {
                final int activityStable = SettingsActivity.$stable;
                // Launched for a result with request code 500; case 1 uses code 100 for the file
                // picker, so the two results can be told apart.
                settingsActivity.startActivityForResult(new Intent(settingsActivity, SelectStorageActivity.class), 500, AppUtils2.getSlideAnimationBundle(settingsActivity));
                break;
            }
            case 15: {
                final int activityStable = SettingsActivity.$stable;
                // The activity's current autoplay choice goes in as cur_checked_index, alongside
                // the entries array id, the title text and type 1. All four are intent extras for
                // ChooseSettingsItemActivity.
                final int checkedIndex = settingsActivity.autoplayNextSetting;
                final String title = settingsActivity.getString(R.string.auto_play_next_episode);
                final Intent intent = new Intent(settingsActivity, ChooseSettingsItemActivity.class);
                intent.putExtra("array_id", R.array.autoplay_settings_entries);
                intent.putExtra("cur_checked_index", checkedIndex);
                intent.putExtra("title", title);
                intent.putExtra("type", 1);
                settingsActivity.startActivity(intent, AppUtils2.getSlideAnimationBundle(settingsActivity));
                // Besides passing the slide bundle, this case also calls overrideEnterTransition
                // once the screen has started.
                AppUtils2.overrideEnterTransition(settingsActivity);
                break;
            }
            case 14: {
                final int activityStable = SettingsActivity.$stable;
                settingsActivity.startActivity(new Intent(settingsActivity, SwitchLanguageActivity.class), AppUtils2.getSlideAnimationBundle(settingsActivity));
                break;
            }
            case 13: {
                final int activityStable = SettingsActivity.$stable;
                // The current language code is logged before the country picker opens.
                LogUtil.debug("language code = %s", AppUtils.getLanguageCode(settingsActivity));
                AppUtils2.startActivityWithAnimation(settingsActivity, new Intent(settingsActivity, PodcastCountryActivity.class));
                break;
            }
            case 12: {
                final int activityStable = SettingsActivity.$stable;
                // The skip-by and country screens go through startActivityWithAnimation instead of
                // passing a bundle here.
                AppUtils2.startActivityWithAnimation(settingsActivity, new Intent(settingsActivity, SkipBySettingActivity.class));
                break;
            }
            case 11: {
                final int activityStable = SettingsActivity.$stable;
                // Unlike most cases, no animation bundle is passed; the transition comes only from
                // overrideEnterTransition after the start.
                settingsActivity.startActivity(new Intent(settingsActivity, ClearCacheActivity.class));
                AppUtils2.overrideEnterTransition(settingsActivity);
                break;
            }
            case 10: {
                final int activityStable = SettingsActivity.$stable;
                LogUtil.debug("on personalize homepage");
                // There are three outcomes. With Play services, premium members open the homepage
                // personalization screen, and others go through ensureLoggedIn and, if it returns
                // true, on to the premium purchase screen. Without Play services, only a toast is
                // shown.
                if (AppUtils.isPlayServicesAvailable(settingsActivity)) {
                    if (CouponHelper.isPremiumMember()) {
                        settingsActivity.startActivity(new Intent(settingsActivity, PersonalizeHomepageActivity.class), AppUtils2.getSlideAnimationBundle(settingsActivity));
                    } else if (AppUtils2.ensureLoggedIn(settingsActivity)) {
                        DataTypeHolder.openPremiumPurchase(settingsActivity, false);
                    }
                } else {
                    AppUtils2.showToast(settingsActivity, 0, "The function won't run without Google Play Service");
                }
                break;
            }
            case 9: {
                final int activityStable = SettingsActivity.$stable;
                // The email update screen opens only when ensureLoggedIn returns true; otherwise
                // the click ends here.
                if (AppUtils2.ensureLoggedIn(settingsActivity)) {
                    settingsActivity.startActivity(new Intent(settingsActivity, UpdateEmailActivity.class), AppUtils2.getSlideAnimationBundle(settingsActivity));
                }
                break;
            }
            case 8: {
                final int activityStable = SettingsActivity.$stable;
                final UserSettingsRepository repository = settingsActivity.repository;
                // Observable.just("") only starts the chain. resendVerifyEmail runs on the io
                // scheduler, and its CommonBean is delivered on the Android main thread.
                final Observable<CommonBean> pipeline = Observable.just("").map(s -> repository.resendVerifyEmail()).subscribeOn(SchedulerProvider.get().io).observeOn(AndroidSchedulers.mainThread());
                // Built with kind 1, this callback is given each CommonBean the pipeline emits.
                final PlayNextAndEmailCallback consumer = new PlayNextAndEmailCallback(settingsActivity, 1);
                // The subscription is handed to the activity through addDisposable. Errors are only
                // logged.
                settingsActivity.addDisposable(pipeline.subscribe(consumer::invoke, e -> LogUtil.error("resend verify email: %s", e)));
                break;
            }
            case 7: {
                final int activityStable = SettingsActivity.$stable;
                // Shows a warning dialog about battery settings. Its OK listener and its dismiss
                // listener both get the activity and kind 1.
                final Dialog dialog = new androidx.appcompat.app.AlertDialog.Builder(settingsActivity).setTitle(R.string.warning)
                        .setMessage(R.string.battery_settings_message).setPositiveButton(R.string.ok, new ActivityDialogListener(settingsActivity, 1))
                        .setOnDismissListener(new ActivityDismissListener(settingsActivity, 1)).create();
                dialog.show();
                break;
            }
            case 6: {
                final int activityStable = SettingsActivity.$stable;
                settingsActivity.startActivity(new Intent(settingsActivity, DownloadSettingsActivity.class), AppUtils2.getSlideAnimationBundle(settingsActivity));
                break;
            }
            case 5: {
                final int activityStable = SettingsActivity.$stable;
                LogUtil.debug("delete account: ");
                // Only the positive button, through SettingsDialogListener with kind 0, leads
                // anywhere further. The negative button has a null listener, so it just closes the
                // dialog.
                new AlertDialog.Builder(settingsActivity).setTitle(R.string.delete_account)
                        .setMessage(R.string.delete_account_account)
                        .setPositiveButton(R.string.delete, new SettingsDialogListener(settingsActivity, 0)).setNegativeButton(R.string.cancel, null)
                        .create().show();
                break;
            }
            case 4: {
                final int activityStable = SettingsActivity.$stable;
                // The consent information returned here is not kept; the privacy options form is
                // shown next with a new PrivacyOptionsFormListener.
                UserMessagingPlatform.getConsentInformation(settingsActivity);
                final PrivacyOptionsFormListener listener = new PrivacyOptionsFormListener();
                UserMessagingPlatform.showPrivacyOptionsForm(settingsActivity, listener);
                break;
            }
            case 3: {
                final int activityStable = SettingsActivity.$stable;
                settingsActivity.startActivity(new Intent(settingsActivity, SwitchThemeActivity.class), AppUtils2.getSlideAnimationBundle(settingsActivity));
                break;
            }
            case 2: {
                final int activityStable = SettingsActivity.$stable;
                settingsActivity.startActivity(new Intent(settingsActivity, NotificationSettingsActivity.class), AppUtils2.getSlideAnimationBundle(settingsActivity));
                break;
            }
            case 1: {
                final int activityStable = SettingsActivity.$stable;
                final Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("*/*");
                intent.addCategory("android.intent.category.OPENABLE");
                try {
                    settingsActivity.startActivityForResult(Intent.createChooser(intent, settingsActivity.getString(R.string.select_one_opml)),
                            100);
                } catch (final ActivityNotFoundException e) {
                    Toast.makeText(settingsActivity, R.string.first_install_a_file_manager, 0).show();
                }
                // The import event is logged whether or not the picker started, and it is skipped
                // when GeneralUtils.analytics is null.
                final FirebaseAnalytics analytics = GeneralUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("import_podcasts_from_settings", null);
                }
                break;
            }
            case 0: {
                final int activityStable = SettingsActivity.$stable;
                // Logout sequence: forceLogout runs first. Then cookies, the cached profile, the
                // is_premium_member analytics entry and all notifications are cleared, and only
                // after that are the stored tables deleted.
                new AppEnvironment(settingsActivity).forceLogout();
                CookieManager.getInstance().removeAllCookies(null);
                UserProfileCache.clearCache();
                Analytics.getInstance().remove("is_premium_member");
                NotificationManagerCompat.from(settingsActivity).cancelAll();
                try {
                    // The three deletions share one try, so if one throws, the later ones are
                    // skipped. The error is only logged, and the click still completes.
                    DatabaseManager.getDbUtils().deleteAll(PremiumPodcastsId.class);
                    DatabaseManager.getDbUtils().deleteAll(PatronPodcastsId.class);
                    DatabaseManager.getDbUtils().deleteAll(RecentlyPlayedPodcast.class);
                } catch (final Exception e) {
                    LogUtil.error("error:%s", e);
                }
                break;
            }
        }
    }
}
