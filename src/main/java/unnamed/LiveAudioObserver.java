/*
 * Routes LiveData updates for the live audio room to UI changes, dialogs and navigation on the
 * activity it holds. Each instance has a fixed type index, and invoke casts its single argument to
 * the type that index expects before running the matching branch. Every branch reads and writes
 * state on that activity: mVM, mBinding, liveTask, currentMessage, several flags and lazily
 * created helpers. If mVM or mBinding is read before it is assigned, the Kotlin
 * uninitialized-property exception is thrown, so instances should only receive values once both
 * are set. Several branches end the activity, some after first starting an end-of-live screen.
 */
package unnamed;

import android.widget.Toast;
import kotlin.jvm.functions.Function1;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AtTargetUser;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.model.FinishedLiveData;
import com.elrinix.app.podcast.model.GreetingResult;
import com.elrinix.app.podcast.model.GroupRecordingSingleTrackData;
import com.elrinix.app.podcast.model.LiveFinishResult;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.RewardBean;
import com.elrinix.app.podcast.model.RewardRankingList;
import com.elrinix.app.podcast.model.RoomInfoResult;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.LiveTaskResult;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveDialogCallInList;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioEndActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioHostEndActivity;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.GroupRecordingEndActivity;
import com.elrinix.app.podcast.widget.LiveInputET;
import com.elrinix.app.podcast.widget.LiveLoveBubble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Observer callbacks of LiveAudioActivity; {@code type} selects which observed value is handled.
 */
public final class LiveAudioObserver implements Function1 {
    /**
     * Branch selector, fixed at construction. Indexes 0 to 25 each pick a handler. Any other
     * value, negative or above 25, reaches the final else, which casts the argument to a
     * new-episode check result.
     */
    public final int type;
    /**
     * Activity that every branch reads and changes. It is a plain strong reference, so while an
     * instance is registered as an observer it keeps the activity reachable.
     */
    public final LiveAudioActivity activity;

    /**
     * Note the argument order: activity first, index second. The arguments are stored without
     * checks, so an out-of-range index is accepted and later handled by the final else.
     */
    public LiveAudioObserver(LiveAudioActivity base, int i) {
        this.type = i;
        this.activity = base;
    }

