/*
 * Holds one of several callbacks in a single Function1: the integer kind picks a case in invoke,
 * and each case casts the two captured objects (first and second) and the invoke argument to the
 * types it expects. The cases cover buying a premium podcast, creating and starting a live task,
 * finishing a bio edit or draft upload, mixing background music into a draft, rotating a picked
 * image, building a gift image span and merging loaded episodes into maps. Cases that call
 * execute() block the calling thread until the response arrives. Cases that call
 * LiveData.setValue, or that show views and dialogs, need the main thread, which setValue
 * requires. A kind with no case returns null, and any throwable raised inside a case leaves invoke
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.widget.Toast;
import org.greenrobot.eventbus.EventBus;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.compose.ReportDrawnKt;
import androidx.appcompat.app.AppCompatDialog;
import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilder;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.savedstate.serialization.SavedStateConfiguration;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao_Impl;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.CoHostResult;
import com.elrinix.app.podcast.model.CreateLiveTaskForm;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult;
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult;
import com.elrinix.app.podcast.model.json.StartLiveShowResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.pbrecorder.AudioProcessor;
import com.elrinix.app.podcast.ui.customized.cropperimage.CropImageView;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import com.bumptech.glide.request.RequestOptions;
import com.drake.spannable.span.GlideImageSpan;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both constructors set the three final fields, and invoke only reads them, so one instance always
 * runs the same case. A mismatch between kind and the runtime types of first, second or the
 * argument fails with ClassCastException inside invoke.
 */
public final class DispatchFunction implements Function1 {

    /**
     * Selects the case in invoke. The handled values are 1, 2, 5, 8, 9, 10, 11, 12, 15, 16, 19,
     * 20, 21, 25 and 28; any other value falls to the default branch.
     */
    public final int kind;
    /**
     * Captured value whose type depends on kind. For example, it is the podcast source holder in
     * case 1, the audition string in case 2 and the user id string in case 9.
     */
    public final Object first;
    /**
     * Second captured value whose type depends on kind. For example, it is the Application in case
     * 1, the view model in cases 2 and 10, and the background music in case 15.
     */
    public final Object second;

