/*
 * Handles clicks for the zen player screen with one listener class. Each instance stores a fixed
 * action code and the activity, and onClick switches on that code. The branches close the screen,
 * check a lock and start preset playback, open the mix list dialog, show controls or share
 * options, reveal the hidden main view, build the sleep timer dialog, or share the current mix.
 * Several branches log a Firebase Analytics event, but only when the shared analytics instance is
 * set. The timer branch builds its dialog in place and wires up listeners that share state through
 * Ref holders.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PresetMixedNoises;
import com.elrinix.app.podcast.model.WhiteNoise;
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;

import java.util.List;

// Handles clicks on the views of ZenPlayingActivity; action selects which click is handled.
public final class ZenPlayingClickListener implements View.OnClickListener {

    /**
     * Fixed for each instance: values 0 to 7 pick a case in onClick, and any other value falls
     * through to the share branch.
     */
    public final int action;
    public final ZenPlayingActivity activity;

    /**
     * The listener holds a strong reference to the activity for as long as the view keeps the
     * listener.
     */
    public ZenPlayingClickListener(ZenPlayingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        final ZenPlayingActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                AppUtils2.overrideExitTransition(activity);
                return;
            case 1:
                // The selection is read from the view model's selectedChannel flow at click time,
                // not captured when the listener was made.
                PresetMixedNoises presetMixedNoises = activity.getViewModel().selectedChannel.getValue();
                // A locked preset blocks playback only for non-members; a null selection
                // skips this check and still plays.
                if (presetMixedNoises != null && presetMixedNoises.isLocked()) {
                    // Members pass the lock check and reach playback just as unlocked presets do.
                    if (!CouponHelper.isPremiumMember()) {
                        activity.showUnavailableNotice();
                        return;
                    }
                }
                // Reached for unlocked presets, a null selection, or a member. The selection
                // itself is not passed, only null and true.
                activity.getViewModel().playOnePresetMixed(null, true);
                return;
            case 2:
                // Looking up the dialog by tag stops repeated taps from stacking a second copy;
                // when one already exists, only a log line is written.
                if (((PresetMixedDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("zen_channel_list_dialog")) == null) {
                    PresetMixedDialogFragment presetMixedDialogFragment = new PresetMixedDialogFragment();
                    presetMixedDialogFragment.setArguments(new Bundle());
                    presetMixedDialogFragment.show(activity.getSupportFragmentManager(), "zen_channel_list_dialog");
                } else {
                    Logger4.d("fragment already exists");
                }
                // The event is logged whether or not a new dialog was shown; a null shared
                // instance skips it.
                FirebaseAnalytics firebaseAnalytics2 = GeneralUtils.analytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("click_relaxation_mixes", null);
                    return;
                }
                return;
            case 3:
                activity.showPlayerControls();
                return;
            case 4:
                activity.showShareOptions();
                return;
            case 5:
                // A missing binding ends in Kotlin's uninitialized-property exception, which
                // throws on its own, so the throw null after it is never reached.
                ZenPlayingBinding zenPlayingBinding = activity.mBinding;
                if (zenPlayingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The visibility is logged as its int constant, for example 8 for GONE.
                int visibility = ((ConstraintLayout) zenPlayingBinding.mainView).getVisibility();
                StringBuilder sb = new StringBuilder("main view clicked: ");
                sb.append(visibility);
                Logger4.d(sb.toString());
                // The binding is read and checked again at each access. Only a GONE main view is
                // made VISIBLE; VISIBLE or INVISIBLE leaves it as it is.
                ZenPlayingBinding zenPlayingBinding2 = activity.mBinding;
                if (zenPlayingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else if (((ConstraintLayout) zenPlayingBinding2.mainView).getVisibility() != View.GONE) {
                    return;
                } else {
                    ZenPlayingBinding zenPlayingBinding3 = activity.mBinding;
                    if (zenPlayingBinding3 != null) {
                        ((ConstraintLayout) zenPlayingBinding3.mainView).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            // Same steps as action 5, so either code reveals a gone main view and logs the same
            // message.
            case 6:
                ZenPlayingBinding zenPlayingBinding4 = activity.mBinding;
                if (zenPlayingBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                int visibility2 = ((ConstraintLayout) zenPlayingBinding4.mainView).getVisibility();
                StringBuilder sb2 = new StringBuilder("main view clicked: ");
                sb2.append(visibility2);
                Logger4.d(sb2.toString());
                ZenPlayingBinding zenPlayingBinding5 = activity.mBinding;
                if (zenPlayingBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else if (((ConstraintLayout) zenPlayingBinding5.mainView).getVisibility() != View.GONE) {
                    return;
                } else {
                    ZenPlayingBinding zenPlayingBinding6 = activity.mBinding;
                    if (zenPlayingBinding6 != null) {
                        ((ConstraintLayout) zenPlayingBinding6.mainView).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            case 7:
                // Both values come from the activity's MMKV store. Absent keys give a timeout of 0
                // and fade-out off.
                int timeout = AppUtils5.getMmkv(activity).getInt("zen_player_timeout", 0);
                boolean fadeOut = AppUtils5.getMmkv(activity).getBoolean("relaxation_fade_out", false);
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                // Inflating with a null parent and attachToRoot false gives a detached root, which
                // later becomes the dialog's content view.
                View inflate = layoutInflater.inflate(R.layout.zen_player_timer_dialog, (ViewGroup) null, false);
                // missingId is set before each lookup, so if that lookup returns null the throw
                // after the nested checks names that exact view. For example, a missing rbTimer3
                // leaves missingId at R.id.rbTimer3, and the message ends with its resource name.
                int missingId = R.id.backBtn;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backBtn);
                if (imageView != null) {
                    missingId = R.id.llFadeOut;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llFadeOut);
                    if (linearLayout != null) {
                        missingId = R.id.rbTimer1;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTimer1);
                        if (radioButton != null) {
                            missingId = R.id.rbTimer10;
                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTimer10);
                            if (radioButton2 != null) {
                                missingId = R.id.rbTimer2;
                                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTimer2);
                                if (radioButton3 != null) {
                                    missingId = R.id.rbTimer3;
                                    RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTimer3);
                                    if (radioButton4 != null) {
                                        missingId = R.id.rbTimer4;
                                        RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTimer4);
                                        if (radioButton5 != null) {
                                            missingId = R.id.rbTimer5;
                                            RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTimer5);
                                            if (radioButton6 != null) {
                                                missingId = R.id.rbTimer6;
                                                RadioButton radioButton7 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTimer6);
                                                if (radioButton7 != null) {
                                                    missingId = R.id.rbTimer7;
                                                    RadioButton radioButton8 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTimer7);
                                                    if (radioButton8 != null) {
                                                        missingId = R.id.rbTimer8;
                                                        RadioButton radioButton9 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTimer8);
                                                        if (radioButton9 != null) {
                                                            missingId = R.id.rbTimer9;
                                                            RadioButton radioButton10 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTimer9);
                                                            if (radioButton10 != null) {
                                                                missingId = R.id.rgTimers;
                                                                RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.rgTimers);
                                                                if (radioGroup2 != null) {
                                                                    missingId = R.id.tbFadeOutSwitcher;
                                                                    ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.tbFadeOutSwitcher);
                                                                    if (toggleButton != null) {
                                                                        missingId = R.id.tvTitle;
                                                                        // tvTitle is only checked for presence and is not
                                                                        // kept in the holder.
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle)) != null) {
                                                                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                            // The root is cast to ConstraintLayout, so the
                                                                            // layout's root must be one. The holder bundles the
                                                                            // found views for the show and toggle listeners.
                                                                            final VariantHolder addToWatchlistBinding = new VariantHolder(rootLayout, imageView, linearLayout, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, radioButton10, radioGroup2, toggleButton);
                                                                            // Timeout in seconds selects the matching timer option
                                                                            switch (timeout) {
                                                                                // Variable names do not follow the ids. 0 checks
                                                                                // rbTimer10 and 600 checks rbTimer1, and each later
                                                                                // value moves to the next id, so 1800 checks
                                                                                // rbTimer3 and 28800 checks rbTimer9. Any other
                                                                                // stored value leaves every option unchecked.
                                                                                case 0:
                                                                                    radioButton2.setChecked(true);
                                                                                    break;
                                                                                case 600:
                                                                                    radioButton.setChecked(true);
                                                                                    break;
                                                                                case 900:
                                                                                    radioButton3.setChecked(true);
                                                                                    break;
                                                                                case 1800:
                                                                                    radioButton4.setChecked(true);
                                                                                    break;
                                                                                case 2700:
                                                                                    radioButton5.setChecked(true);
                                                                                    break;
                                                                                case 3600:
                                                                                    radioButton6.setChecked(true);
                                                                                    break;
                                                                                case 7200:
                                                                                    radioButton7.setChecked(true);
                                                                                    break;
                                                                                case 10800:
                                                                                    radioButton8.setChecked(true);
                                                                                    break;
                                                                                case 14400:
                                                                                    radioButton9.setChecked(true);
                                                                                    break;
                                                                                case 28800:
                                                                                    radioButton10.setChecked(true);
                                                                                    break;
                                                                            }
                                                                            // These setChecked calls run before any listener is
                                                                            // attached, so the stored state reaches neither
                                                                            // timerRef nor the toggle handler.
                                                                            toggleButton.setChecked(fadeOut);
                                                                            // The Ref holders let listeners built now see values
                                                                            // set later. ref gets the dialog only after
                                                                            // create(), timerRef tracks the option the user
                                                                            // picks, and switchRef is shared by the toggle
                                                                            // handler and the dismiss listener.
                                                                            final Ref.ObjectRef ref = new Ref.ObjectRef();
                                                                            final Ref.ObjectRef timerRef = new Ref.ObjectRef();
                                                                            final Ref.ObjectRef switchRef = new Ref.ObjectRef();
                                                                            // The back button gets the holder rather than the
                                                                            // dialog, because the dialog does not exist yet.
                                                                            imageView.setOnClickListener(new ActionClickListener(ref, 29));
                                                                            // Stores the RadioButton view for checkedId. It
                                                                            // stays null if the user never changes the
                                                                            // pre-checked option.
                                                                            radioGroup2.setOnCheckedChangeListener((group, checkedId) -> timerRef.element = group.findViewById(checkedId));
                                                                            toggleButton.setOnCheckedChangeListener(new CheckedChangeHandler(activity, switchRef, addToWatchlistBinding, 1));
                                                                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RelaxationBottomSheetDialogFragment).setView(rootLayout);
                                                                            // The dismiss listener receives the timer and switch
                                                                            // holders, so it sees whatever was changed while the
                                                                            // dialog was open.
                                                                            AlertDialog create = builder.setOnDismissListener(new ZenTimerDismissListener(activity, timerRef, switchRef)).create();
                                                                            // Set before show, so the back button and the window
                                                                            // code below reach the dialog through ref.
                                                                            ref.element = create;
                                                                            // The show listener gets the view holder, so it can
                                                                            // work on the dialog's views once the dialog
                                                                            // appears.
                                                                            create.setOnShowListener(new DialogShowListener(5, activity, addToWatchlistBinding));
                                                                            create.show();
                                                                            // Background and size are set on the shown dialog's
                                                                            // window; the null checks skip either step when the
                                                                            // dialog or its window is absent.
                                                                            AlertDialog alertDialog = (AlertDialog) ref.element;
                                                                            if (alertDialog != null) {
                                                                                Window window = alertDialog.getWindow();
                                                                                if (window != null) {
                                                                                    window.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.live_audio_header_window_bg));
                                                                                }
                                                                            }
                                                                            AlertDialog alertDialog2 = (AlertDialog) ref.element;
                                                                            if (alertDialog2 != null) {
                                                                                Window window2 = alertDialog2.getWindow();
                                                                                if (window2 != null) {
                                                                                    // The width is the screen width in pixels minus
                                                                                    // AppUtils2.dpToPx(activity, 100), and -2 is
                                                                                    // WRAP_CONTENT for the height.
                                                                                    window2.setLayout(activity.getResources().getDisplayMetrics().widthPixels - AppUtils2.dpToPx(activity, 100), -2);
                                                                                }
                                                                            }
                                                                            // Logged after the dialog is shown, and skipped when
                                                                            // the shared analytics instance is null.
                                                                            FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                                                                            if (firebaseAnalytics != null) {
                                                                                firebaseAnalytics.logEvent("click_relaxation_sleep_timer", null);
                                                                                return;
                                                                            }
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required lookup returned null, since every success path
                // returns earlier; the text carries the resource name held in missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                // Shares the selected preset's white noise list. With no selection, nothing is
                // shared and no event is logged.
                PresetMixedNoises presetMixedNoises2 = activity.getViewModel().selectedChannel.getValue();
                if (presetMixedNoises2 != null) {
                    WhiteNoiseViewModel viewModel = activity.getViewModel();
                    List<WhiteNoise> whiteNoises = presetMixedNoises2.getWhiteNoises();
                    viewModel.getClass();
                    viewModel.shareMix(whiteNoises);
                    // The share event is logged only after shareMix returns.
                    FirebaseAnalytics firebaseAnalytics3 = GeneralUtils.analytics;
                    if (firebaseAnalytics3 != null) {
                        firebaseAnalytics3.logEvent("click_relaxation_share", null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