    /**
     * Runs the branch chosen by type with obj as the observed value. The cast at the top of each
     * branch assumes the source emits exactly that type; wiring an instance to the wrong source
     * fails with ClassCastException. When it returns normally, the result is always Unit.INSTANCE,
     * which is what Function1 needs for a Kotlin-style Unit callback.
     */
    @Override
    public final Object invoke(Object obj) {
        // The index and the activity are copied into locals once. The if-chain below tests the
        // indexes in ascending order, so each value matches at most one branch.
        int i = this.type;
        LiveAudioActivity liveAudioActivity = this.activity;
        // Only branch 6 assigns this. It stays null when the ranking result or its list is null,
        // and in that case the top-fan update is skipped.
        ArrayList<RewardBean> arrayList = null;
        if (i == 0) {
            // Branch 0: the host's room request result. A null result is logged and otherwise
            // ignored. An error, a missing publisher id, or a publisher id that differs from the
            // signed-in user's id each close the screen; only a matching id stores the task.
            RoomInfoResult roomInfoResult = (RoomInfoResult) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            Logger2 logger = AppLog.logger;
            logger.setTag("LiveAudioActivity");
            // This null-safe read only feeds the log line. The task is read again after the error
            // check below, so an error result is never stored.
            LiveTask liveTask = roomInfoResult != null ? roomInfoResult.getLiveTask() : null;
            logger.info(("live audio observer host live task id = " + (liveTask != null ? liveTask.getLiveTaskId() : null)));
            if (roomInfoResult != null) {
                // An error takes precedence over any task in the result. The error text is shown
                // and the screen closes, and liveTask is left unchanged.
                if (roomInfoResult.getError() != null) {
                    AppUtils2.showToastIfNotNull(liveAudioActivity, roomInfoResult.getError());
                    // finish only schedules the activity to close; this branch has nothing more to
                    // run after it, so it returns straight away.
                    liveAudioActivity.finish();
                } else {
                    LiveTask publisherTask = roomInfoResult.getLiveTask();
                    String publisherId = publisherTask != null ? publisherTask.getRtmPublisherMemberId() : null;
                    // TextUtils.isEmpty treats null and "" alike. A task without a publisher
                    // member id, or a null task, therefore closes the host screen with the generic
                    // unknown-error toast.
                    if (TextUtils.isEmpty(publisherId)) {
                        logger.setTag("LiveAudioActivity");
                        logger.log(null, "request host live task publisher id is null");
                        AppUtils2.showToast(liveAudioActivity, Toast.LENGTH_SHORT, liveAudioActivity.getString(R.string.unknown_error));
                        liveAudioActivity.finish();
                    } else {
                        // mVM must already be set when room data arrives. Otherwise the else
                        // branch throws.
                        LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                        if (liveAudioViewModel != null) {
                            UserProfileInfo userProfileInfo = liveAudioViewModel.userProfileInfoData.getValue();
                            UserProfile vmProfile = userProfileInfo != null ? userProfileInfo.getUser_profile() : null;
                            // The signed-in user's id as a string, so it can be compared with the
                            // string publisher member id. It is null when the view model holds no
                            // profile yet, and then the equality check below fails.
                            String profileId = vmProfile != null ? SharedUtils.userIdString(vmProfile) : null;
                            logger.setTag("LiveAudioActivity");
                            LiveTask resultTask = roomInfoResult.getLiveTask();
                            UserProfile taskProfile = resultTask != null ? resultTask.getUserProfile() : null;
                            Integer taskProfileId = taskProfile != null ? taskProfile.getId() : null;
                            logger.info(new StringBuilder().append("request host live task success vm profile id = ").append(profileId).append(", live task publisher id = ").append(publisherId).append(", live task profile id = ").append(taskProfileId).toString());
                            // Intrinsics.areEqual is a null-safe equals. The host screen adopts
                            // the task only when the publisher is the signed-in user: profile "42"
                            // against publisher "42" stores the task, while "42" against "57", or
                            // a null profile id, closes the screen.
                            if (Intrinsics.areEqual(profileId, publisherId)) {
                                // From here on the activity's liveTask is the host's own task.
                                // Other branches read it, for example the end screens and the
                                // group recording check in branch 23.
                                liveAudioActivity.liveTask = roomInfoResult.getLiveTask();
                            } else {
                                AppUtils2.showToast(liveAudioActivity, Toast.LENGTH_SHORT, liveAudioActivity.getString(R.string.unknown_error));
                                liveAudioActivity.finish();
                            }
                        } else {
                            // Reached only when mVM was never assigned. The call always throws, so
                            // the throw null after it never runs; it only ends the branch for
                            // Java's flow rules. The same pair closes every mVM and mBinding check
                            // below.
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            // Branch 1: the audience's live task request result. An ended room opens the end
            // screen. An error, a missing id, or a viewer who is the publisher closes the screen.
            // Otherwise the task is stored and the input bar is prepared according to co-host
            // status.
            LiveTaskResult liveTaskResult = (LiveTaskResult) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            Logger2 logger = AppLog.logger;
            logger.setTag("LiveAudioActivity");
            LiveTask liveTask = liveTaskResult != null ? liveTaskResult.getLiveTask() : null;
            String liveTaskId = liveTask != null ? liveTask.getLiveTaskId() : null;
            LiveTask statusTask = liveTaskResult != null ? liveTaskResult.getLiveTask() : null;
            String status = statusTask != null ? statusTask.getStatus() : null;
            boolean coHost = liveTaskResult.isCoHost();
            logger.info(new StringBuilder().append("live audio observer audience live task id = ").append(liveTaskId).append(", result.liveTask?.status = ").append(status).append(", is co-host = ").append(coHost).toString());
            // The error is checked before the status, so an error result never opens the end
            // screen; it only shows the error and closes.
            if (liveTaskResult.getError() != null) {
                logger.setTag("LiveAudioActivity");
                logger.log(null, ("audience req live task return error = " + (liveTaskResult.getError())));
                AppUtils2.showToastIfNotNull(liveAudioActivity, liveTaskResult.getError());
                liveAudioActivity.finish();
            } else {
                LiveTask finishedTask = liveTaskResult.getLiveTask();
                // The three status checks chain by short-circuit. ended becomes true at the first
                // of "finished", "expired" or "deleted". A null task or null status compares
                // unequal each time and leaves ended false.
                boolean ended = Intrinsics.areEqual(finishedTask != null ? finishedTask.getStatus() : null, "finished");
                if (!ended) {
                    LiveTask expiredTask = liveTaskResult.getLiveTask();
                    ended = Intrinsics.areEqual(expiredTask != null ? expiredTask.getStatus() : null, "expired");
                }
                if (!ended) {
                    LiveTask deletedTask = liveTaskResult.getLiveTask();
                    ended = Intrinsics.areEqual(deletedTask != null ? deletedTask.getStatus() : null, "deleted");
                }
                if (ended) {
                    AppLog.debug("live has ended: 2");
                    int endIndex = LiveAudioEndActivity.defaultIndex;
                    // The end screen gets the liveTask the activity already holds. The task in
                    // this result has not been stored at this point.
                    LiveAudioEndActivity.start(liveAudioActivity, liveAudioActivity.liveTask);
                    liveAudioActivity.finish();
                } else {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel != null) {
                        UserProfileInfo userProfileInfo = liveAudioViewModel.userProfileInfoData.getValue();
                        UserProfile vmProfile = userProfileInfo != null ? userProfileInfo.getUser_profile() : null;
                        String profileId = vmProfile != null ? SharedUtils.userIdString(vmProfile) : null;
                        LiveTask publisherTask = liveTaskResult.getLiveTask();
                        String publisherId = publisherTask != null ? publisherTask.getRtmPublisherMemberId() : null;
                        // Both ids must be present before they are compared. If either is null or
                        // empty, the values are logged and the screen closes with the generic
                        // error.
                        if (TextUtils.isEmpty(publisherId) || TextUtils.isEmpty(profileId)) {
                            logger.setTag("LiveAudioActivity");
                            logger.log(null, "request audience live task success, but publisher id = " + publisherId + ", vm user id = " + profileId);
                            AppUtils2.showToast(liveAudioActivity, Toast.LENGTH_SHORT, liveAudioActivity.getString(R.string.unknown_error));
                            liveAudioActivity.finish();
                        } else {
                            logger.setTag("LiveAudioActivity");
                            logger.info("request audience live task success, vm profile id = " + profileId + ", live task publisher id = " + publisherId);
                            // An audience screen must not be opened by the room's own publisher.
                            // Matching ids, for example publisher "42" and profile "42", close it;
                            // different ids store the result's task on the activity.
                            if (Intrinsics.areEqual(publisherId, profileId)) {
                                AppUtils2.showToast(liveAudioActivity, Toast.LENGTH_SHORT, liveAudioActivity.getString(R.string.unknown_error));
                                liveAudioActivity.finish();
                            } else {
                                liveAudioActivity.liveTask = liveTaskResult.getLiveTask();
                            }
                            // Guides are shown only to plain audience members, that is, not
                            // co-hosts and not in group recording. isGroupRecording is read from
                            // the activity at the time of this emission.
                            if (!liveTaskResult.isCoHost() && !liveAudioActivity.isGroupRecording) {
                                liveAudioActivity.showGuides();
                            }
                            // Co-hosts outside group recording get the image-picker icon in the
                            // input bar and a SendButtonTextWatcher on the message field. A new
                            // watcher is added on each such emission; none are removed here.
                            if (liveTaskResult.isCoHost() && !liveAudioActivity.isGroupRecording) {
                                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                                if (liveAudioBinding != null) {
                                    liveAudioBinding.inputtingBar.ivChooseImage.setImageResource(R.mipmap.live_msg_choose_image);
                                    ActivityBinding inputBinding = liveAudioActivity.mBinding;
                                    if (inputBinding != null) {
                                        inputBinding.inputtingBar.msgInputET.addTextChangedListener(new SendButtonTextWatcher(liveAudioActivity, 1));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                }
            }
            return Unit.INSTANCE;
        } else if (i == 2) {
            // Branch 2: the @-mention target changed. Null removes the mention from the message in
            // progress and renders the highlight again. A user discards the current text and
            // starts a new message prefilled with that user's nickname.
            LazyValue lazyCoHostContainer = liveAudioActivity.lazyCoHostContainer;
            AtTargetUser atTargetUser = (AtTargetUser) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            Logger2 logger = AppLog.logger;
            logger.setTag("LiveAudioActivity");
            logger.info("live audio at target user = " + atTargetUser);
            // A null target means the mention was removed.
            if (atTargetUser == null) {
                RtmMessageWrapper pendingMessage = liveAudioActivity.currentMessage;
                if (pendingMessage != null) {
                    // currentMessage can be null before anything has been typed, so only an
                    // existing message has its target cleared.
                    pendingMessage.setAtTargetUser(null);
                }
                int highlightColor = LiveUtil.HIGHLIGHT_COLOR;
                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                if (liveAudioBinding != null) {
                    LiveInputET liveInputET = liveAudioBinding.inputtingBar.msgInputET;
                    RtmMessageWrapper message = liveAudioActivity.currentMessage;
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel != null) {
                        AtTargetUser targetUser = liveAudioViewModel.atTargetUserData.getValue();
                        // The nickname comes from the view model's current target, not from obj.
                        // AtTargetCallback index 0 and trailing argument 8 belong to this clearing
                        // path; the new-target path passes other values.
                        LiveUtil.highlightText(liveInputET, message, targetUser != null ? targetUser.getNickname() : null, new AtTargetCallback(liveAudioActivity, 0), 8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                if (liveAudioBinding != null) {
                    LiveInputET liveInputET = liveAudioBinding.inputtingBar.msgInputET;
                    // The lazily created watcher is detached before setText("") and the prefill,
                    // because setText notifies attached TextWatchers. It is attached again at the
                    // end of this branch, so only the user's own edits reach it.
                    liveInputET.removeTextChangedListener((InputTextWatcher) lazyCoHostContainer.getValue());
                    liveInputET.setText("");
                    // A fresh wrapper replaces any message in progress, so earlier text and any
                    // earlier mention target are dropped.
                    RtmMessageWrapper newMessage = new RtmMessageWrapper();
                    liveAudioActivity.currentMessage = newMessage;
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel != null) {
                        AtTargetUser targetUser = liveAudioViewModel.atTargetUserData.getValue();
                        // The message text starts as the target's nickname, which can be null if
                        // the view model's value changed between emissions.
                        newMessage.setText(targetUser != null ? targetUser.getNickname() : null);
                        // This reads back the field that was just assigned, so in practice the
                        // null check passes and the target is copied onto the new message.
                        RtmMessageWrapper pendingMessage = liveAudioActivity.currentMessage;
                        if (pendingMessage != null) {
                            LiveAudioViewModel targetViewModel = liveAudioActivity.mVM;
                            if (targetViewModel != null) {
                                pendingMessage.setAtTargetUser(targetViewModel.atTargetUserData.getValue());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                        }
                        int highlightColor = LiveUtil.HIGHLIGHT_COLOR;
                        RtmMessageWrapper message = liveAudioActivity.currentMessage;
                        LiveAudioViewModel highlightViewModel = liveAudioActivity.mVM;
                        if (highlightViewModel != null) {
                            AtTargetUser highlightUser = highlightViewModel.atTargetUserData.getValue();
                            // Renders the mention highlight into the input with callback index 2
                            // and trailing argument 24, unlike the clearing path above.
                            LiveUtil.highlightText(liveInputET, message, highlightUser != null ? highlightUser.getNickname() : null, new AtTargetCallback(liveAudioActivity, 2), 24);
                            ActivityBinding textBinding = liveAudioActivity.mBinding;
                            if (textBinding != null) {
                                // The length is taken from the binding's field, which is the same
                                // LiveInputET as liveInputET, so the cursor lands at the end of
                                // the highlighted text.
                                CharSequence text = textBinding.inputtingBar.msgInputET.getText();
                                // A null Editable puts the cursor at position 0 instead of
                                // throwing.
                                liveInputET.setSelection(text != null ? text.length() : 0);
                                // The runnable is queued on the view's message queue and runs at
                                // least 100 ms later, after the text and the selection are already
                                // set.
                                liveInputET.postDelayed(new LiveAudioRunnable(liveAudioActivity, 0), 100L);
                                // The watcher is attached again last, so the prefill above is
                                // never reported to it as typing.
                                liveInputET.addTextChangedListener((InputTextWatcher) lazyCoHostContainer.getValue());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        } else if (i == 3) {
            // Branch 3: a greeting update. If there is no error, the greets are copied onto the
            // view model's current live task. If there is an error, the error is toasted and the
            // task is left as it is.
            GreetingResult greetingResult = (GreetingResult) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            // A null result counts as no error. In that case the greets on the current task are
            // set to null.
            if ((greetingResult != null ? greetingResult.getError() : null) == null) {
                LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                if (liveAudioViewModel != null) {
                    LiveData liveData = liveAudioViewModel.liveTaskData;
                    // If liveTaskData or its value is missing, the greets are dropped with no
                    // message.
                    if (liveData != null) {
                        LiveTask value = (LiveTask) liveData.getValue();
                        if (value != null) {
                            value.setGreets(greetingResult != null ? greetingResult.getLiveGreets() : null);
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
            } else {
                // The error is known to be non-null on this path, so the toast always has text.
                AppUtils2.showToastIfNotNull(liveAudioActivity, greetingResult.getError());
            }
            return Unit.INSTANCE;
        } else if (i == 4) {
            // Branch 4: a user profile for the call-in view. A null profile is ignored.
            // this.activity is the same object as liveAudioActivity, read again under another
            // name.
            UserProfile userProfile = (UserProfile) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            if (userProfile != null) {
                LiveAudioActivity profileActivity = this.activity;
                View view = profileActivity.getImageMsgContainer();
                boolean isHost = profileActivity.isHost;
                LiveAudioViewModel liveAudioViewModel = profileActivity.mVM;
                if (liveAudioViewModel != null) {
                    // The received profile, not the signed-in user's, is passed along with the
                    // host flag. The last argument differs between branches (192 here, 224 and 64
                    // elsewhere), and CallInController interprets it.
                    CallInController.updateCallInView(profileActivity, view, isHost, userProfile, liveAudioViewModel, 192);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        } else if (i == 5) {
            // Branch 5: a user's call-in state. For hosts, the call-in view is redrawn with the
            // received profile, even a null one. For audience members, only their own state string
            // matters, and each state drives the mic animation, the icon and the speaker control.
            LazyValue lazyHost = liveAudioActivity.lazyHost;
            UserProfile userProfile = (UserProfile) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            // The log line reads the state null-safely, so a null profile still logs "null" before
            // branching.
            AppLog.debug(("call in state = " + (userProfile != null ? userProfile.getCallInState() : null)));
            // Every state reaches the host path, including null and unknown strings, because the
            // state is not inspected there.
            if (liveAudioActivity.isHost) {
                View view = liveAudioActivity.getImageMsgContainer();
                boolean isHost = liveAudioActivity.isHost;
                LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                if (liveAudioViewModel != null) {
                    CallInController.updateCallInView(liveAudioActivity, view, isHost, userProfile, liveAudioViewModel, 224);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
            } else {
                // For audience members, a null profile or a null state does nothing, because the
                // switch is skipped entirely.
                String callInState = userProfile != null ? userProfile.getCallInState() : null;
                if (callInState != null) {
                    // A switch on strings compares with equals. "callInStateInit" and "handsDown"
                    // break out to the shared reset after the switch. The other three named cases
                    // return directly, and any other string returns at default without changes.
                    switch (callInState) {
                        case "callInStateInit":
                            break;
                        case "handsDown":
                            break;
                        // inviteAsSpeaker: the call-in view is redrawn with the signed-in user's
                        // own profile from activity.userProfileInfo, not with obj.
                        case "inviteAsSpeaker": {
                            View view = liveAudioActivity.getImageMsgContainer();
                            boolean isHost = liveAudioActivity.isHost;
                            UserProfileInfo userProfileInfo = liveAudioActivity.userProfileInfo;
                            UserProfile ownProfile = userProfileInfo != null ? userProfileInfo.getUser_profile() : null;
                            LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                            if (liveAudioViewModel != null) {
                                CallInController.updateCallInView(liveAudioActivity, view, isHost, ownProfile, liveAudioViewModel, 224);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            return Unit.INSTANCE;
                        }
                        case "handsUp": {
                            ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                            if (liveAudioBinding != null) {
                                // handsUp: the avatar switches to the waiting animation. The
                                // animation starts only if the ImageView actually resolved a
                                // drawable, and the cast requires that resource to be an
                                // AnimationDrawable.
                                liveAudioBinding.audienceBar.avatarView.setImageResource(R.drawable.live_audio_mic_wait_animation);
                                ActivityBinding drawableBinding = liveAudioActivity.mBinding;
                                if (drawableBinding != null) {
                                    if (drawableBinding.audienceBar.avatarView.getDrawable() != null) {
                                        ActivityBinding animationBinding = liveAudioActivity.mBinding;
                                        if (animationBinding != null) {
                                            Drawable drawable = animationBinding.audienceBar.avatarView.getDrawable();
                                            // Kept on the activity so that the joinAsSpeaker and
                                            // reset paths can stop it later. Each handsUp replaces
                                            // the previous reference.
                                            liveAudioActivity.micAnimation = (AnimationDrawable) drawable;
                                            liveAudioActivity.micAnimation.start();
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    }
                                    View view = liveAudioActivity.getImageMsgContainer();
                                    boolean isHost = liveAudioActivity.isHost;
                                    UserProfileInfo userProfileInfo = liveAudioActivity.userProfileInfo;
                                    UserProfile ownProfile = userProfileInfo != null ? userProfileInfo.getUser_profile() : null;
                                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                                    if (liveAudioViewModel != null) {
                                        CallInController.updateCallInView(liveAudioActivity, view, isHost, ownProfile, liveAudioViewModel, 224);
                                        ScreenBinding chatPanel = liveAudioActivity.chatPanel;
                                        if (chatPanel != null) {
                                            // chatPanel is optional. When it exists, its invite
                                            // state is refreshed after each call-in change, in
                                            // this case and in the joinAsSpeaker and reset paths.
                                            chatPanel.updateInviteState();
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            return Unit.INSTANCE;
                        }
                        case "joinAsSpeaker": {
                            // joinAsSpeaker: the waiting animation is stopped first, if it was
                            // ever started, so it does not keep running behind the speaker
                            // controls.
                            AnimationDrawable animationDrawable = liveAudioActivity.micAnimation;
                            if (animationDrawable != null) {
                                animationDrawable.stop();
                            }
                            LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                            if (liveAudioViewModel != null) {
                                LiveData speakerData = liveAudioViewModel.speakerData;
                                ArrayMap speakers;
                                IconSpec speakerState;
                                // The speaker map is indexed by the signed-in user's id. A missing
                                // map, profile or entry leaves speakerState null, which the mic
                                // icon call below treats as not muted.
                                if (speakerData != null && (speakers = (ArrayMap) speakerData.getValue()) != null) {
                                    UserProfileInfo userProfileInfo = liveAudioActivity.userProfileInfo;
                                    UserProfile ownProfile = userProfileInfo != null ? userProfileInfo.getUser_profile() : null;
                                    Integer ownId = ownProfile != null ? ownProfile.getId() : null;
                                    speakerState = (IconSpec) speakers.get(ownId);
                                } else {
                                    speakerState = null;
                                }
                                // The mic icon shows muted only when the signed-in user's
                                // entry exists and reports muted; anything else shows the open
                                // mic.
                                liveAudioActivity.updateMicIcon(speakerState != null && speakerState.muted);
                                ScreenBinding chatPanel = liveAudioActivity.chatPanel;
                                if (chatPanel != null) {
                                    chatPanel.updateInviteState();
                                }
                                ((CallInHolder) lazyHost.getValue()).callInView.setVisibility(View.VISIBLE);
                                ((CallInHolder) lazyHost.getValue()).callInView.setOnClickListener(new LiveAudioClickListener(liveAudioActivity, 0));
                                // The turn-off-mic tip is shown with a click handler, and runnable
                                // index 1 is posted on the same view to run 5000 ms later. A new
                                // post is made on every joinAsSpeaker emission.
                                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                                if (liveAudioBinding != null) {
                                    liveAudioBinding.tvTurnOffMicTipsText.setVisibility(View.VISIBLE);
                                    ActivityBinding clickBinding = liveAudioActivity.mBinding;
                                    if (clickBinding != null) {
                                        clickBinding.tvTurnOffMicTipsText.setOnClickListener(new LiveAudioClickListener(liveAudioActivity, 2));
                                        ActivityBinding delayBinding = liveAudioActivity.mBinding;
                                        if (delayBinding != null) {
                                            delayBinding.tvTurnOffMicTipsText.postDelayed(new LiveAudioRunnable(liveAudioActivity, 1), 5000L);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            return Unit.INSTANCE;
                        }
                        default:
                            return Unit.INSTANCE;
                    }
                    // Shared reset for callInStateInit and handsDown: the call-in view is hidden,
                    // any waiting animation stops, the default call-in button icon comes back and
                    // the speaker control is hidden. The default case never reaches this.
                    CallInController.hideView(liveAudioActivity.getImageMsgContainer());
                    AnimationDrawable animationDrawable = liveAudioActivity.micAnimation;
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }
                    // setMicIcon takes a drawable resource, while joinAsSpeaker uses updateMicIcon
                    // with a muted flag instead.
                    liveAudioActivity.setMicIcon(R.drawable.live_audience_call_in_btn_src);
                    ScreenBinding chatPanel = liveAudioActivity.chatPanel;
                    if (chatPanel != null) {
                        chatPanel.updateInviteState();
                    }
                    ((CallInHolder) lazyHost.getValue()).callInView.setVisibility(View.GONE);
                }
            }
            return Unit.INSTANCE;
        } else if (i == 6) {
            // Branch 6: the reward ranking. The first entries, at most five, write their users'
            // ids into the message adapter's topFanIds array. An entry without a profile writes 0.
            // A null adapter, result or list skips the update.
            RewardRankingList rewardRankingList = (RewardRankingList) obj;
            LiveAudioMessageAdapter messageAdapter = liveAudioActivity.messageAdapter;
            if (messageAdapter != null) {
                if (rewardRankingList != null) {
                    arrayList = rewardRankingList.getList();
                }
                if (arrayList != null) {
                    // Math.min caps the copy at 5 and at the list size. For example, a list of 3
                    // fills slots 0 to 2 and leaves slots 3 and 4 with whatever values they held
                    // before.
                    int min = Math.min(5, arrayList.size());
                    int index = 0;
                    Integer[] topFanIds;
                    while (true) {
                        // The array is read again on every pass, so it is assigned when the loop
                        // exits and can be used in the log line. Writing up to index 4 needs at
                        // least five slots; otherwise ArrayIndexOutOfBoundsException is thrown.
                        topFanIds = messageAdapter.topFanIds;
                        if (index >= min) {
                            break;
                        }
                        UserProfile userProfile = arrayList.get(index).getUserProfile();
                        // The conditional yields an Integer: the profile id, or 0 when there is no
                        // profile. A profile whose getId returns null also stores null.
                        topFanIds[index] = userProfile != null ? userProfile.getId() : 0;
                        index++;
                    }
                    // String concatenation with an array prints its identity string, not its
                    // contents.
                    AppLog.debug("top 5 user id: " + topFanIds);
                }
            }
            return Unit.INSTANCE;
        } else if (i == 7) {
            // Branch 7: a change in volume state. Any non-null value redraws the call-in view for
            // the signed-in user with trailing argument 64. The value itself is only logged.
            Integer volumeState = (Integer) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            AppLog.debug(("call in: volume state changed = " + (volumeState)));
            if (volumeState != null) {
                LiveAudioActivity volumeActivity = this.activity;
                View view = volumeActivity.getImageMsgContainer();
                boolean isHost = volumeActivity.isHost;
                UserProfileInfo userProfileInfo = volumeActivity.userProfileInfo;
                UserProfile userProfile = userProfileInfo != null ? userProfileInfo.getUser_profile() : null;
                LiveAudioViewModel liveAudioViewModel = volumeActivity.mVM;
                if (liveAudioViewModel != null) {
                    CallInController.updateCallInView(volumeActivity, view, isHost, userProfile, liveAudioViewModel, 64);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        } else if (i == 8) {
            // Branch 8: the call-in request list. An open call-in sheet is refreshed first. The
            // size then drives the host bar badge: 0 hides it, 1 to 99 shows the number, and more
            // than 99 shows a fixed max-number string.
            List list = (List) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            // A null list counts as empty and hides the badge.
            int size = list != null ? list.size() : 0;
            AppLog.debug(("live audio call in list size = " + (size)));
            LiveDialogCallInList callInListPanel = liveAudioActivity.overlayHelper;
            if (callInListPanel != null) {
                // The open call-in sheet shows the new list.
                callInListPanel.refreshList();
            }
            ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
            if (size > 0) {
                if (liveAudioBinding != null) {
                    liveAudioBinding.hostBar.tvCallInCount.setVisibility(View.VISIBLE);
                    ActivityBinding countBinding = liveAudioActivity.mBinding;
                    // For example, 150 requests show the max-number resource string, and 42
                    // requests show "42". The badge is made visible before the text is chosen.
                    if (size > 99) {
                        if (countBinding != null) {
                            countBinding.hostBar.tvCallInCount.setText(R.string.live_call_in_ui_max_num);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else if (countBinding != null) {
                        countBinding.hostBar.tvCallInCount.setText(String.valueOf(size));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else if (liveAudioBinding != null) {
                // GONE removes the badge from layout, so no empty space is left when nobody is
                // waiting.
                liveAudioBinding.hostBar.tvCallInCount.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            return Unit.INSTANCE;
        } else if (i == 9) {
            // Branch 9: a super fan joined the room. Non-empty text goes into the lazily created
            // status TextView, and the ripple animator set starts unless it is already running.
            // Null or empty text does nothing.
            String superFanJoinRoomMsg = (String) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            AppLog.debug(("super fan join msg animation = " + (superFanJoinRoomMsg)));
            if (!TextUtils.isEmpty(superFanJoinRoomMsg)) {
                TextView textView = (TextView) liveAudioActivity.lazyStatusBar.getValue();
                // The lazy holder can yield null, and then the text is skipped but the animation
                // still runs.
                if (textView != null) {
                    textView.setText(superFanJoinRoomMsg);
                }
                AnimatorHolder animatorHolder = (AnimatorHolder) liveAudioActivity.lazyBackHandler.getValue();
                if (animatorHolder != null) {
                    LazyValue lazyValue = animatorHolder.rippleHolder;
                    // Checking isRunning first means joins that arrive close together do not
                    // restart an animation that is still playing.
                    if (!((AnimatorSet) lazyValue.getValue()).isRunning()) {
                        ((AnimatorSet) lazyValue.getValue()).start();
                    }
                }
            }
            return Unit.INSTANCE;
        } else if (i == 10) {
            // Branch 10: the flag for automatically requesting the mic as a co-host. Only
            // Boolean.TRUE acts; null and FALSE are ignored.
            Boolean autoApply = (Boolean) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            AppLog.debug(("need auto apply mic for cohost = " + (autoApply)));
            if (Intrinsics.areEqual(autoApply, Boolean.TRUE)) {
                if (liveAudioActivity.mVM != null) {
                    // The room permission request is made through the view model's static helper
                    // with a callback bound to the activity. Right after that, hostRequestData is
                    // set to FALSE, so a new TRUE is needed before another request.
                    LiveAudioViewModel.requestRoomPermission(liveAudioActivity, new LiveAudioPermissionCallback(liveAudioActivity));
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel != null) {
                        MutableLiveData mutableLiveData = liveAudioViewModel.hostRequestData;
                        if (mutableLiveData != null) {
                            mutableLiveData.setValue(Boolean.FALSE);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        } else if (i == 11) {
            // Branch 11: the heart trigger. TRUE adds hearts to the love bubble, starting from its
            // image view, and then posts null to the room manager's callInError. Null and FALSE
            // are ignored.
            Boolean showHeart = (Boolean) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            if (Intrinsics.areEqual(showHeart, Boolean.TRUE)) {
                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                if (liveAudioBinding != null) {
                    LiveLoveBubbleBinding loveBubbleBinding = liveAudioBinding.loveBubbleLayout;
                    loveBubbleBinding.liveLoveBubble.addHeartList(loveBubbleBinding.ivLoveBubble);
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel != null) {
                        LiveRoomManager roomManager = liveAudioViewModel.getRoomManager();
                        if (roomManager != null) {
                            // postValue is LiveData's asynchronous setter and may be called from
                            // any thread. A null room manager skips the reset.
                            roomManager.callInError.postValue(null);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        } else if (i == 12) {
            LazyValue lazyNetworkMonitor = liveAudioActivity.lazyNetworkMonitor;
            // Branch 12: the love bubble timer. At 300 or more the bubble is activated, the
            // countdown is hidden, the pulse animator starts and a coroutine is launched. Below
            // 300 the bubble is deactivated, shows the remaining amount, and the pulse stops.
            Integer timer = (Integer) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            AppLog.debug(("love bubble timer = " + (timer)));
            // A null timer counts as 0, so the lock text shows the full 300.
            int intValue = timer != null ? timer.intValue() : 0;
            ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
            if (intValue >= 300) {
                if (liveAudioBinding != null) {
                    liveAudioBinding.loveBubbleLayout.viewLoveBubbleFg.setActivated(true);
                    ActivityBinding lockBinding = liveAudioActivity.mBinding;
                    if (lockBinding != null) {
                        lockBinding.loveBubbleLayout.tvLoveBubbleTimer.setVisibility(View.GONE);
                        AnimatorSet animatorSet = ((PulseAnimationController) lazyNetworkMonitor.getValue()).animatorSet;
                        // Starting only when idle keeps repeated emissions at or above 300 from
                        // restarting the pulse.
                        if (!animatorSet.isRunning()) {
                            animatorSet.start();
                        }
                        // The coroutine runs in the activity's lifecycleScope, so it is cancelled
                        // when the activity is destroyed. It is launched again on every emission
                        // at or above 300.
                        TaskUtils.launch(LifecycleOwnerKt.getLifecycleScope(liveAudioActivity), null, null, new LiveAudioCollector(liveAudioActivity, null, 1), 3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                if (liveAudioBinding != null) {
                    liveAudioBinding.loveBubbleLayout.viewLoveBubbleFg.setActivated(false);
                    ActivityBinding lockBinding = liveAudioActivity.mBinding;
                    if (lockBinding != null) {
                        TextView lockTimeView = lockBinding.loveBubbleLayout.tvLoveBubbleTimer;
                        // The remaining amount is 300 minus the timer. For example, timer 120
                        // formats 180 into the lock-time string, and timer 299 formats 1.
                        lockTimeView.setText(liveAudioActivity.getString(R.string.live_love_bubble_lock_time, Integer.valueOf(300 - intValue)));
                        ActivityBinding visibleBinding = liveAudioActivity.mBinding;
                        if (visibleBinding != null) {
                            visibleBinding.loveBubbleLayout.tvLoveBubbleTimer.setVisibility(View.VISIBLE);
                            ((PulseAnimationController) lazyNetworkMonitor.getValue()).stop();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        } else if (i == 13) {
            // Branch 13: whether call-in is enabled. The audience avatar's activated state follows
            // the flag exactly, and null counts as disabled.
            Boolean enableCallIn = (Boolean) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            Logger2 logger = AppLog.logger;
            logger.setTag("LiveAudioActivity");
            logger.info("enable call in = " + enableCallIn);
            ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
            if (liveAudioBinding != null) {
                liveAudioBinding.audienceBar.avatarView.setActivated(Intrinsics.areEqual(enableCallIn, Boolean.TRUE));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else if (i == 14) {
            // Branch 14: the host follow state. FALSE shows the follow icon. TRUE or null shows a
            // fan club icon when the room's fan club is enabled, the member label if the signed-in
            // user belongs to it, and otherwise hides the icon.
            Boolean following = (Boolean) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            // Only an explicit FALSE means not following. A null value goes to the fan club path
            // like TRUE.
            if (Intrinsics.areEqual(following, Boolean.FALSE)) {
                AppLog.debug(("live audio follow host: " + (following)));
                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                if (liveAudioBinding != null) {
                    liveAudioBinding.ivFollow.setImageResource(R.drawable.icon_live_follow);
                    ActivityBinding visibleBinding = liveAudioActivity.mBinding;
                    if (visibleBinding != null) {
                        visibleBinding.ivFollow.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                if (liveAudioViewModel != null) {
                    LiveData liveData = liveAudioViewModel.liveTaskData;
                    LiveTask liveTask;
                    Boolean fanClubEnabled;
                    if (liveData != null && (liveTask = (LiveTask) liveData.getValue()) != null) {
                        // The fan club flag comes from the view model's current live task, not
                        // from the activity's liveTask field.
                        fanClubEnabled = liveTask.isEnableFanClub();
                    } else {
                        fanClubEnabled = null;
                    }
                    LiveAudioViewModel profileViewModel = liveAudioActivity.mVM;
                    if (profileViewModel != null) {
                        UserProfileInfo userProfileInfo = profileViewModel.userProfileInfoData.getValue();
                        UserProfile userProfile;
                        Boolean inFanClub;
                        if (userProfileInfo != null && (userProfile = userProfileInfo.getUser_profile()) != null) {
                            inFanClub = userProfile.isInFanClubOfLiveRoom();
                        } else {
                            inFanClub = null;
                        }
                        Boolean bool = Boolean.TRUE;
                        // Both flags are nullable Booleans compared with TRUE, so null counts as
                        // false. For example, with the fan club enabled and membership unknown,
                        // the join icon is shown rather than the member label.
                        if (Intrinsics.areEqual(fanClubEnabled, bool)) {
                            if (Intrinsics.areEqual(inFanClub, bool)) {
                                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                                if (liveAudioBinding != null) {
                                    liveAudioBinding.ivFollow.setImageResource(R.drawable.icon_live_fan_club_label);
                                    ActivityBinding visibleBinding = liveAudioActivity.mBinding;
                                    if (visibleBinding != null) {
                                        visibleBinding.ivFollow.setVisibility(View.VISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                                if (liveAudioBinding != null) {
                                    liveAudioBinding.ivFollow.setImageResource(R.drawable.icon_live_fan_club);
                                    ActivityBinding visibleBinding = liveAudioActivity.mBinding;
                                    if (visibleBinding != null) {
                                        visibleBinding.ivFollow.setVisibility(View.VISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            }
                        } else {
                            ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                            if (liveAudioBinding != null) {
                                // With the fan club disabled or unknown, a user who already
                                // follows sees no icon at all.
                                liveAudioBinding.ivFollow.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                        AppLog.debug("live audio follow host: isFanClubEnabled = " + fanClubEnabled + ", inFanClub = " + inFanClub);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        } else if (i == 15) {
            // Branch 15: whether the input bar is open. The input toolbar follows the flag.
            // Outside group recording, typing hides both bottom bars, and when not typing hosts
            // see their menu while others see the audience bar. In group recording both bars stay
            // hidden and the co-host header is toggled instead.
            Boolean inputting = (Boolean) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            if (inputting) {
                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                if (liveAudioBinding != null) {
                    liveAudioBinding.inputtingBar.inputToolbar.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                if (liveAudioBinding != null) {
                    // INVISIBLE, unlike GONE, keeps the toolbar's space in the layout, so the
                    // views around it do not shift when typing ends.
                    liveAudioBinding.inputtingBar.inputToolbar.setVisibility(View.INVISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            // isGroupRecording decides which set of bars is used, regardless of host status in the
            // typing case.
            if (!liveAudioActivity.isGroupRecording) {
                if (inputting) {
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding != null) {
                        liveAudioBinding.audienceBar.container.setVisibility(View.INVISIBLE);
                        ActivityBinding hostBinding = liveAudioActivity.mBinding;
                        if (hostBinding != null) {
                            hostBinding.hostBar.hostMenu.setVisibility(View.INVISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else if (liveAudioActivity.isHost) {
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding != null) {
                        liveAudioBinding.audienceBar.container.setVisibility(View.INVISIBLE);
                        ActivityBinding hostBinding = liveAudioActivity.mBinding;
                        if (hostBinding != null) {
                            hostBinding.hostBar.hostMenu.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding != null) {
                        liveAudioBinding.audienceBar.container.setVisibility(View.VISIBLE);
                        ActivityBinding hostBinding = liveAudioActivity.mBinding;
                        if (hostBinding != null) {
                            hostBinding.hostBar.hostMenu.setVisibility(View.INVISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            } else {
                ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                if (liveAudioBinding != null) {
                    liveAudioBinding.hostBar.hostMenu.setVisibility(View.INVISIBLE);
                    ActivityBinding audienceBinding = liveAudioActivity.mBinding;
                    if (audienceBinding != null) {
                        audienceBinding.audienceBar.container.setVisibility(View.INVISIBLE);
                        GroupRecordingBarBinding headerBinding = liveAudioActivity.coHostHeaderBinding;
                        // In group recording, the header root is removed from layout while typing
                        // and restored afterwards. A missing header binding or root view is
                        // skipped without error.
                        if (inputting) {
                            if (headerBinding != null) {
                                View footerView = headerBinding.rootView;
                                if (footerView != null) {
                                    footerView.setVisibility(View.GONE);
                                }
                            }
                        } else if (headerBinding != null) {
                            View footerView = headerBinding.rootView;
                            if (footerView != null) {
                                footerView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        } else if (i == 16) {
            // Branch 16: whether mixed audio is being recorded. Hosts get a recording or paused
            // button icon and a Pause or Record label. Each viewer's recording indicator is
            // updated. The co-host bar's state text is enabled only while recording.
            LazyValue lazyBackgroundGuide = liveAudioActivity.lazyBackgroundGuide;
            LazyValue lazyRecordingIndicator = liveAudioActivity.lazyRecordingIndicator;
            Boolean recording = (Boolean) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            AppLog.debug(("=====isRecordingMixedAudio = " + (recording)));
            if (liveAudioActivity.isHost) {
                GroupRecordingBarBinding headerBinding = liveAudioActivity.coHostHeaderBinding;
                if (recording) {
                    if (headerBinding != null) {
                        headerBinding.hostActionButton.setImageResource(R.drawable.group_record_btn_indicator_recording);
                    }
                    GroupRecordingBarBinding labelBinding = liveAudioActivity.coHostHeaderBinding;
                    if (labelBinding != null) {
                        // The label names the next action: while recording the button offers
                        // pause, and while paused it offers record.
                        labelBinding.tvRecordLabel.setText(liveAudioActivity.getString(R.string.pause));
                    }
                } else {
                    if (headerBinding != null) {
                        headerBinding.hostActionButton.setImageResource(R.drawable.group_record_btn_indicator_paused);
                    }
                    GroupRecordingBarBinding labelBinding = liveAudioActivity.coHostHeaderBinding;
                    if (labelBinding != null) {
                        labelBinding.tvRecordLabel.setText(liveAudioActivity.getString(R.string.record));
                    }
                }
            }
            if (recording) {
                // Both lazy helpers are created here if needed. The guide view is cast to View
                // before it is passed to the indicator.
                RecordingIndicator recordingIndicator = (RecordingIndicator) lazyRecordingIndicator.getValue();
                Object guideView = lazyBackgroundGuide.getValue();
                recordingIndicator.update(true, (View) guideView, liveAudioActivity);
            } else {
                LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                if (liveAudioViewModel != null) {
                    // A false value only updates the indicator once the live has a positive
                    // duration. While getLiveDuration() is 0, the indicator stays as it is.
                    if (liveAudioViewModel.getLiveDuration() > 0L) {
                        RecordingIndicator recordingIndicator = (RecordingIndicator) lazyRecordingIndicator.getValue();
                        Object guideView = lazyBackgroundGuide.getValue();
                        recordingIndicator.update(false, (View) guideView, liveAudioActivity);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
            }
            LiveCoHostBarBinding viewBindingHolder = liveAudioActivity.coHostViewBinding;
            if (viewBindingHolder != null) {
                // A null co-host bar binding skips this, which happens outside the co-host layout.
                viewBindingHolder.tvRecordState.setEnabled(recording);
            }
            return Unit.INSTANCE;
        } else if (i == 17) {
            // Branch 17: the online audience count. It is formatted with AppUtils2.formatThousands
            // and shown as the listener count.
            Integer onlineCount = (Integer) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            AppLog.debug(("onlineAudienceNumber is changed: " + (onlineCount)));
            ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
            if (liveAudioBinding != null) {
                TextView listenersView = liveAudioBinding.tvListenersCount;
                listenersView.setText(AppUtils2.formatThousands(onlineCount.intValue()));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else if (i == 18) {
            // Branch 18: a message picked for reply. A non-null message makes the view model enter
            // the room with a VolumeMenuController bound to the activity. Null hides the reply
            // layout, but only while the input is visible.
            RtmMessageWrapper rtmMessageWrapper = (RtmMessageWrapper) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            AppLog.debug("to reply msg: " + rtmMessageWrapper);
            LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
            if (rtmMessageWrapper != null) {
                if (liveAudioViewModel != null) {
                    liveAudioViewModel.enterRoom(new VolumeMenuController(liveAudioActivity, liveAudioActivity, 2));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
            } else if (liveAudioViewModel != null) {
                // If the input is hidden or its state is unknown, the reply layout is left as it
                // is.
                if (Intrinsics.areEqual(liveAudioViewModel.inputVisible.getValue(), Boolean.TRUE)) {
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding != null) {
                        liveAudioBinding.inputtingBar.replyLayout.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                throw null;
            }
            return Unit.INSTANCE;
        } else if (i == 19) {
            // Branch 19: a request to refresh the audio effect list. It only acts when the lazily
            // created controller's dialog exists and is showing; otherwise nothing is loaded.
            Boolean refresh = (Boolean) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                EffectListController controller = (EffectListController) liveAudioActivity.lazyTopBar.getValue();
                Dialog dialog = controller.dialog;
                if (dialog != null && dialog.isShowing()) {
                    // reload the effect list off the main thread, then update the open dialog
                    Observable source = new RxJustSource("");
                    EffectFilesCallback loadStep = new EffectFilesCallback(controller, 0);
                    // The just source emits once. The load step runs inside map on the io
                    // scheduler, and its result reaches the show step on the Android main thread,
                    // which may change views.
                    Observable scheduled = source.map(new AdapterCallbackDispatcher(loadStep, 12)::callForResult).subscribeOn(SchedulerProvider.get().io).observeOn(AndroidSchedulers.mainThread());
                    EffectFilesCallback showStep = new EffectFilesCallback(controller, 1);
                    // The Subscription is stored in selectionListener, overwriting the reference
                    // to any earlier one. Errors go to MultiPurposeHandler index 6 instead of to
                    // the default RxJava error handler.
                    controller.selectionListener = scheduled.subscribe(new AdapterCallbackDispatcher(showStep, 13), new MultiPurposeHandler(6));
                }
            }
            return Unit.INSTANCE;
        } else if (i == 20) {
            // Branch 20: the room's live task changed. Outside group recording it fills the topic,
            // title, love count, host avatar, level and optional background, then requests the
            // reward ranking. In group recording only the co-host bar title is set. Null is only
            // logged.
            LiveTask liveTask = (LiveTask) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            AppLog.debug(("room is changed: task id =  " + (liveTask != null ? liveTask.getLiveTaskId() : null)));
            if (liveTask != null) {
                boolean isGroupRecording = liveAudioActivity.isGroupRecording;
                if (!isGroupRecording) {
                    String topicFormat = liveAudioActivity.getString(R.string.topic_content_ori);
                    // The format string receives the title and then the notice. Arrays.copyOf with
                    // length 2 copies the two-element varargs array unchanged.
                    SpannableString topicContent = SpannableString.valueOf(String.format(topicFormat,
                            Arrays.copyOf(new Object[]{liveTask.getTitle(), liveTask.getNotice()}, 2)));
                    // The first title-length characters are enlarged by 1.3, which requires the
                    // format to put the title at index 0. For example, title "Music" scales
                    // characters 0 to 4. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                    topicContent.setSpan(new RelativeSizeSpan(1.3F), 0, liveTask.getTitle().length(), 17);
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding != null) {
                        liveAudioBinding.tvTopicContent.setText(topicContent);
                        UserProfile hostProfile = liveTask.getUserProfile();
                        AppLog.debug(("host name = " + (hostProfile != null ? hostProfile.getNickname() : null)));
                        ActivityBinding titleBinding = liveAudioActivity.mBinding;
                        if (titleBinding != null) {
                            titleBinding.tvLiveTitle.setText(liveTask.getTitle());
                            ActivityBinding logoBinding = liveAudioActivity.mBinding;
                            if (logoBinding != null) {
                                logoBinding.ivLoveLogo.setVisibility(View.VISIBLE);
                                ActivityBinding loveBinding = liveAudioActivity.mBinding;
                                if (loveBinding != null) {
                                    // The room's total love count is formatted the same way as the
                                    // listener count in branch 17.
                                    loveBinding.tvTotalLoveCount.setText(AppUtils2.formatThousands(liveTask.getLiveRoomTotalLove()));
                                    UserProfile photoProfile = liveTask.getUserProfile();
                                    String photo = photoProfile != null ? photoProfile.getPhoto() : null;
                                    ActivityBinding headerBinding = liveAudioActivity.mBinding;
                                    if (headerBinding != null) {
                                        // The same default logo resource is passed as both image
                                        // fallbacks for the host avatar.
                                        ImageLoader2.loadImageWithPlaceholder(liveAudioActivity, photo, headerBinding.ivHostHeader, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                                        int highlightColor = LiveUtil.HIGHLIGHT_COLOR;
                                        Integer engagementLevel = liveTask.getEngagementScoreLevel();
                                        ActivityBinding levelBinding = liveAudioActivity.mBinding;
                                        if (levelBinding != null) {
                                            // The level logo and the level text are both bound
                                            // from the task's engagement score level.
                                            LiveUtil.bindHostLevel(engagementLevel, levelBinding.ivEngagementLevelLogo, levelBinding.tvHostLevel, null, true);
                                            AppLog.debug(("live room background image = " + (liveTask.getBackgroundImage())));
                                            // A null or empty background image leaves the
                                            // background view's visibility unchanged. It is shown
                                            // only when there is an image to load.
                                            if (!TextUtils.isEmpty(liveTask.getBackgroundImage())) {
                                                ActivityBinding backgroundBinding = liveAudioActivity.mBinding;
                                                if (backgroundBinding != null) {
                                                    ImageView backgroundView = backgroundBinding.ivLiveBg;
                                                    backgroundView.setVisibility(View.VISIBLE);
                                                    ImageLoader2.loadImage(liveAudioActivity, liveTask.getBackgroundImage(), backgroundView);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            }
                                            AppLog.debug("request reward rank list");
                                            // The ranking is requested through the lazy viewModel
                                            // holder, not through mVM, with the fixed period "This
                                            // Month".
                                            liveAudioActivity.viewModel.getValue().loadTopLikes(liveTask.getChannelId(), liveTask.getLiveTaskId(), "This Month");
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else if (isGroupRecording) {
                    LiveCoHostBarBinding viewBindingHolder = liveAudioActivity.coHostViewBinding;
                    if (viewBindingHolder != null) {
                        viewBindingHolder.tvTitle.setText(liveTask.getTitle());
                    }
                }
            } else {
                Logger2 logger = AppLog.logger;
                logger.setTag("LiveAudioActivity");
                // fanClubFlag is logged with the label "is guest upgrade" when the room becomes
                // null.
                logger.log(null, ("room = null, leave live room, is guest upgrade = " + (liveAudioActivity.fanClubFlag)));
            }
            return Unit.INSTANCE;
        } else if (i == 21) {
            // Branch 21: the block state. TRUE toasts the forbidden message and sets joinedFlag to
            // FALSE. FALSE toasts the lifted message only while joinedFlag is FALSE, then sets it
            // to TRUE, so after a block only the first unblock shows a toast.
            Boolean blocked = (Boolean) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            if (Intrinsics.areEqual(blocked, Boolean.TRUE)) {
                Logger2 logger = AppLog.logger;
                logger.setTag("LiveAudioActivity");
                Boolean joinedFlag = liveAudioActivity.joinedFlag;
                logger.log(null, "is block observer = " + blocked + ", is first load block = " + joinedFlag);
                AppUtils2.showToast(liveAudioActivity, Toast.LENGTH_SHORT, liveAudioActivity.getString(R.string.forbidden_type));
                liveAudioActivity.joinedFlag = Boolean.FALSE;
            } else {
                Boolean notBlocked = Boolean.FALSE;
                // For example, the sequence TRUE, FALSE, FALSE gives a forbidden toast, a lifted
                // toast and then nothing, because joinedFlag is TRUE by the third value. A null
                // value matches neither branch and changes nothing.
                if (Intrinsics.areEqual(blocked, notBlocked) && Intrinsics.areEqual(liveAudioActivity.joinedFlag, notBlocked)) {
                    AppUtils2.showToast(liveAudioActivity, Toast.LENGTH_SHORT, liveAudioActivity.getString(R.string.un_forbidden_type));
                    liveAudioActivity.joinedFlag = Boolean.TRUE;
                }
            }
            return Unit.INSTANCE;
        } else if (i == 22) {
            // Branch 22: the group recording finishing state. 1 shows a processing dialog to hosts
            // and to viewers of a group recording live, and stores it in shareDialog. 2 dismisses
            // the stored dialog. Null and other values do nothing.
            Integer finishingState = (Integer) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            AppLog.debug(("groupRecordingIsFinishing = " + (finishingState)));
            if (finishingState != null && finishingState.intValue() == 1) {
                LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                if (liveAudioViewModel != null) {
                    // Non-hosts see the dialog only when the live is a group recording. Hosts
                    // always see it in state 1.
                    if (!liveAudioViewModel.isHost) {
                        if (liveAudioViewModel.isGroupRecordingLive) {
                            String string = liveAudioActivity.getString(R.string.is_processing_recordings);
                            liveAudioActivity.shareDialog = ProgressDialogFactory.show(liveAudioActivity, string);
                        }
                    } else {
                        liveAudioActivity.shareDialog = ProgressDialogFactory.show(liveAudioActivity, liveAudioActivity.getString(R.string.is_processing_recordings));
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
            } else if (finishingState != null && finishingState.intValue() == 2) {
                // Dismisses the dialog that state 1 stored in shareDialog.
                ProgressDialogFactory.dismiss(liveAudioActivity.shareDialog);
            }
            return Unit.INSTANCE;
        } else if (i == 23) {
            // Branch 23: the result of finishing the live. Errors are only logged. Group
            // recordings open the recording end screen, the host opens the host end screen, and
            // other viewers open the audience end screen only for reason 2. Every non-error result
            // finishes the activity; a null result does nothing.
            LiveFinishResult liveFinishResult = (LiveFinishResult) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            AppLog.debug("live finished result: " + liveFinishResult);
            LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
            if (liveAudioViewModel != null) {
                // onlineCountData is only read for the log line.
                LiveData onlineCountData = liveAudioViewModel.onlineCountData;
                AppLog.debug(("live finished result， quit system value = " + (onlineCountData != null ? (Integer) onlineCountData.getValue() : null)));
                if (liveFinishResult != null) {
                    if (liveFinishResult.getError() != null) {
                        AppLog.error(("live finish error: " + (liveFinishResult.getError())));
                    } else if (LiveTask.isGR(liveAudioActivity.liveTask)) {
                        GroupRecordingSingleTrackData grData = liveFinishResult.getGrData();
                        AppLog.debug("on group recording ended: " + grData);
                        if (grData != null) {
                            int endIndex = GroupRecordingEndActivity.defaultIndex;
                            String dir = grData.getDir();
                            long startPos = grData.getStartPos();
                            LiveAudioViewModel durationViewModel = liveAudioActivity.mVM;
                            if (durationViewModel != null) {
                                long roomDuration = durationViewModel.getLiveDuration();
                                String liveTaskId = liveAudioActivity.liveTask.getLiveTaskId();
                                String channelId = liveAudioActivity.liveTask.getChannelId();
                                boolean isHost = liveAudioActivity.isHost;
                                // The recording duration comes from the view model, while the
                                // directory and start position come from the finish result's
                                // grData. The task and channel ids come from the activity's
                                // liveTask.
                                Intent intent = new Intent(liveAudioActivity, GroupRecordingEndActivity.class);
                                intent.putExtra("live_task_id", liveTaskId);
                                intent.putExtra("live_channel_id", channelId);
                                intent.putExtra("recording_dir", dir);
                                intent.putExtra("recording_duration", roomDuration);
                                intent.putExtra("start_recording_pos", startPos);
                                intent.putExtra("is_host", isHost);
                                liveAudioActivity.startActivity(intent);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                        }
                        // With no recording, the end screen is skipped, but the activity still
                        // finishes.
                        if (grData == null) {
                            AppLog.error("there is not any recordings");
                        }
                        liveAudioActivity.finish();
                    } else if (liveFinishResult.isHost()) {
                        int hostEndIndex = LiveAudioHostEndActivity.defaultIndex;
                        FinishedLiveData finishedLiveData = liveFinishResult.getLiveData();
                        Intent intent = new Intent(liveAudioActivity, LiveAudioHostEndActivity.class);
                        // FinishedLiveData is added as an extra, so it must be Serializable or
                        // Parcelable for putExtra to accept it.
                        intent.putExtra("finished_live_data", finishedLiveData);
                        liveAudioActivity.startActivity(intent);
                        liveAudioActivity.finish();
                    } else {
                        // Any other reason closes the audience screen without showing an end
                        // screen.
                        if (liveFinishResult.getReason() == 2) {
                            int endIndex = LiveAudioEndActivity.defaultIndex;
                            LiveAudioEndActivity.start(liveAudioActivity, liveAudioActivity.liveTask);
                        }
                        liveAudioActivity.finish();
                    }
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mVM");
            throw null;
        } else if (i == 24) {
            // Branch 24: a speaker's head was tapped. The profile dialog opens for the clicked
            // user, with the signed-in user's profile and the activity. mVM is only checked to be
            // set and is not otherwise used.
            UserProfile clickedProfile = (UserProfile) obj;
            // obj must not be null, because this log line dereferences it before anything else
            // runs.
            AppLog.debug(("volume: user head clicked: " + (clickedProfile.getId())));
            UserProfileInfo userProfileInfo = liveAudioActivity.userProfileInfo;
            UserProfile ownProfile = userProfileInfo != null ? userProfileInfo.getUser_profile() : null;
            if (liveAudioActivity.mVM != null) {
                DataTypeHolder.showProfileDialog(clickedProfile, ownProfile, liveAudioActivity, 0);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mVM");
            throw null;
        } else if (i == 25) {
            // Branch 25: an audio effect was picked. A bottom sheet wrapping a pending action for
            // that effect is shown first, and then stored on the activity as audioEffectDialog,
            // replacing any earlier reference.
            AudioEffect audioEffect = (AudioEffect) obj;
            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
            PendingAction effectAction = new PendingAction(6, liveAudioActivity, audioEffect);
            DispatchHolder audioEffectDialog = new DispatchHolder(effectAction);
            audioEffectDialog.showBottomSheet();
            liveAudioActivity.audioEffectDialog = audioEffectDialog;
            return Unit.INSTANCE;
        } else {
            // Any other index: the result of a new-episode check before music is added. The error
            // "needUpgrade" offers an upgrade dialog. Any other result, including other errors,
            // offers the upload dialog. A null result does nothing.
            NewEpisodeCheckResult newEpisodeCheckResult = (NewEpisodeCheckResult) obj;
            if (newEpisodeCheckResult != null) {
                // The error string is compared exactly. A null error, or any other error, goes to
                // the upload dialog.
                if (Intrinsics.areEqual(newEpisodeCheckResult.getError(), "needUpgrade")) {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    SwitchedCallback upgradeAction = new SwitchedCallback(5, newEpisodeCheckResult, liveAudioActivity);
                    AlertDialog.Builder builder = new AlertDialog.Builder(liveAudioActivity);
                    builder.setTitle(R.string.message_title);
                    builder.setMessage(R.string.upgrade_music_dialog_content);
                    // Only the positive button runs the upgrade action, wrapped in
                    // DialogClickHandler index 19. Cancel uses its own listener with no action
                    // attached here.
                    builder.setPositiveButton(R.string.upgrade_disk_quota, new DialogClickHandler(upgradeAction, 19));
                    builder.setNegativeButton(R.string.cancel, new DialogClickListener6(24));
                    builder.create().show();
                } else {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    AddMusicDialogHolder addMusicDialogHolder = new AddMusicDialogHolder(liveAudioActivity, 4);
                    AlertDialog.Builder builder = new AlertDialog.Builder(liveAudioActivity);
                    builder.setTitle(R.string.message_title);
                    builder.setMessage(R.string.upload_music_dialog_content);
                    // The positive button runs the add-music holder through DialogClickHandler
                    // index 20. Cancel again has its own listener.
                    builder.setPositiveButton(R.string.bg_image_upload, new DialogClickHandler(addMusicDialogHolder, 20));
                    builder.setNegativeButton(R.string.cancel, new DialogClickListener6(25));
                    builder.create().show();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