    /**
     * Takes kind first, then first and second, unlike the constructor further down, which takes
     * second, a String first, and then kind.
     */
    public DispatchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Checked exceptions from blocking calls are rethrown unchanged.
        try {
            // Each case returns its own result. This is either a response body, a built object
            // such as a span or draft, null, or Unit.INSTANCE for cases that work only by side
            // effect.
            switch (this.kind) {
                // Buys the premium version of the podcast held in source.podcast, and on success
                // follows that podcast and refreshes premium status. The podcast LiveData must
                // already hold a Podcast with a non-null id, or requireNonNull throws before any
                // request is made.
                case 1: {
                    ConcatSource source = (ConcatSource) this.first;
                    Application app = (Application) this.second;
                    final Integer i = (Integer) input;
                    PremiumStatus premiumStatus = (PremiumStatus) source.premium.getValue();
                    LiveData podcastData = source.podcast;
                    Object podcastValue = podcastData.getValue();
                    Objects.requireNonNull(podcastValue);
                    String id = ((Podcast) podcastValue).getId();
                    Objects.requireNonNull(id);
                    // getClass() throws NullPointerException when the premium holder has no value,
                    // so a missing PremiumStatus fails here rather than after the purchase
                    // request.
                    premiumStatus.getClass();
                    // execute() blocks until the purchase response arrives. body() may be null,
                    // and the check below treats a null body as failure.
                    final LiveRoomUserProperty lUser = ApiClient.getService()
                            .reqPurchasePremiumPodcast(id).execute().body();
                    Logger2 logger = Logger4.tree;
                    logger.tag("BuyPremiumPodcastService");
                    logger.log("buy premium podcast: result = %s", lUser);
                    // Success needs both a body and a null error. Only then are the follow and
                    // premium refresh done, so a failed purchase leaves follow state and premium
                    // status untouched.
                    if (lUser != null && lUser.getError() == null) {
                        PodcastFollowManager podcastFollowManager = (PodcastFollowManager) source.followManager.getValue();
                        Podcast podcast = (Podcast) podcastData.getValue();
                        podcastFollowManager.getClass();
                        PodcastFollowManager.followPodcast(app, podcast, false);
                        ((PremiumStatus) source.premium.getValue()).getClass();
                        PremiumStatus.refreshPremium(app);
                    }
                    // The body is returned whether or not it carries an error, so the caller must
                    // inspect getError() itself.
                    return lUser;
                }
                // Copies the notice and title currently in the view model into the server-supplied
                // default form, then posts that form together with the captured audition value to
                // create a live task.
                case 2: {
                    LiveRoomViewModel viewModel = (LiveRoomViewModel) this.second;
                    String audition = (String) this.first;
                    CreateLiveTaskFormResult result = (CreateLiveTaskFormResult) input;
                    CreateLiveTaskForm defaults = result.getDefaults();
                    if (defaults != null) {
                        defaults.setNotice(viewModel.notice.getValue());
                    }
                    // getDefaults() is read again for each step. If it is null, both setters are
                    // skipped, but requireNonNull below still throws before the request.
                    CreateLiveTaskForm titleDefaults = result.getDefaults();
                    if (titleDefaults != null) {
                        titleDefaults.setTitle(viewModel.title.getValue());
                    }
                    LiveShowRepository repository = viewModel.liveShowRepository.getValue();
                    CreateLiveTaskForm form = result.getDefaults();
                    Objects.requireNonNull(form);
                    // Throws NullPointerException if the repository holder has no value, before
                    // the blocking create request.
                    repository.getClass();
                    Logger4.d("request create live task: %s,audition = %s", form, audition);
                    CreateLiveTaskResult taskResult = ApiClient.getService()
                            .reqCreateLiveTask(form.getTitle(), form.getLogo(), form.getNotice(),
                                    form.getCategory(), form.getExplicit(), form.getDuration(), audition,
                                    form.getStartTime(), form.getSchedule()).execute().body();
                    Logger4.d("request create live task result: %s", taskResult);
                    // After a successful create, the profile info is loaded. A refresh of the
                    // account runs only when that info exists and has no live room yet.
                    if (taskResult != null && taskResult.getError() == null) {
                        viewModel.accountRepository.getValue().getClass();
                        UserProfileInfo info = AccountRepository.loadUserProfileInfo(0, "");
                        if (info != null && info.getLiveRoom() == null) {
                            viewModel.accountRepository.getValue().getClass();
                            AccountRepository.refresh();
                        }
                    }
                    // Returned even when it holds an error or is null, so the caller decides how
                    // to react.
                    return taskResult;
                }
                // Handles the server reply to a bio edit. The loading indicator is hidden first,
                // on both the success and the error path.
                case 5: {
                    EditUserProfileActivity activity = (EditUserProfileActivity) this.second;
                    String newBio = (String) this.first;
                    CommonBean result = (CommonBean) input;
                    int flag = EditUserProfileActivity.DEFAULT_FLAG;
                    activity.hideLoading();
                    Logger4.d("success on edit bio.");
                    // A null result counts as success here, because the ternary yields null for
                    // it. The else branch is reached only with a non-null result whose error is
                    // set.
                    if ((result != null ? result.getError() : null) == null) {
                        AppCompatDialog appCompatDialog = activity.getBioDialog();
                        if (appCompatDialog != null) {
                            appCompatDialog.dismiss();
                        }
                        // Clearing the stored dialog makes the dismiss after the if/else a no-op
                        // on the success path. On the error path the dialog is still stored and
                        // gets dismissed there.
                        activity.setBioDialog(null);
                        ScreenBinding binding = activity.mBinding;
                        if (binding == null) {
                            // This call always throws. The following throw null only ends the
                            // branch for the compiler and is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((TextView) binding.fourthView).setText(newBio);
                        // Tells EventBus subscribers that account data changed, so other screens
                        // showing the bio can reload it.
                        EventBus.getDefault().post(new AccountDataChangedEvent());
                    } else {
                        AppUtils2.showToastIfNotNull(activity, result.getError());
                    }
                    AppCompatDialog appCompatDialog2 = activity.getBioDialog();
                    if (appCompatDialog2 != null) {
                        appCompatDialog2.dismiss();
                    }
                    return Unit.INSTANCE;
                }
                // Recomputes the mediator's Boolean from sourceData rather than from the input
                // string. TextUtils.isEmpty is true for both null and "", so either one gives
                // false and any non-empty text gives true.
                case 8: {
                    MediatorLiveData liveData = (MediatorLiveData) this.first;
                    MainViewModel viewModel = (MainViewModel) this.second;
                    String text = (String) input;
                    liveData.setValue(Boolean.valueOf(!TextUtils.isEmpty((CharSequence) viewModel.sourceData.getValue())));
                    return Unit.INSTANCE;
                }
                // Sends a co-host invitation for userId with the view model's current category
                // name and id. The call blocks, and the returned body may be null or carry an
                // error.
                case 9: {
                    MainViewModel viewModel = (MainViewModel) this.second;
                    String userId = (String) this.first;
                    String text = (String) input;
                    CacheWriter writer = (CacheWriter) viewModel.requestQueue.getValue();
                    String categoryName = viewModel.categoryName;
                    String categoryId = viewModel.categoryId;
                    // Throws NullPointerException if requestQueue has no value, before the request
                    // is sent.
                    writer.getClass();
                    return ApiClient.getService().reqInviteCoHostV2(userId, categoryName, categoryId)
                            .execute().body();
                }
                // Reacts to the result of starting a live show. On success it opens the live room
                // and marks liveStarted. On an error it either shows a toast or shows an upgrade
                // dialog when the result carries a link. A null result matches neither branch and
                // just returns Unit.
                case 10: {
                    LiveInviteCoHostFragment fragment = (LiveInviteCoHostFragment) this.first;
                    LiveRoomViewModel viewModel = (LiveRoomViewModel) this.second;
                    LiveData liveTaskData = viewModel.liveTaskData;
                    final StartLiveShowResult sResult = (StartLiveShowResult) input;
                    Logger4.d("create live view model 2");
                    if (sResult != null && sResult.getError() == null) {
                        Logger4.d("create live view model 3");
                        // Both branches read the task id and channel id from liveTaskData, passing
                        // null for each when that LiveData holds no value. The group-recording
                        // branch uses openLiveRoom with one more Boolean.TRUE argument.
                        if (fragment.isFromCreateGroupRecording()) {
                            int index = LiveAudioActivity.DEFAULT_VALUE;
                            Context context = fragment.getContext();
                            CreateLiveTaskResult taskResult = (CreateLiveTaskResult) liveTaskData.getValue();
                            String liveTaskId = taskResult != null ? taskResult.getLiveTaskId() : null;
                            CreateLiveTaskResult channelResult = (CreateLiveTaskResult) liveTaskData.getValue();
                            String channelId = channelResult != null ? channelResult.getChannelId() : null;
                            LiveRoomLauncher.openLiveRoom(
                                    context,
                                    null,
                                    liveTaskId,
                                    channelId,
                                    Boolean.TRUE,
                                    Boolean.TRUE
                            );
                        } else {
                            int index = LiveAudioActivity.DEFAULT_VALUE;
                            Context context = fragment.getContext();
                            CreateLiveTaskResult taskResult = (CreateLiveTaskResult) liveTaskData.getValue();
                            String liveTaskId = taskResult != null ? taskResult.getLiveTaskId() : null;
                            CreateLiveTaskResult channelResult = (CreateLiveTaskResult) liveTaskData.getValue();
                            String channelId = channelResult != null ? channelResult.getChannelId() : null;
                            LiveRoomLauncher.openLiveRoomSimple(
                                    context,
                                    null,
                                    liveTaskId,
                                    channelId,
                                    Boolean.TRUE
                            );
                        }
                        // Set only on the success path and after the launch call, so observers of
                        // liveStarted see it after the room was opened.
                        viewModel.liveStarted.setValue(Boolean.TRUE);
                    } else if ((sResult != null ? sResult.getError() : null) != null) {
                        Logger4.d("create live view model 4");
                        // TextUtils.isEmpty treats a null link like an empty one. Both give a
                        // plain toast with the error text instead of the dialog.
                        if (TextUtils.isEmpty(sResult.getLink())) {
                            String error = sResult.getError();
                            AppUtils2.showToastIfNotNull(fragment.getContext(), error);
                        } else {
                            final String link = sResult.getLink();
                            String message = sResult.getError();
                            Context context = fragment.getContext();
                            // With no attached context the dialog is skipped and nothing is shown
                            // for this error.
                            if (context != null) {
                                // Both dialog buttons share one UpgradeLinkAction for the link.
                                // The listener is told which button was pressed through the 0 for
                                // positive and 1 for negative.
                                UpgradeLinkAction action = new UpgradeLinkAction(context, link);
                                AlertDialog dialog = new AlertDialog.Builder(context)
                                        .setTitle(R.string.message_title)
                                        .setMessage(message)
                                        .setPositiveButton(R.string.upgrade_disk_quota, new DialogButtonListener(action, 0))
                                        .setNegativeButton(R.string.later, new DialogButtonListener(action, 1))
                                        .create();
                                dialog.show();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Builds a Glide image span for a gift message in the text view. Its size in dp is
                // chosen by gift type and converted to pixels with the view's context.
                case 11: {
                    TextView tvGiftName = (TextView) this.first;
                    RtmMessageWrapper msg = (RtmMessageWrapper) this.second;
                    String giftType = msg.getGiftType();
                    // Packed size: width in the high 32 bits, height in the low 32 bits.
                    long calculateSize;
                    // Each branch packs two floats into one long. For example, "fan_club_gift_omg"
                    // puts the bits of 63.0F in the high word and 30.0F in the low word, giving 63
                    // by 30 dp. Unknown types get 40 by 40 dp.
                    if ("fan_club_gift_amazing".equals(giftType) || "fan_club_gift_I_like_you".equals(giftType)) {
                        calculateSize = ((long) Float.floatToRawIntBits(50.0F) << 32
                                | Float.floatToRawIntBits(15.0F) & 0xffffffffL);
                    } else if ("fan_club_gift_omg".equals(giftType)) {
                        calculateSize = ((long) Float.floatToRawIntBits(63.0F) << 32
                                | Float.floatToRawIntBits(30.0F) & 0xffffffffL);
                    } else if ("fan_club_gift_haha".equals(giftType)) {
                        calculateSize = ((long) Float.floatToRawIntBits(65.0F) << 32
                                | Float.floatToRawIntBits(30.0F) & 0xffffffffL);
                    } else {
                        calculateSize = ((long) Float.floatToRawIntBits(40.0F) << 32
                                | Float.floatToRawIntBits(40.0F) & 0xffffffffL);
                    }
                    // The shift by 32 recovers the high word and intBitsToFloat turns it back into
                    // 50.0F, 63.0F, 65.0F or 40.0F. The int cast then yields the whole dp count
                    // passed to dpToPx.
                    int width = AppUtils2.dpToPx(tvGiftName.getContext(),
                            (int) Float.intBitsToFloat((int) (calculateSize >> 32)));
                    // Masking with 0xffffffffL keeps the low 32 bits, which hold the height float,
                    // such as 15.0F for the "amazing" and "I_like_you" gifts.
                    int height = AppUtils2.dpToPx(tvGiftName.getContext(),
                            (int) Float.intBitsToFloat((int) (0xffffffffL & calculateSize)));
                    // Three dp of padding, applied below to the left and right sides of the span
                    // only.
                    int padding = AppUtils2.dpToPx(tvGiftName.getContext(), 3);
                    TextUtils.isEmpty(msg.getGiftImg());
                    // requireNonNull throws NullPointerException for a message with no gift image,
                    // so every span built here has an image source.
                    GlideImageSpan giftImageRequest = new GlideImageSpan(tvGiftName, Objects.requireNonNull(msg.getGiftImg()));
                    giftImageRequest.width = width;
                    giftImageRequest.height = height;
                    AtomicReference drawableRef = giftImageRequest.drawableRef;
                    drawableRef.set(null);
                    Rect paddingRect = giftImageRequest.padding;
                    paddingRect.left = padding;
                    paddingRect.right = padding;
                    drawableRef.set(null);
                    giftImageRequest.placeholderStyle = 2;
                    // Glide's shared, locked center-inside options.
                    RequestOptions options = RequestOptions.centerInsideTransform();
                    giftImageRequest.options = options;
                    return giftImageRequest;
                }
                // Passes the captured profile to the captured callback, using neither the invoke
                // argument nor the callback's return value.
                case 12: {
                    Function1 callback = (Function1) this.first;
                    UserProfile profile = (UserProfile) this.second;
                    callback.invoke(profile);
                    return Unit.INSTANCE;
                }
                // Mixes the selected background music into the activity's pending draft and saves
                // the mix as a new draft. It returns that draft, or null when mixing yields no
                // positive duration or the save fails.
                case 15: {
                    final MyDraftsActivity activity = (MyDraftsActivity) this.first;
                    final BgMusic bgm = (BgMusic) this.second;
                    Integer number = (Integer) input;
                    BgMusicService bgMusicService = new BgMusicService(0);
                    EpisodeDraft pending = activity.pendingDraft;
                    Objects.requireNonNull(pending);
                    // A non-zero return from the conversion is only logged. The mix below still
                    // runs against the draft's saved file path.
                    if (bgMusicService.convertDraftToMp3(pending) != 0) {
                        Episode sourceEpisode = activity.pendingDraft;
                        Objects.requireNonNull(sourceEpisode);
                        Logger4.w("could not transcode to mp3 file: %s", sourceEpisode.getFileSavePath());
                    }
                    Episode draftEpisode = activity.pendingDraft;
                    Objects.requireNonNull(draftEpisode);
                    String fileSavePath = draftEpisode.getFileSavePath();
                    String path = bgm.getPath();
                    Logger4.d("start mix bg: draft = %s and bg = %s.", fileSavePath, path);
                    // Names the output after the current epoch milliseconds, so a clock reading of
                    // 123 gives mixed_bg_123.mp3, placed in the same folder as the draft's file.
                    String fileName = String.format(Locale.US, "mixed_bg_%d.mp3", Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis())}, 1));
                    File file = new File(new File(fileSavePath).getParent(), fileName);
                    long startTime = SystemClock.elapsedRealtime();
                    String absolutePath = file.getAbsolutePath();
                    // A missing source or music file is only logged. The mixer is still called and
                    // the duration it returns decides the outcome.
                    if (!new File(fileSavePath).exists() || !new File(path).exists()) {
                        Logger4.w("src/bg file does not exist!");
                    }
                    long duration = AudioProcessor.getInstance().bgMixerStart(fileSavePath, path, absolutePath, 7, 5, 0.0f);
                    Logger4.d("use time = %d", Long.valueOf(SystemClock.elapsedRealtime() - startTime));
                    // A positive duration marks a successful mix. The new draft copies title
                    // (prefixed with "BGM_"), podcast id and tag from the pending draft and points
                    // both its save path and media url at the mixed file.
                    if (duration > 0) {
                        EpisodeDraft mixedDraft = new EpisodeDraft();
                        mixedDraft.setId("" + System.currentTimeMillis());
                        mixedDraft.setFileSavePath(file.getAbsolutePath());
                        mixedDraft.setMediaUrl(file.getAbsolutePath());
                        mixedDraft.setMediaSize(file.length());
                        Episode titleSource = activity.pendingDraft;
                        Objects.requireNonNull(titleSource);
                        mixedDraft.setTitle("BGM_" + titleSource.getTitle());
                        Episode podcastSource = activity.pendingDraft;
                        Objects.requireNonNull(podcastSource);
                        mixedDraft.setPodcastId(podcastSource.getPodcastId());
                        Episode tagSource = activity.pendingDraft;
                        Objects.requireNonNull(tagSource);
                        mixedDraft.setPodcastIdTag(tagSource.getPodcastIdTag());
                        // Duration is kept as a string. The publish time set next is in whole
                        // seconds, while the play position holds the current time in milliseconds.
                        mixedDraft.setDuration("" + duration);
                        mixedDraft.setContent("");
                        mixedDraft.setPublishTime(String.valueOf(System.currentTimeMillis() / 1000));
                        mixedDraft.setPlayPosition(System.currentTimeMillis());
                        EpisodeDraft flagSource = activity.pendingDraft;
                        Objects.requireNonNull(flagSource);
                        Collection flagTimestampList = flagSource.getFlagTimestampList();
                        // The flag timestamps are copied only when the source list is non-null and
                        // non-empty, so an empty list leaves the new draft's own value in place.
                        if (flagTimestampList != null && !flagTimestampList.isEmpty()) {
                            EpisodeDraft listSource = activity.pendingDraft;
                            Objects.requireNonNull(listSource);
                            mixedDraft.setFlagTimestampList(listSource.getFlagTimestampList());
                        }
                        // Only a saved draft is returned. A failed save falls through to the null
                        // below, just like a failed mix.
                        if (activity.draftManager.saveDraft(mixedDraft)) {
                            return mixedDraft;
                        }
                    }
                    return null;
                }
                // On a successful reply for a draft, replaces the stored copy with a fresh one.
                // That copy has a new id, new publish time and play position, and a publish state
                // of 0.
                case 16: {
                    EpisodeDraftDao episodeDraftDao = ((MyDraftsActivity) this.first).draftManager;
                    EpisodeDraft draft = (EpisodeDraft) this.second;
                    CommonBean result = (CommonBean) input;
                    // A null reply throws NullPointerException here, so the draft is left
                    // unchanged.
                    Objects.requireNonNull(result);
                    Logger4.d("doOnNext result = %s", (Object) result);
                    if (result.getError() == null) {
                        // Deletion runs while the draft still has its old id, and the new id is
                        // assigned only afterwards for the save below.
                        episodeDraftDao.deleteDraft(draft);
                        draft.setId(String.valueOf(System.currentTimeMillis()));
                        draft.setPublishTime(System.currentTimeMillis() / 1000 + "");
                        draft.setPlayPosition(System.currentTimeMillis());
                        draft.setPublishState(0);
                        episodeDraftDao.saveDraft(draft);
                    }
                    return Unit.INSTANCE;
                }
                // Takes the decoded bitmap for the picked image, rotates it upright using the
                // image's EXIF orientation and shows it in the crop view. A null bitmap only shows
                // a failure toast.
                case 19: {
                    PickAndCropImageActivity activity = (PickAndCropImageActivity) this.first;
                    Uri uri = (Uri) this.second;
                    Bitmap bitmap = (Bitmap) input;
                    if (bitmap != null) {
                        // The static cache is set to the unrotated bitmap first, then replaced by
                        // the rotated copy below.
                        PickAndCropImageActivity.cachedBitmap = bitmap;
                        int degree;
                        try {
                            ContentResolver contentResolver = activity.getContentResolver();
                            Objects.requireNonNull(uri);
                            // openInputStream may return null. requireNonNull then throws
                            // NullPointerException, which is not an IOException, so the catch
                            // below does not turn it into a zero rotation.
                            InputStream stream = contentResolver.openInputStream(uri);
                            int orientation;
                            try {
                                orientation = new ExifInterface(Objects.requireNonNull(stream))
                                        .getAttributeInt("Orientation", 1);
                            } finally {
                                if (stream != null) {
                                    stream.close();
                                }
                            }
                            Logger4.d("in read picture degree = " + orientation);
                            // Maps the standard EXIF orientation codes to clockwise degrees: 3 is
                            // 180, 6 is 90 and 8 is 270. Any other code, including the default 1,
                            // means no rotation.
                            if (orientation == 3) {
                                degree = 180;
                            } else if (orientation == 6) {
                                degree = 90;
                            } else if (orientation == 8) {
                                degree = 270;
                            } else {
                                degree = 0;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            degree = 0;
                        }
                        Logger4.w(StringFormatter2.format(degree, "on degree="));
                        Bitmap sourceBitmap = PickAndCropImageActivity.cachedBitmap;
                        Objects.requireNonNull(sourceBitmap);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(degree);
                        // A 90 or 270 degree matrix swaps the dimensions, so a 4000 by 3000 bitmap
                        // becomes 3000 by 4000. The true argument filters the pixels while they
                        // are transformed.
                        Bitmap rotatedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
                                sourceBitmap.getHeight(), matrix, true);
                        Objects.requireNonNull(rotatedBitmap);
                        PickAndCropImageActivity.cachedBitmap = rotatedBitmap;
                        ViewBindingHolder binding = activity.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((CropImageView) binding.config).setImageBitmap(rotatedBitmap);
                        // Marks the activity as in cropping mode once the rotated bitmap is in the
                        // crop view.
                        activity.setCropping(true);
                    } else {
                        Bitmap cachedBitmap = PickAndCropImageActivity.cachedBitmap;
                        AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.failed));
                    }
                    return Unit.INSTANCE;
                }
                // Replaces the contents of the episode map with the loaded maps and turns off the
                // loading state. When the result is empty and no database reference exists yet, it
                // starts a sign-in.
                case 20: {
                    PlayHistoryViewModel loader = (PlayHistoryViewModel) this.first;
                    PlayHistoryOnFirebaseActivity activity = (PlayHistoryOnFirebaseActivity) this.second;
                    Map maps = (Map) input;
                    Logger4.d("load episodes: maps = %s", (Object) maps);
                    loader.loadingState().setValue(Boolean.FALSE);
                    MutableLiveData mutableLiveData = loader.episodeMap;
                    Map currentMap = (Map) mutableLiveData.getValue();
                    // Clearing and refilling the existing map keeps the same Map instance. When
                    // the LiveData holds no map, the loaded entries are dropped.
                    if (currentMap != null) {
                        currentMap.clear();
                    }
                    Map targetMap = (Map) mutableLiveData.getValue();
                    if (targetMap != null) {
                        Objects.requireNonNull(maps);
                        targetMap.putAll(maps);
                    }
                    // Setting the same instance again is what notifies observers, because changing
                    // the map in place does not trigger LiveData.
                    mutableLiveData.setValue(mutableLiveData.getValue());
                    Map updatedMap = (Map) mutableLiveData.getValue();
                    if (updatedMap != null && updatedMap.isEmpty()) {
                        if (PlayHistoryManager.getDatabaseReference() == null) {
                            FirebaseAuthHelper.login(activity);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Adds one loaded episode to the shared insertion-ordered map under its id. A null
                // episode is skipped. A repeated id replaces the value but keeps the entry's first
                // position.
                case 21: {
                    Map map = (LinkedHashMap) this.second;
                    String episodeId = (String) this.first;
                    Episode episode = (Episode) input;
                    if (episode != null) {
                        map.put(episodeId, episode);
                    }
                    return Unit.INSTANCE;
                }
                // Records the task on the view model before starting it, so currentTask is set
                // even if the start call throws.
                case 25: {
                    LiveTaskViewModel viewModel = (LiveTaskViewModel) this.first;
                    LiveTask currentTask = (LiveTask) this.second;
                    Integer number = (Integer) input;
                    viewModel.currentTask = currentTask;
                    LiveShowRepository repository = viewModel.repository.getValue();
                    String channelId = currentTask.getChannelId();
                    // Both ids must be non-null, or NullPointerException is thrown before the live
                    // show is started.
                    Objects.requireNonNull(channelId);
                    String liveTaskId = currentTask.getLiveTaskId();
                    Objects.requireNonNull(liveTaskId);
                    repository.getClass();
                    return LiveShowRepository.startLiveShow(channelId, liveTaskId);
                }
                // Shows the reply's error, if any, as a short toast. It then dismisses the dialog
                // held by the delegate holder in every case, skipping only a null dialog.
                case 28: {
                    Context context = (Context) this.first;
                    TaggedDelegate delegateHolder = (TaggedDelegate) this.second;
                    CommonBean commonBean = (CommonBean) input;
                    if (commonBean != null && commonBean.getError() != null) {
                        AppUtils2.showToast(context, Toast.LENGTH_SHORT, commonBean.getError());
                    }
                    AlertDialog alertDialog = (AlertDialog) delegateHolder.delegate;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
                default:
                    // WorkManager's system-id query lambda: the served work runtime runs its own.
                    return null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw in front of it only satisfies the compiler,
            // and the original throwable propagates with its own type and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes second first, a String first and kind last. It sets the same three fields as the
     * constructor above.
     */
    public DispatchFunction(Object second, String first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
