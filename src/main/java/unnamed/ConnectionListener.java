package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import coil.memory.MemoryCache;

import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.internal.ads.zzapv;
import com.google.android.gms.internal.ads.zzcab;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.internal.zzaj;
import com.google.firebase.auth.internal.zzam;
import com.google.firebase.auth.internal.zzbu;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioEndActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.updateemail.UpdateEmailActivity;
import com.elrinix.app.podcast.ui.player.PlayingActivity;

import io.agora.rtm.ErrorInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class plays many callback roles. `kind` selects the role, and each method casts `value` to
 * the type its role expects. Calling a method meant for another kind fails with
 * ClassCastException.
 */
public final class ConnectionListener implements CornerBgController, RtmSendCallback, ObserverCallback, SuccessCallback, ActivityResultHandler, BooleanCallback, ResultCallback, EventCallback, Continuation, PlaybackEventListener, zzapq {
    public final int kind;
    public Object value;

    public ConnectionListener(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    private final void onVisibilityChanged(boolean visible) {
    }

    /**
     * Kind 15 leaves value null. Kind 25 starts an empty consent map. Every other kind starts a
     * fresh MediaQueueData.
     */
    public ConnectionListener(int kind) {
        this.kind = kind;
        if (kind != 15) {
            if (kind == 25) {
                this.value = new EnumMap(ConsentType.class);
                return;
            }
            MediaQueueData queueData = new MediaQueueData();
            queueData.r();
            this.value = queueData;
        }
    }

    public ConnectionListener(ImageSource2 imageSource, CacheSettings settings) {
        this.kind = 17;
        this.value = settings;
    }

    public ConnectionListener(ImageSource2 editor, ConnectionListener widget) {
        this.kind = 6;
        this.value = editor;
    }

    /**
     * The entries are copied into a new map, so later status changes leave the caller's map
     * untouched.
     */
    public ConnectionListener(EnumMap value) {
        this.kind = 25;
        EnumMap enumMap = new EnumMap(ConsentType.class);
        this.value = enumMap;
        enumMap.putAll(value);
    }

    public static ConnectionListener fromTag(String tag) {
        TagType tagType = TagType.UNINITIALIZED;
        // Only a non-empty, single-character tag is parsed; null, empty or longer tags give
        // UNINITIALIZED.
        if (!TextUtils.isEmpty(tag) && tag.length() <= 1) {
            tagType = TagParser.fromChar(tag.charAt(0));
        }

        return new ConnectionListener(tagType, 29);
    }

    /**
     * A null array gives an empty list; elements that are not JSON objects are skipped.
     */
    public ConnectionListener(JSONArray array) {
        this.kind = 14;
        ArrayList arrayList = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject optJSONObject = array.optJSONObject(i);
                if (optJSONObject != null) {
                    arrayList.add(new JsonItem(optJSONObject));
                }
            }
        }
        this.value = arrayList;
    }


    /**
     * Returns the cached value only if reads are enabled and the cached bitmap suits the requested
     * size; null means the caller must load the image another way. The strong cache is checked
     * first, then the weak-reference cache under its own lock.
     */
    public CacheValue readFromMemoryCache(Painter2 request, MemoryCache.Key key, SizeResolver options, ImageFitMode fitMode) {
        if (!request.policy.readEnabled) {
            return null;
        }
        CacheValue cacheValue = null;
        CacheSnapshot snapshot = (CacheSnapshot) ((ImageSource2) this.value).cacheLiveData.getValue();
        if (snapshot != null) {
            cacheValue = snapshot.strongCache.get(key);
            if (cacheValue == null) {
                ReferenceCache referenceCache = snapshot.referenceCache;
                synchronized (referenceCache) {
                    List<ReferenceEntry> list = (List) ((LinkedHashMap) referenceCache.entries).get(key);
                    if (list != null) {
                        int size = list.size();
                        int i = 0;
                        // Takes the first entry whose bitmap is still reachable; entries whose
                        // references were cleared are skipped.
                        while (true) {
                            CacheValue cacheValue2 = null;
                            if (i >= size) {
                                break;
                            }
                            Bitmap bitmap = (Bitmap) list.get(i).bitmapRef.get();
                            if (bitmap != null) {
                                cacheValue2 = new CacheValue(bitmap, list.get(i).extras);
                            }
                            if (cacheValue2 != null) {
                                cacheValue = cacheValue2;
                                break;
                            }
                            i++;
                        }
                        // The count before the increment is compared, so if it starts at 0 the
                        // trim first runs on the eleventh lookup that finds an entry list.
                        int i2 = referenceCache.accessCount;
                        referenceCache.accessCount = i2 + 1;
                        if (i2 >= 10) {
                            referenceCache.trimToSize();
                        }
                    }
                }
            }
        }
        if (cacheValue == null) {
            return null;
        }
        Bitmap bitmap2 = cacheValue.bitmap;
        Bitmap.Config bitmapConfig = bitmap2.getConfig();
        boolean z = true;
        // A null config counts as ARGB_8888, so only bitmaps that report HARDWARE take this
        // branch.
        if ((bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig) == Bitmap.Config.HARDWARE && !request.disallowHardware) {
            z = false;
        } else {
            // A missing or non-Boolean "coil#is_sampled" extra counts as not sampled.
            Object obj = cacheValue.extras.get("coil#is_sampled");
            Boolean bool = null;
            if (!(obj instanceof Boolean)) {
                obj = null;
            }
            Boolean bool2 = (Boolean) obj;
            if (bool2 != null) {
                bool = bool2;
            }
            boolean booleanValue = bool != null ? bool.booleanValue() : false;
            // For the ORIGINAL size, only an unsampled bitmap is accepted.
            if (EqualityUtils.equalsNullSafe(options, SizeResolver.ORIGINAL)) {
                z = !booleanValue;
            } else {
                // When the key records a transformation size, the match is an exact string
                // comparison with the requested size.
                String str = (String) key.b.get("coil#transformation_size");
                if (str != null) {
                    z = str.equals(options.toString());
                } else {
                    int width = bitmap2.getWidth();
                    int height = bitmap2.getHeight();
                    BuildInfo widthSize = options.width;
                    // A dimension that is not a pixel size becomes Integer.MAX_VALUE and is
                    // treated as unbounded.
                    int px = widthSize instanceof PixelSize ? ((PixelSize) widthSize).px : Integer.MAX_VALUE;
                    BuildInfo heightSize = options.height;
                    int px2 = heightSize instanceof PixelSize ? ((PixelSize) heightSize).px : Integer.MAX_VALUE;
                    double d = PublishHelper.computeSizeMultiplier(width, height, px, px2, fitMode);
                    boolean inexact = PainterUtils.allowInexactSize(request);
                    boolean sizeMatches;
                    if (inexact) {
                        // The multiplier is capped at 1 so the bitmap is never treated as scaled
                        // up. Either scaled side within 1px of the target is a match: with d =
                        // 0.5, a width of 200 gives 100, which matches a target of 100.
                        double min = Math.min(d, 1.0d);
                        sizeMatches = Math.abs(px - (width * min)) <= 1.0d || Math.abs(px2 - (min * height)) <= 1.0d;
                    } else {
                        // In exact mode both sides must be within 1px of the target, unless that
                        // side is unbounded (MIN_VALUE or MAX_VALUE).
                        sizeMatches = (px == Integer.MIN_VALUE || px == Integer.MAX_VALUE || Math.abs(px - width) <= 1)
                                && (px2 == Integer.MIN_VALUE || px2 == Integer.MAX_VALUE || Math.abs(px2 - height) <= 1);
                    }
                    if (sizeMatches) {
                        z = true;
                    } else {
                        // Otherwise the bitmap is accepted at multiplier 1 or when inexact sizes
                        // are allowed. A sampled bitmap that would need upscaling (d > 1) is
                        // always rejected.
                        z = (d == 1.0d || inexact) && !(d > 1.0d && booleanValue);
                    }
                }
            }
        }
        if (z) {
            return cacheValue;
        }
        return null;
    }

    /**
     * Code mapping: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION, and any other value gives UNSET.
     */
    public void setConsentStatus(ConsentType consentType, int i) {
        ConsentStatus consentStatus;
        if (i != -30) {
            if (i != -20) {
                if (i == -10) {
                    consentStatus = ConsentStatus.MANIFEST;
                } else if (i != 0) {
                    consentStatus = i != 30 ? ConsentStatus.UNSET : ConsentStatus.INITIALIZATION;
                } else {
                    consentStatus = ConsentStatus.API;
                }
            } else {
                consentStatus = ConsentStatus.API;
            }
        } else {
            consentStatus = ConsentStatus.TCF;
        }
        ((EnumMap) this.value).put(consentType, consentStatus);
    }

    public ImageRequestOptions buildOptions(Painter2 request, SizeResolver options) {
        Bitmap.Config config = request.config;
        Bitmap.Config config2 = Bitmap.Config.HARDWARE;
        if (config == config2 && config == config2) {
            if (!request.disallowHardware) {
                config = Bitmap.Config.ARGB_8888;
            }
        }
        // If the memory cache is off, the policy is DISABLED whatever the request asks.
        CacheKey policy = ((CacheSettings) this.value).memoryCacheEnabled ? request.memoryPolicy : CacheKey.DISABLED;
        boolean z = true;
        // An undefined width or height forces FIT. Premultiplication is dropped for ALPHA_8, which
        // has no colour channels.
        return new ImageRequestOptions(request.context, config, null, options, options.width.equals(UndefinedDimension.INSTANCE) || options.height.equals(UndefinedDimension.INSTANCE) ? ImageFitMode.FIT : request.fitMode, PainterUtils.allowInexactSize(request), request.premultiplied && config != Bitmap.Config.ALPHA_8, z, null, request.diskCachePolicy, request.memoryCachePolicy, request.transformations, request.policy, request.diskPolicy, policy);
    }

    /**
     * The first handler whose type accepts the key's class and yields a string wins. If no handler
     * matches, null is returned and the request gets no memory-cache key.
     */
    public MemoryCache.Key computeMemoryCacheKey(Painter2 request, Object key, ImageRequestOptions options, KeyExtras extras) {
        String scheme;
        List entries = ((ImageSource2) this.value).handlers.entries;
        int size = entries.size();
        int i = 0;
        String str = null;
        while (true) {
            if (i >= size) {
                break;
            }
            HandlerEntry handlerEntry = (HandlerEntry) entries.get(i);
            KeyTransformer keyTransformer = (KeyTransformer) handlerEntry.transformer;

            if (((Class) handlerEntry.type).isAssignableFrom(key.getClass())) {

                // Kind 0 handlers cast the key to File and every other kind casts it to Uri, so a
                // handler registered for another type fails with ClassCastException.
                switch (keyTransformer.kind) {
                    case 0:
                        File file = (File) key;
                        // The last-modified time is part of the key, so an edited file at the same
                        // path gets a new entry.
                        str = file.getPath() + ":" + file.lastModified();
                        break;
                    default:
                        Uri uri = (Uri) key;
                        if (EqualityUtils.equalsNullSafe(uri.getScheme(), "android.resource")) {
                            String uri2 = uri.toString();
                            Configuration configuration = options.context.getResources().getConfiguration();
                            // The night-mode bits of uiMode (mask 48) are appended, so day and
                            // night versions of a resource are cached apart.
                            str = uri2 + "-" + (configuration.uiMode & 48);
                            break;
                        } else {
                            scheme = uri.toString();
                            str = scheme;
                            break;
                        }
                }


                if (str != null) {
                    break;
                }
            }
            i++;
        }
        if (str == null) {
            return null;
        }
        Map parameters = request.transformations.values;
        Map emptyMap = EmptyCollections.EMPTY_MAP;
        Map map;
        if (parameters.isEmpty()) {
            map = emptyMap;
        } else {
            map = new LinkedHashMap();
            Iterator it = parameters.entrySet().iterator();
            if (it.hasNext()) {
                it.next();
                Failures.fail();
                return null;
            }
        }
        if (map.isEmpty()) {
            return new MemoryCache.Key(str, emptyMap);
        }
        return new MemoryCache.Key(str, new LinkedHashMap(map));
    }

    public static ErrorResult errorResult(Painter2 droppableButton, Throwable ctaButton) {
        Drawable b;
        if (ctaButton instanceof ErrorWrapper) {
            Integer num = droppableButton.errorRes;
            b = PainterUtils.resolveDrawable(droppableButton, num);
        } else {
            Integer num2 = droppableButton.errorRes;
            b = PainterUtils.resolveDrawable(droppableButton, num2);
        }
        return new ErrorResult(b, droppableButton, ctaButton);
    }

    /**
     * Missing or mistyped extras give a null disk-cache key and "not sampled". The source is
     * always MEMORY_CACHE, and the last flag is true only when info is non-null and enabled.
     */
    public static SuccessResult successResult(RequestInfo info, Painter2 request, MemoryCache.Key key, CacheValue cacheValue) {
        Bitmap bitmap = cacheValue.bitmap;
        Resources resources = request.context.getResources();
        BitmapDrawable d = new BitmapDrawable(resources, bitmap);
        Map extras = cacheValue.extras;
        Object diskCacheKeyValue = extras.get("coil#disk_cache_key");
        if (!(diskCacheKeyValue instanceof String)) {
            diskCacheKeyValue = null;
        }
        String diskCacheKey = (String) diskCacheKeyValue;
        Object sampledValue = extras.get("coil#is_sampled");
        if (!(sampledValue instanceof Boolean)) {
            sampledValue = null;
        }
        boolean sampled = sampledValue != null ? ((Boolean) sampledValue).booleanValue() : false;

        boolean z = info != null && info.enabled;

        return new SuccessResult(d, request, DataSource.MEMORY_CACHE, key, diskCacheKey, sampled, z);
    }

    @Override
    public void onSuccess() {
        Logger2 logger2 = Logger3.logger;

        logger2.tag("LiveRoomViewModel");
        logger2.info("on leave RTC success and enter another room");

        // The flag is set first so onRtcRtmLeft runs with the RTC leave already marked done.
        LiveAudioViewModel liveAudioViewModel = (LiveAudioViewModel) this.value;
        liveAudioViewModel.rtcLeaveOk = true;
        liveAudioViewModel.onRtcRtmLeft();
    }

    /**
     * Failure is only logged; rtcLeaveOk is not set and onRtcRtmLeft is not called from here.
     */
    @Override
    public void onFailure2(ErrorInfo errorInfo) {
        Logger2 logger2 = Logger3.logger;

        logger2.tag("LiveRoomViewModel");
        logger2.error(null, "rtc leave failed: %s", errorInfo);
    }

    @Override
    public void onDisconnected() {
        Logger3.error("billing service disconnected!");
    }

    @Override
    public void onError2(String str) {
        ((SignupCallback) this.value).onError(str);
    }

    @Override
    public void onNext(Object obj) {
        TokenInfo tokenInfo = (TokenInfo) obj;
        Logger3.debug("token info received");

        String access_token = tokenInfo.getAccess_token();

        // A token with no access token counts as an error; its error string, which may be null, is
        // passed on.
        if (access_token != null) {
            ((SignupCallback) this.value).onToken(tokenInfo);
        } else {
            onError2(tokenInfo.getError());
        }
    }

    @Override
    public void launchInScope(CallbackResult scope) {
        RechargeViewModel rechargeViewModel = (RechargeViewModel) value;
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(rechargeViewModel), null, null, new SuspendBlock(rechargeViewModel, null, 23), 3);
    }

    @Override
    public void onToggled(boolean isChecked) {
        // Only kinds 11 and 19 react; every other kind ignores the toggle.
        int i = this.kind;
        Object obj = value;
        if (i != 11) {
            if (i != 19) {
                return;
            }
            SettingsActivity settingsActivity = (SettingsActivity) obj;
            // The tip is shown only for signed-in users who switch off. Nothing here hides it
            // again.
            if (!settingsActivity.isGuest && !isChecked) {
                settingsActivity.binding.headerLayout.tipView.setVisibility(View.VISIBLE);
            }
        } else {
            PlayingActivity playingActivity = (PlayingActivity) obj;
            playingActivity.isInForeground = isChecked;
        }
    }

    @Override
    public void onFollowClicked() {
        Logger3.debug("jdoe 用户点击了关注/取关 podcast");
        LiveAudioEndActivity liveAudioEndActivity = (LiveAudioEndActivity) value;
        LiveTaskViewModel hk = liveAudioEndActivity.getViewModel();

        LiveTask f = hk.liveTask;
        int ownerUserId = f != null ? f.getOwnerUserId() : 0;
        String ownerUserIdTag = f != null ? f.getOwnerUserIdTag() : null;

        if (ownerUserIdTag == null) {
            ownerUserIdTag = "";
        }
        // A missing task, an owner id of 0 or less, or an empty tag stops here with a toast before
        // any loading state is set.
        if (ownerUserId <= 0 || TextUtils.isEmpty(ownerUserIdTag)) {
            AppUtils2.toastResId(R.string.invalid_param, hk.getApplication());
            Logger3.error("follow host error, id = " + ownerUserId + ", tag = " + ownerUserIdTag);
            return;
        }

        hk.getLoading().setValue(Boolean.TRUE);

        // The emitted 0 only starts the flatMap; the follow call uses the id and tag captured in
        // ActionLambda.
        Integer integer = 0;

        RxJustSource rxJustSource = new RxJustSource(integer);
        LiveTaskViewModel connect = hk;

        String acceptInvite = ownerUserIdTag;
        ActionLambda actionLambda = new ActionLambda(connect, ownerUserId, acceptInvite);
        RxObservable d = rxJustSource.flatMap(new ResultMapper(actionLambda, 3));
        // The work runs on the io scheduler and results are delivered on the main thread.
        RxObservable compose = d.subscribeOn(SchedulerProvider.get().io).observeOn(AndroidSchedulers.mainThread());

        LiveTaskHandler liveTaskHandler = new LiveTaskHandler(hk, 1);
        ResultMapper resultMapper = new ResultMapper(liveTaskHandler, 4);
        FollowOrLoadErrorAction followOrLoadErrorAction = new FollowOrLoadErrorAction(hk, 0);
        hk.addDisposable(compose.subscribe(resultMapper, followOrLoadErrorAction));
    }

    public void setStartTime(long j) {
        ((MediaQueueData) this.value).m = j;
    }

    public void setStatus(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap) this.value).put(consentType, consentStatus);
    }

    /**
     * A null or empty list is logged and ignored, leaving value unchanged.
     */
    public void setSkus(List list) {
        if (list == null || list.isEmpty()) {
            ErrorReporter.logError("Product list cannot be empty.");
            return;
        }
        HashSet hashSet = new HashSet();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            StringPair product = (StringPair) it.next();

            // "play_pass_subs" entries are left out of the check, so they may sit beside one other
            // type. Two or more other distinct values reject the whole list.
            if (!"play_pass_subs".equals(product.value)) {
                hashSet.add(product.value);
            }
        }
        if (hashSet.size() > 1) {

            ErrorReporter.logError("All products should be of the same product type.");
            return;
        }
        this.value = zzbt.zzj(list);
    }

    @Override
    public void onPlaybackEventDetail(String source, long requestId, int statusCode, Object obj, long elapsed, long total) {
        PendingRequestResult pendingRequestResult = (PendingRequestResult) value;
        try {
            // setResult throws IllegalStateException if a result is already set. That is logged,
            // and the listeners are still notified.
            pendingRequestResult.setResult(new StatusWrapper(new Status(statusCode, null, null, null), 2));
        } catch (IllegalStateException e) {
            CastLogger castLogger = CastMediaClient.logger;
            Log.e(castLogger.tag, castLogger.format("Result already set when calling onRequestCompleted", new Object[0]), e);
        }
        // Iterating a CopyOnWriteArrayList tolerates listeners being added or removed during the
        // callbacks.
        for (CastProgressListener castProgressListener : (CopyOnWriteArrayList<CastProgressListener>) pendingRequestResult.castSession.progressListeners) {
            castProgressListener.zza(source, requestId, statusCode, elapsed, total);
        }
    }

    @Override
    public void onPlaybackEvent(long requestId, long elapsed, long total, String source) {
        PendingRequestResult pendingRequestResult = (PendingRequestResult) this.value;
        try {
            // The fixed 2103 code given to the result is also the code passed to every listener.
            Status status = new Status(2103, null, null, null);
            pendingRequestResult.setResult(new StatusWrapper(status, 1));
        } catch (IllegalStateException e) {
            CastLogger castLogger = CastMediaClient.logger;
            Log.e(castLogger.tag, castLogger.format("Result already set when calling onRequestReplaced", new Object[0]), e);
        }
        for (CastProgressListener castProgressListener : (CopyOnWriteArrayList<CastProgressListener>) pendingRequestResult.castSession.progressListeners) {
            castProgressListener.zza(source, requestId, 2103, elapsed, total);
        }
    }

    public void onEmailUpdated(boolean z) {
        UpdateEmailActivity updateEmailActivity = (UpdateEmailActivity) value;
        updateEmailActivity.dismissLoading();
        // On failure only the loading view is dismissed and the activity stays open. On success
        // the event is posted before finish().
        if (z) {
            EventDispatcher.getDefault().post(new EmailUpdatedEvent());
            AppUtils2.showToast(updateEmailActivity, 0, updateEmailActivity.getString(R.string.email_updated));
            updateEmailActivity.finish();
            AppUtils2.overrideExitTransition(updateEmailActivity);
        }
    }

    @Override
    public void zza(zzapv zzapv) {
        ((zzcab) value).zzd(zzapv);
    }

    /**
     * Copies the listed fields one by one. The item list k is shared by reference with the
     * original, not duplicated.
     */
    public MediaQueueData copy() {
        MediaQueueData mediaQueueData = (MediaQueueData) value;
        MediaQueueData mediaQueueData2 = new MediaQueueData();
        mediaQueueData2.a = mediaQueueData.a;
        mediaQueueData2.b = mediaQueueData.b;
        mediaQueueData2.c = mediaQueueData.c;
        mediaQueueData2.d = mediaQueueData.d;
        mediaQueueData2.e = mediaQueueData.e;
        mediaQueueData2.f = mediaQueueData.f;
        mediaQueueData2.k = mediaQueueData.k;
        mediaQueueData2.l = mediaQueueData.l;
        mediaQueueData2.m = mediaQueueData.m;
        mediaQueueData2.n = mediaQueueData.n;
        return mediaQueueData2;
    }

    /**
     * Stores its own copy of the list, so later changes to the caller's list have no effect; null
     * stays null.
     */
    public void setItems(List list) {
        ((MediaQueueData) this.value).k = list == null ? null : new ArrayList(list);
    }

    /**
     * The work runs on the connection's handler, not on the calling thread.
     */
    public void postToMainThread() {
        ((ApiClientImpl) this.value).connection.handler.post(new SwitchRunnable(this, 27));
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 24:
                // Kind 24 passes a failed task's exception through unchanged and otherwise wraps
                // the token.
                if (!task.isSuccessful()) {
                    return Tasks.forException(task.getException());
                }
                return Tasks.forResult(zzam.zza(((GetTokenResult) task.getResult()).getToken(), zzaj.zza((zzaj) this.value)));
            default:
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    NullChecks.checkNotNull(exception);
                    // zzbu failures are swallowed and become an empty-string result so the chain
                    // continues; any other failure propagates. Level 4 is Log.INFO.
                    if (exception instanceof zzbu) {
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
                        }
                        return Tasks.forResult("");
                    }
                    return Tasks.forException(exception);
                }
                return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.value);
        }
    }

    public void setPlaybackState(int i) {
        ((MediaQueueData) this.value).l = i;
    }

    public void setTrackIndex(int f) {
        ((MediaQueueData) this.value).f = f;
    }

    @Override
    public String toString() {
        // Kind 25 only: "1" followed by one status value per ConsentType in declaration order,
        // with missing types written as UNSET.
        if (this.kind != 25) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("1");

        for (ConsentType consentType : ConsentType.values()) {

            ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) this.value).get(consentType);
            if (consentStatus == null) {
                consentStatus = ConsentStatus.UNSET;
            }
            sb.append(consentStatus.value);
        }
        return sb.toString();
    }

    @Override
    public Object callForResult(Object obj) {
        // Kind 9 maps the error to a value and emits it as a single-item source. Other kinds
        // schedule the completion on a new worker and return that worker.
        switch (this.kind) {
            case 9:
                Throwable error = (Throwable) obj;
                Object apply = ((Mapper) this.value).apply(error);
                return new RxJustSource(apply);
            default:
                CompletionListener completionListener = (CompletionListener) obj;
                SchedulerWrapper schedulerWrapper = ((SchedulerSupplier) this.value).create();
                schedulerWrapper.scheduleTask(new TaskCompletion(completionListener, schedulerWrapper));
                return schedulerWrapper;
        }
    }
}
