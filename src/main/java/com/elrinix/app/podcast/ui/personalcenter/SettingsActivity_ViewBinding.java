/*
 * Connects SettingsActivity to its settings layout. The constructor stores three ListItemMenu
 * rows, seven toggles, a progress bar, two text views and a button into the activity. It gives ten
 * views click handlers that forward the tapped view to same-named or listed activity methods.
 * unbind must run once, after the constructor: it nulls those activity fields and detaches every
 * listener this object attached. Each clickable view is remembered in a private field for that
 * purpose.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null afterwards marks the binding as
     * cleared.
     */
    private SettingsActivity target;

    /**
     * Ten clickable views are kept so unbind can clear their listeners. Seven of them have no
     * matching SettingsActivity field: language, notification, OPML import, cellular control,
     * account label, setting item 1 and personal homepage. For those seven, these fields are the
     * only references the binding keeps.
     */
    private View viewAutoPlay;

    private View viewCellularControl;

    private View viewPodcastLanguage;

    private View viewNotification;

    private View viewImportOpml;

    private View viewStorageLocation;

    private View viewSeekstep;

    private View viewPersonalHomepage;

    private View viewAccountLabel;

    private View viewSettingItem1;

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fetches the row untyped, and castView then checks that it is a
        // ListItemMenu. Either step throws IllegalStateException with the quoted description if
        // the id is missing or the type differs.
        view = Utils.findRequiredView(source, R.id.lmSeekstep, "field 'lmSeekstep' and method 'lmSeekstep'");
        target.lmSeekstep = Utils.castView(view, R.id.lmSeekstep, "field 'lmSeekstep'", ListItemMenu.class);
        viewSeekstep = view;
        // The anonymous listener captures the final target parameter, not this.target. It
        // therefore keeps calling the activity even after unbind nulls the field, which is why
        // unbind must also detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lmSeekstep(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lmAutoPlay, "field 'lmAutoPlay' and method 'lmAutoPlay'");
        target.lmAutoPlay = Utils.castView(view, R.id.lmAutoPlay, "field 'lmAutoPlay'", ListItemMenu.class);
        viewAutoPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lmAutoPlay(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lmStorageLocation, "field 'lmStorageLocation' and method 'lmStorageLocation'");
        target.lmStorageLocation = Utils.castView(view, R.id.lmStorageLocation, "field 'lmStorageLocation'", ListItemMenu.class);
        viewStorageLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lmStorageLocation(v);
            }
        });
        // The toggles, progress bar, account text, logout button and version text are only looked
        // up and stored. This binding attaches no listener to them, so whatever reacts to their
        // state lies outside this class.
        target.tbAutoDownload = Utils.findRequiredViewAsType(source, R.id.toggle_btn_auto_download, "field 'tbAutoDownload'", ToggleButton.class);
        target.tbDeletePlayed = Utils.findRequiredViewAsType(source, R.id.toggle_btn_delete_played, "field 'tbDeletePlayed'", ToggleButton.class);
        target.tbBadge = Utils.findRequiredViewAsType(source, R.id.toggle_badge, "field 'tbBadge'", ToggleButton.class);
        target.tbPrivate = Utils.findRequiredViewAsType(source, R.id.toggle_private, "field 'tbPrivate'", ToggleButton.class);
        target.tbIgnoreAudioFocus = Utils.findRequiredViewAsType(source, R.id.toggle_btn_audiofocus, "field 'tbIgnoreAudioFocus'", ToggleButton.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        target.tbNightMode = Utils.findRequiredViewAsType(source, R.id.toggle_nightmode, "field 'tbNightMode'", ToggleButton.class);
        target.allowScreenRotation = Utils.findRequiredViewAsType(source, R.id.toggle_btn_allow_rotation, "field 'allowScreenRotation'", ToggleButton.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.btLogout = Utils.findRequiredViewAsType(source, R.id.bt_signup_or_logout, "field 'btLogout'", Button.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lm_podcast_language, "method 'lmPodcastLanguage'");
        viewPodcastLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lmPodcastLanguage(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lmNotification, "method 'lmNotification'");
        viewNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lmNotification(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lmImportOpml, "method 'lmImportOpml'");
        viewImportOpml = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lmImportOpml(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lmCellularControl, "method 'lmCellularControl'");
        viewCellularControl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lmCellularControl(v);
            }
        });
        // The handler name does not follow the view id here: tapping the account label calls
        // onBgSynRecord, and tapping ll_setting_item1 calls onGuestToSignup.
        view = Utils.findRequiredView(source, R.id.tv_accountlabel, "method 'onBgSynRecord'");
        viewAccountLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBgSynRecord(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_item1, "method 'onGuestToSignup'");
        viewSettingItem1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGuestToSignup(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lmPersonalHomepage, "method 'onPersonalizeHomepage'");
        viewPersonalHomepage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPersonalizeHomepage(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // Throws on a second call because the first call nulled this.target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the view tree be collected even if the activity
        // object lives on. Any activity code that runs after unbind reads null from these fields.
        target.lmSeekstep = null;
        target.lmAutoPlay = null;
        target.lmStorageLocation = null;
        target.tbAutoDownload = null;
        target.tbDeletePlayed = null;
        target.tbBadge = null;
        target.tbPrivate = null;
        target.tbIgnoreAudioFocus = null;
        target.pbLoading = null;
        target.tbNightMode = null;
        target.allowScreenRotation = null;
        target.tvAccount = null;
        target.btLogout = null;
        target.tvVersion = null;

        // Each view that got a listener in the constructor is cleared here. A new click binding
        // needs both a field above and a matching pair of lines here; otherwise its listener and
        // that listener's reference to the activity remain.
        viewSeekstep.setOnClickListener(null);
        viewSeekstep = null;
        viewAutoPlay.setOnClickListener(null);
        viewAutoPlay = null;
        viewStorageLocation.setOnClickListener(null);
        viewStorageLocation = null;
        viewPodcastLanguage.setOnClickListener(null);
        viewPodcastLanguage = null;
        viewNotification.setOnClickListener(null);
        viewNotification = null;
        viewImportOpml.setOnClickListener(null);
        viewImportOpml = null;
        viewCellularControl.setOnClickListener(null);
        viewCellularControl = null;
        viewAccountLabel.setOnClickListener(null);
        viewAccountLabel = null;
        viewSettingItem1.setOnClickListener(null);
        viewSettingItem1 = null;
        viewPersonalHomepage.setOnClickListener(null);
        viewPersonalHomepage = null;
    }
}
