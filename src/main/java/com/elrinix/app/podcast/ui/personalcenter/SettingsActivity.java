/*
 * Settings screen. On creation it reads stored preferences and the login state, fills the menu
 * rows, and wires each row or switch to a shared click or check listener, told apart by an integer
 * code. loadSettings reads preference values into fields and, when online, also asks the server
 * for user settings; updateMenus turns those fields into row texts, so loadSettings must run
 * first. Events from the event bus only set needRefresh, and onResume rereads and redraws the
 * settings when it is set. Rx subscriptions are gathered in one CompositeSubscription through
 * addDisposable and released in onDestroy, together with the event bus and broadcast
 * registrations.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import rx.android.schedulers.AndroidSchedulers;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.TitleBar;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionDispatcher;
import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AppUtils3;
import unnamed.BaseActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import unnamed.ContextLoader;
import unnamed.EpisodeChangedEvent2;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventReceiver;
import unnamed.LoginBroadcastHelper;
import unnamed.Logger4;
import unnamed.SettingsChangedEvent;
import unnamed.ResultHandler4;
import unnamed.ScreenRotationEvent;
import unnamed.SchedulerProvider;
import unnamed.SettingsBinding;
import unnamed.SettingsClickListener;
import unnamed.SettingsSwitchListener;
import unnamed.StringFormatter2;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import unnamed.TaggedRunnable;
import unnamed.TokenStorage;
import unnamed.ConnectionListener;
import unnamed.TypedDelegate;
import unnamed.UserSettingsCallback;
import unnamed.UserSettingsRepository;
import unnamed.ValueSingle;

public class SettingsActivity extends BaseActivity {
    /**
     * Broadcast registration made in onCreate; onDestroy unregisters it only if it was created.
     */
    public LoginBroadcastHelper fileHelper;
    public boolean iconBadge;
    public SettingsBinding binding;

    public int downloadPathType;// 0: internal storage, 1: SD card, above 1: another download path
    /**
     * Index into R.array.autoplay_settings_entries that updateMenus uses to pick the auto-play row
     * text, so the stored value must stay within the array's range.
     */
    public int autoplayNextSetting;
    public static final int DEFAULT_VALUE = 0;
    public static final int $stable = 0;
    public static final int defaultFlag = 0;
    /** Settings kept locally and on the server (me/settings). */
    public final UserSettingsRepository repository = new UserSettingsRepository();
    /** The screen's requests (rx), unsubscribed when it closes. */
    private final CompositeSubscription requests = new CompositeSubscription();

    public String userName;

    /**
     * Set by event bus events and checked in onResume, which then reloads. Nothing in this class
     * sets it back to false, so once it is set every later resume reloads.
     */
    public boolean needRefresh = false;
    public boolean ignoreAudioFocus;
    public boolean allowScreenRotation;
    public boolean externalAvailable;

    public boolean podcasterPrivate;
    public final ContextLoader subscriptions = new ContextLoader();
    /**
     * Read from TokenStorage in onCreate; it decides whether the account row invites login and
     * whether the logout button is shown.
     */
    public boolean isGuest = false;
    public Subscription importTask = null;
    public AlertDialog importDialog = null;
    /**
     * Tallies that showImportResult formats into its summary, for example "Total: 10, Success: 9,
     * Failed: 1".
     */
    public int successCount = 0;
    public int failedCount = 0;
    public int totalCount = 0;
    public boolean internalAvailable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadSettings and updateMenus run, because both write to
        // its views.
        binding = SettingsBinding.inflate(getLayoutInflater());
        addContentView(binding.getRoot());
        // Read again in loadSettings, which may replace it with the guest label.
        userName = TokenStorage.getString2(this, "user_name", "");
        isGuest = TokenStorage.isGuestUser(this);
        titleBar.setDisplay(5);
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.settings);
        titleBar.setListener(TitleBar.simpleListener(this, true));

        // loadSettings fills the fields that updateMenus reads, so this order matters.
        loadSettings();
        updateMenus();
        // Each listener gets this activity and an integer code; the code selects the action inside
        // the shared listener class.
        binding.togglePrivate.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
        binding.lmDownload.setOnClickListener(new SettingsClickListener(this, 6));

        binding.toggleBtnAllowRotation.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
        binding.toggleBtnAudiofocus.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
        binding.lmAccount.setOnClickListener(new SettingsClickListener(this, 9));
        binding.lmPersonalHomepage.setOnClickListener(new SettingsClickListener(this, 10));
        binding.lmClearCache.setOnClickListener(new SettingsClickListener(this, 11));
        binding.lmSeekstep.setOnClickListener(new SettingsClickListener(this, 12));
        binding.lmPodcastLanguage.setOnClickListener(new SettingsClickListener(this, 13));
        binding.lmSwitchLanguage.setOnClickListener(new SettingsClickListener(this, 14));
        binding.lmAutoPlay.setOnClickListener(new SettingsClickListener(this, 15));
        binding.lmStorageLocation.setOnClickListener(new SettingsClickListener(this, 16));
        binding.lmAbout.setOnClickListener(new SettingsClickListener(this, 17));
        binding.lmCellularControl.setOnClickListener(new SettingsClickListener(this, 18));
        binding.lmImportOpml.setOnClickListener(new SettingsClickListener(this, 1));
        // post queues the runnable on the view's message queue, so it runs after onCreate has
        // returned.
        binding.lmImportOpml.post(new TaggedRunnable(this, 28));
        binding.lmNotification.setOnClickListener(new SettingsClickListener(this, 2));
        binding.lmSwitchTheme.setOnClickListener(new SettingsClickListener(this, 3));
        // The ads privacy row is shown only when the User Messaging Platform reports privacy
        // options as REQUIRED; otherwise the row and its divider are hidden and get no listener.
        boolean adsPrivacyOptionsRequired = UserMessagingPlatform.getConsentInformation(this).getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        if (adsPrivacyOptionsRequired) {
            binding.lmAdsPrivacy.setVisibility(View.VISIBLE);
            binding.dividerAdsPrivacy.setVisibility(View.VISIBLE);
            binding.lmAdsPrivacy.setOnClickListener(new SettingsClickListener(this, 4));
        } else {
            binding.lmAdsPrivacy.setVisibility(View.GONE);
            binding.dividerAdsPrivacy.setVisibility(View.GONE);
        }
        binding.tvDeleteAccount.setOnClickListener(new SettingsClickListener(this, 5));
        // The battery row is offered only while the app is not exempt from battery optimizations.
        boolean ignoringBatteryOptimizations = AppUtils.isIgnoringBatteryOptimizations2(this);
        if (!ignoringBatteryOptimizations) {
            binding.llBatterySettings.setVisibility(View.VISIBLE);
            binding.dividerBatterySettings.setVisibility(View.VISIBLE);
            binding.llBatterySettings.setOnClickListener(new SettingsClickListener(this, 7));
        } else {
            binding.llBatterySettings.setVisibility(View.GONE);
            binding.dividerBatterySettings.setVisibility(View.GONE);
        }
        // Guests get no visible button, but the listener below is attached for every user.
        if (isGuest) {
            binding.signupOrLogoutButton.setVisibility(View.GONE);
        } else {
            binding.signupOrLogoutButton.setVisibility(View.VISIBLE);
            binding.signupOrLogoutButton.setText(R.string.logout);
        }
        binding.signupOrLogoutButton.setOnClickListener(new SettingsClickListener(this, 0));
        fileHelper = new LoginBroadcastHelper(this, new EventReceiver(this, 4));
        fileHelper.register();
        // This registration pairs with the unregister call in onDestroy; the @Subscribe methods
        // below receive events on the main thread.
        EventBus.getDefault().register(this);
        binding.lineImportOpml.setVisibility(View.GONE);
        binding.lineAllowRotation.setVisibility(View.GONE);

        // Routed through addDisposable so that onDestroy cancels it along with the other requests.
        addDisposable(subscriptions.load(SettingsActivity.this, new ConnectionListener(this, 19)));
        binding.verifyEmail.tvResend.setOnClickListener(new SettingsClickListener(this, 8));
    }

    /**
     * Runs the ActionDispatcher step on the stream on the io scheduler, starting from a single
     * value, and delivers the result or the error to ResultHandler4 instances on the main thread.
     * The subscription is tracked, so it is cancelled if the screen is destroyed.
     */
    public final void importOpml(FileInputStream inputStream) {
        addDisposable(new ValueSingle<>(0).map(new ActionDispatcher(22, this, inputStream)::callForResult)
                .subscribeOn(SchedulerProvider.get().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultHandler4(this, 3), new ResultHandler4(this, 4)::call));
    }

    /**
     * Clears a stored analytics key, closes the progress dialog if there is one, and shows the
     * three counts in an alert. importDialog is set to null so a later call does not dismiss the
     * same dialog again.
     */
    public final void showImportResult() {
        Analytics.getInstance().remove("following_podcasts_list_timeout_key");
        if (importDialog != null) {
            importDialog.dismiss();
        }
        importDialog = null;
        final String message = String.format(Locale.ENGLISH, "Total: %d, Success: %d, Failed: %d",
                totalCount, successCount, failedCount);
        showAlertDialog(getString(R.string.importing_successful), message);
    }

    public final void loadSettings() {
        userName = TokenStorage.getString2(this, "user_name", "");
        // An empty stored name, or one made of exactly 15 digits as the pattern requires, is shown
        // as the guest label. For example, "123456789012345" becomes the guest label while "alice"
        // is kept.
        if (TextUtils.isEmpty(userName)) {
            userName = getString(R.string.guest);
        } else {
            Pattern pattern = Pattern.compile("^[\\d]{15}$");
            Matcher matcher = pattern.matcher(userName);
            if (matcher.find()) {
                userName = getString(R.string.guest);
            }
        }
        autoplayNextSetting = TokenStorage.getInt2(this, DEFAULT_VALUE, "autoplay_next_settings");
        ignoreAudioFocus = TokenStorage.getBoolean2(this, "ignore_audiofocus_request", false);
        allowScreenRotation = TokenStorage.getBoolean2(this, "allow_screen_rotation", false);
        // Always set to true here rather than read from storage.
        iconBadge = true;
        podcasterPrivate = TokenStorage.getBoolean2(this, "podcaster_private", false);
        downloadPathType = TokenStorage.getStorageLocation(this);
        String internalSdPath = AppUtils3.getInternalStoragePath(this);
        String externalSdPath = AppUtils3.getSecondaryStoragePath2(this);
        Logger4.debug("===internalSdPath==: %s", internalSdPath);
        Logger4.debug("===externalSdPath==: %s", externalSdPath);
        // Each storage counts as available only if its path is writable; externalAvailable later
        // decides whether type 1 is shown as the SD card.
        internalAvailable = AppUtils3.isWritableStorage(internalSdPath);
        externalAvailable = AppUtils3.isWritableStorage(externalSdPath);
        Logger4.debug("===internalAvailable==: %b", internalAvailable);
        Logger4.debug("===externalAvailable==: %b", externalAvailable);
        Logger4.debug("username = " + userName);
        Logger4.debug("curAutoplay = " + autoplayNextSetting);
        Logger4.debug("allowRotation = " + allowScreenRotation);
        Logger4.debug("iconBadge = " + iconBadge);
        Logger4.debug("podcasterPrivate = " + podcasterPrivate);

        // When online, a spinner is shown and a new repository requests the server settings, with
        // UserSettingsCallback handling the reply. When offline, only the private switch is set
        // from the locally stored settings: the string "yes" checks it, and any other value leaves
        // it unchecked.
        if (AppUtils2.hasNetworkConnection(this)) {
            binding.pbLoading.setVisibility(View.VISIBLE);
            binding.pbLoading.bringToFront();
            addDisposable(new UserSettingsRepository().requestUserSettings2(new UserSettingsCallback(this, this)));
        } else {
            String strIsPrivate = UserSettingsRepository.loadUserSettings(this).getSettings().getIs_private();
            boolean isPrivate = "yes".equals(strIsPrivate);
            binding.togglePrivate.setChecked(isPrivate);
        }
    }

    /**
     * Reads only fields, so loadSettings has to run first to refresh them.
     */
    public final void updateMenus() {
        if (isGuest) {
            binding.lmAccount.setMenuInfo(getResources().getString(R.string.login_now));
        } else {
            binding.lmAccount.setMenuInfo(userName);
        }

        binding.toggleBtnAllowRotation.setChecked(allowScreenRotation);
        binding.toggleBtnAudiofocus.setChecked(ignoreAudioFocus);
        String[] autoPlayOptions = getResources().getStringArray(R.array.autoplay_settings_entries);
        binding.lmAutoPlay.setMenuInfo(autoPlayOptions[autoplayNextSetting]);

        // The storage row shows the actual download path above 1 and "internal" for 0. Type 1
        // shows "SD card" only when external storage is writable, and falls back to "internal"
        // otherwise.
        if (downloadPathType > 1) {
            String downloadPath = AppUtils3.getDownloadStoragePath(this);
            Logger4.debug(StringFormatter2.concat("download path = ", downloadPath));
            binding.lmStorageLocation.setMenuInfo(downloadPath);
        } else if (downloadPathType == 0) {
            binding.lmStorageLocation.setMenuInfo(getString(R.string.internal));
        } else if (externalAvailable) {
            binding.lmStorageLocation.setMenuInfo(getString(R.string.sd_card));
        } else {
            binding.lmStorageLocation.setMenuInfo(getString(R.string.internal));
        }
        binding.lmSeekstep.setMenuInfo("");
        binding.lmAbout.setMenuInfo("v 9.9.6 (build 8407)");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 500 with RESULT_OK rereads the storage location and redraws the menus. Request
        // 100 with RESULT_OK carries the chosen file's Uri, whose stream is handed to importOpml.
        if (500 == requestCode && resultCode == RESULT_OK) {
            Logger4.debug("REQUEST_STORAGE==");
            downloadPathType = TokenStorage.getStorageLocation(this);
            updateMenus();
        } else if (100 == requestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Logger4.debug("select opml file = %s", uri);
            if (uri != null) {
                try {
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    importOpml((FileInputStream) inputStream);
                } catch (FileNotFoundException e) {
                    Logger4.error(e.toString());
                    AppUtils2.showToast(SettingsActivity.this, Toast.LENGTH_SHORT, getString(R.string.failed));
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        // Undoes what onCreate set up: the event bus registration, the tracked requests and the
        // broadcast helper.
        EventBus.getDefault().unregister(this);
        requests.unsubscribe();
        if (fileHelper != null) {
            fileHelper.unregister();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScreenRotationEvent event) {
        Logger4.debug("ScreenRotationEvent");
        // SCREEN_ORIENTATION_USER lets the screen follow device rotation as the user's system
        // settings allow.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (needRefresh) {
            loadSettings();
            updateMenus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeChangedEvent2 event) {
        Logger4.debug("onEventMainThread in settings");
        needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingsChangedEvent event) {
        Logger4.debug("onEventMainThread in settings");
        needRefresh = true;
    }

    /**
     * Null subscriptions are skipped, and the rest are kept until onDestroy unsubscribes them all.
     * After that, CompositeSubscription unsubscribes any newly added subscription at once.
     */
    public final void addDisposable(Subscription request) {
        if (request != null) {
            requests.add(request);
        }
    }
}
