/*
 * Bottom sheet content and boolean callback for the live audio screen, both acting on a
 * LiveAudioActivity. getView inflates a layout, fills the activity's guestStateList from the view
 * model's room data the first time, and sets Compose content in its ComposeView. onToggled
 * receives a result that its logs call an email verification pass. Depending on variant, a true
 * result shows the message input or sends the typed message, and a false result opens a verify
 * email dialog. The two-argument constructor sets variant 0 and stores its arguments in the
 * opposite roles from the three-argument one.
 */
package unnamed;

import android.widget.Toast;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import java.util.List;

public final class VolumeMenuController implements BottomSheetContent, BooleanCallback {
    /**
     * Picks the onToggled branch: 1 and 2 show the message input, and any other value, including
     * the 0 set by the two-argument constructor, sends a message.
     */
    public final int variant;
    /**
     * liveActivity is the screen that is acted on; contextActivity is returned as the sheet's
     * context and is used to open the verify email dialog.
     */
    public final LiveAudioActivity liveActivity;
    public final LiveAudioActivity contextActivity;

    public VolumeMenuController(LiveAudioActivity liveAudioActivity, LiveAudioActivity liveAudioActivity2) {
        this.variant = 0;
        this.liveActivity = liveAudioActivity;
        // Here the first argument becomes liveActivity; the three-argument constructor stores the
        // two the other way round.
        this.contextActivity = liveAudioActivity2;
    }

    @Override // unnamed.BottomSheetContent
    public final Context getContext() {
        return this.contextActivity;
    }

    @Override // unnamed.BottomSheetContent
    public final View getView() {
        LiveAudioActivity liveAudioActivity = this.liveActivity;
        LayoutInflater layoutInflater = liveAudioActivity.getLayoutInflater();
        List list = null;
        View view = layoutInflater.inflate(R.layout.volume_control_menu_view, null, false);
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.composeView);
        // If the layout has no composeView child, the problem goes to ErrorReporter and getView
        // returns null.
        if (composeView != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // Built only while guestStateList is null; once it is set, later calls reuse it rather
            // than reading roomInfoData again.
            if (liveAudioActivity.guestStateList == null) {
                LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                if (liveAudioViewModel == null) {
                    // An unset mVM fails with Kotlin's uninitialized-property exception, so the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                LiveData liveData = liveAudioViewModel.roomInfoData;
                if (liveData != null) {
                    list = (List) liveData.getValue();
                }
                // Throws NullPointerException when roomInfoData is missing or holds no value, so
                // the state list is never built from null.
                list.getClass();
                liveAudioActivity.guestStateList = SnapshotStateKt.toMutableStateList(list);
            }
            Logger4.d("volume map = " + liveAudioActivity.getStateMap());
            // The Compose content is built from VolumeControlContent over the same activity, whose
            // guestStateList was filled above.
            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(772742476, true, new VolumeControlContent(liveAudioActivity, 0)));
            return frameLayout;
        }
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.composeView)));
        return null;
    }

    @Override // unnamed.BooleanCallback
    public final void onToggled(boolean z) {
        int i = this.variant;
        LiveAudioActivity contextActivity = this.contextActivity;
        LiveAudioActivity liveActivity = this.liveActivity;
        switch (i) {
            // Cases 1 and 2 behave the same way: a true result makes the message input visible.
            case 1:
                if (z) {
                    Logger4.d("live audio activity is verified email pass, execute block code");
                    int index = LiveAudioActivity.DEFAULT_VALUE;
                    liveActivity.setMessageInputVisible(true);
                } else {
                    // A false result in any variant opens the verify email dialog through a
                    // TaggedDelegate with contextActivity and code 23.
                    new TaggedDelegate(contextActivity, 23).showVerifyEmailDialog();
                }
                return;
            case 2:
                if (z) {
                    Logger4.d("live audio activity is verified email pass, execute block code");
                    int index = LiveAudioActivity.DEFAULT_VALUE;
                    liveActivity.setMessageInputVisible(true);
                } else {
                    new TaggedDelegate(contextActivity, 23).showVerifyEmailDialog();
                }
                return;
            default:
                if (z) {
                    Logger4.d("live audio activity is verified email pass, execute block code");
                    LiveAudioViewModel liveAudioViewModel3 = liveActivity.mVM;
                    if (liveAudioViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData liveData2 = liveAudioViewModel3.blockedStateData;
                    // A blocked state equal to Boolean.TRUE shows the forbidden toast and sends
                    // nothing; a null LiveData or a null value counts as not blocked.
                    if (liveData2 != null ? Intrinsics.areEqual(liveData2.getValue(), Boolean.TRUE) : false) {
                        AppUtils2.showToast(liveActivity, Toast.LENGTH_SHORT, liveActivity.getString(R.string.forbidden_type));
                    } else {
                        ActivityBinding liveAudioBinding4 = liveActivity.mBinding;
                        if (liveAudioBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        Editable text3 = liveAudioBinding4.inputtingBar.msgInputET.getText();
                        if (text3 != null) {
                            String string2 = text3.toString();
                            if (string2 != null) {
                                // Input that is empty after trimming is cleared and not sent; for
                                // example, "   " is reset to "" and the method returns.
                                String trimmed = StringsKt.trim((CharSequence) string2).toString();
                                if (trimmed != null && trimmed.length() == 0) {
                                    ActivityBinding liveAudioBinding5 = liveActivity.mBinding;
                                    if (liveAudioBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    liveAudioBinding5.inputtingBar.msgInputET.setText("");
                                    return;
                                }
                            }
                        }
                        LiveAudioViewModel liveAudioViewModel4 = liveActivity.mVM;
                        if (liveAudioViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        // The untrimmed text is sent, so leading and trailing spaces reach
                        // sendMessage.
                        liveAudioViewModel4.sendMessage(String.valueOf(text3), null);
                        ActivityBinding liveAudioBinding6 = liveActivity.mBinding;
                        if (liveAudioBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        liveAudioBinding6.inputtingBar.msgInputET.setText("");
                        liveActivity.setMessageInputVisible(false);
                        // The gr_comment analytics event is logged only during a group recording,
                        // and only when GeneralUtils.analytics has been set.
                        if (liveActivity.isGroupRecording) {
                            FirebaseAnalytics firebase2 = GeneralUtils.analytics;
                            if (firebase2 != null) {
                                firebase2.logEvent("gr_comment", null);
                            }
                        }
                    }
                } else {
                    new TaggedDelegate(contextActivity, 23).showVerifyEmailDialog();
                }
                return;
        }
    }

    /**
     * Three-argument form: the first argument becomes contextActivity and the second liveActivity,
     * along with the given variant.
     */
    public VolumeMenuController(LiveAudioActivity liveAudioActivity, LiveAudioActivity liveAudioActivity2, int i) {
        this.variant = i;
        this.contextActivity = liveAudioActivity;
        this.liveActivity = liveAudioActivity2;
    }
}
