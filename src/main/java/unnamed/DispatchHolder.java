package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AiGetUsageResult;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.CreateAiEpisodeCheckResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.ai.AiStateActivity;
import com.elrinix.app.podcast.ui.ai.AiUploadActivity;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.File;
import java.lang.ref.SoftReference;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

/**
 * One class whose behaviour is chosen by kind. The primary and secondary fields hold per-kind
 * state, and each method casts them to the types its kind stores, so calling a method built for
 * another kind fails with ClassCastException.
 */
public final class DispatchHolder implements OnChartGestureListener, ViewBinding, ViewLifecycleCallbacks, ActionCallback, BottomSheetContent, ObserverCallback, CompletionObserver, SuccessContinuation, FidListenerHandle {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;
    public Object primary;
    public Object secondary;

    public DispatchHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The arguments arrive in the opposite order to the three-argument constructor: the second
     * argument becomes secondary and the last becomes primary. The boolean is ignored.
     */
    public DispatchHolder(int kind, Object secondary, boolean z, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Only sets kind; both fields stay null until a setter assigns them.
     */
    public DispatchHolder(char c, int i) {
        this.kind = i;
    }

    /**
     * Case 28 sets up the two maps that acquire and release use: key counters and parked threads.
     * Any kind not listed starts with no key size and ConsumeParams.DEFAULT, so buildKeyset fails
     * until setKeySize is called.
     */
    public DispatchHolder(byte b, int i) {
        this.kind = i;
        switch (i) {
            case 4:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 12:
                this.secondary = new Handler(Looper.getMainLooper());
                // The same main-looper handler goes into the result handler and stays in
                // secondary, where dispatchPending posts to it.
                this.primary = new CtaResultHandler((Handler) this.secondary, 15);
                return;
            case 28:
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                this.primary = hashMap;
                this.secondary = hashMap2;
                return;
            default:
                this.primary = null;
                this.secondary = ConsumeParams.DEFAULT;
                return;
        }
    }

    public static DispatchHolder getMBinding(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root is handed back alone.
        View root = inflater.inflate(R.layout.delete_archive_menu, null, false);
        int i = R.id.tv_delete;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_delete);
        if (textView != null) {
            return new DispatchHolder(23, (LinearLayout) root, textView);
        }
        // Reports the missing view and returns null; callers must handle a null binding.
        ErrorReporter.reportNull("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        return null;
    }

    private final void doNothing() {
    }

    /**
     * Memoises factory results per class and per argument list. A factory that throws is stored as
     * OutcomeFailure, so it is not retried for that key and the same failure value comes back
     * every time.
     */
    public Object invokeBatch(TypeKey typeKey, ArrayList arrayList) {
        ConcurrentRegistry concurrentRegistry;
        switch (this.kind) {
            case 14:
                Object obj = this.secondary;
                Object obj2 = ((ClassKeyedCache) obj).get(CacheManager.javaClassOf(typeKey));
                SoftSlot softSlot = (SoftSlot) obj2;
                Object obj3 = softSlot.reference.get();
                // The soft reference may have been cleared by the collector. It is re-read under
                // the slot lock so two threads that both saw null install only one registry.
                if (obj3 == null) {
                    synchronized (softSlot) {
                        obj3 = softSlot.reference.get();
                        if (obj3 == null) {
                            ConcurrentRegistry concurrentRegistry2 = new ConcurrentRegistry();
                            softSlot.reference = new SoftReference(concurrentRegistry2);
                            obj3 = concurrentRegistry2;
                        }
                    }
                }
                ConcurrentRegistry concurrentRegistry3 = (ConcurrentRegistry) obj3;
                // The key is a new list of wrappers, and ArrayList equality compares element by
                // element, so an equal argument list finds the same entry.
                ArrayList arrayList2 = new ArrayList(IndexUtils.sizeOrDefault(arrayList, 10));
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    arrayList2.add(new TypeIdentifierWrapper((TypeIdentifier) arrayList.get(i)));
                }
                ConcurrentHashMap concurrentHashMap = concurrentRegistry3.entries;
                Object obj4 = concurrentHashMap.get(arrayList2);
                // Two threads can both miss and both run the factory. putIfAbsent keeps whichever
                // outcome was stored first, and both threads return that one.
                if (obj4 == null) {
                    try {
                        obj4 = (ValueSerializer) ((Function2) this.primary).invoke(typeKey, arrayList);
                    } catch (Throwable th) {
                        obj4 = new OutcomeFailure(th);
                    }
                    Outcome outcome = new Outcome(obj4);
                    obj4 = concurrentHashMap.putIfAbsent(arrayList2, outcome);
                    if (obj4 == null) {
                        obj4 = outcome;
                    }
                }
                return ((Outcome) obj4).value;
            default:
                // Unlike kind 14, this per-class map is strongly held and never evicted.
                ConcurrentHashMap concurrentHashMap2 = (ConcurrentHashMap) this.secondary;
                Class javaClass = CacheManager.javaClassOf(typeKey);
                Object obj5 = concurrentHashMap2.get(javaClass);
                if (obj5 == null) {
                    concurrentRegistry = new ConcurrentRegistry();
                    Object putIfAbsent = concurrentHashMap2.putIfAbsent(javaClass, concurrentRegistry);
                    if (putIfAbsent != null) {
                        concurrentRegistry = (ConcurrentRegistry) putIfAbsent;
                    }
                } else {
                    concurrentRegistry = (ConcurrentRegistry) obj5;
                }
                ArrayList arrayList3 = new ArrayList(IndexUtils.sizeOrDefault(arrayList, 10));
                int size2 = arrayList.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    arrayList3.add(new TypeIdentifierWrapper((TypeIdentifier) arrayList.get(i2)));
                }
                ConcurrentHashMap concurrentHashMap3 = concurrentRegistry.entries;
                Object obj6 = concurrentHashMap3.get(arrayList3);
                if (obj6 == null) {
                    try {
                        obj6 = (ValueSerializer) ((Function2) this.primary).invoke(typeKey, arrayList);
                    } catch (Throwable th2) {
                        obj6 = new OutcomeFailure(th2);
                    }
                    Outcome outcome2 = new Outcome(obj6);
                    obj6 = concurrentHashMap3.putIfAbsent(arrayList3, outcome2);
                    if (obj6 == null) {
                        obj6 = outcome2;
                    }
                }
                return ((Outcome) obj6).value;
        }
    }

    /**
     * Only succeeds when the stream has filled the buffer exactly. With 3 bytes left, it reports a
     * state error and returns null.
     */
    public ToByteString buildByteString() {
        if (((CodedStream) this.primary).remaining() == 0) {
            return new ToByteString((byte[]) this.secondary);
        }
        ErrorReporter.reportState("Did not write as much data as expected.");
        return null;
    }

    /**
     * The stream writes straight into the array kept in secondary, so buildByteString returns
     * exactly the bytes written.
     */
    public DispatchHolder(int i) {
        this.kind = 10;
        byte[] bArr = new byte[i];
        this.secondary = bArr;
        java.util.logging.Logger logger = CodedStreamBase.logger;
        this.primary = new CodedStream(bArr, 0, i);
    }

    /**
     * Kind 19 keeps only the application context, so an Activity passed here is not retained.
     */
    public DispatchHolder(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 19:
                this.primary = new ArrayList();
                this.secondary = context.getApplicationContext();
                return;
            default:
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ThemeAttrs.resolve(context, R.attr.materialCalendarStyle, com.google.android.material.datepicker.g.class.getCanonicalName()).data, StyleableArrays.calendarStyle);
                PodcastUiHelper.fromStyleRes(obtainStyledAttributes.getResourceId(4, 0), context);
                PodcastUiHelper.fromStyleRes(obtainStyledAttributes.getResourceId(2, 0), context);
                PodcastUiHelper.fromStyleRes(obtainStyledAttributes.getResourceId(3, 0), context);
                PodcastUiHelper.fromStyleRes(obtainStyledAttributes.getResourceId(5, 0), context);
                ColorStateList colorStateList = ResourceReader.getColorStateList(context, obtainStyledAttributes, 7);
                this.primary = PodcastUiHelper.fromStyleRes(obtainStyledAttributes.getResourceId(9, 0), context);
                PodcastUiHelper.fromStyleRes(obtainStyledAttributes.getResourceId(8, 0), context);
                this.secondary = PodcastUiHelper.fromStyleRes(obtainStyledAttributes.getResourceId(10, 0), context);
                Paint paint = new Paint();
                paint.setColor(colorStateList.getDefaultColor());
                // Recycling must stay after the last attribute read; the TypedArray cannot be read
                // once recycled.
                obtainStyledAttributes.recycle();
                return;
        }
    }

    @Override
    public void onSubscribe(DisposableResource resource) {
        DisposableOps.replace((CancelableDisposable) this.secondary, resource);
    }

    @Override
    public void onConfirm() {
        // Confirm handling depends on kind: 2 opens the upgrade page, 3 starts the upload
        // coroutine, and others open the stored URL.
        switch (this.kind) {
            case 2:
                AiStateActivity aiStateActivity = (AiStateActivity) this.primary;
                AiGetUsageResult aiGetUsageResult = (AiGetUsageResult) this.secondary;
                int i = AiStateActivity.DEFAULT_FLAG;
                String appUpgradeSource = aiGetUsageResult.getAppUpgradeSource();
                // Throws NullPointerException here if the result has no upgrade source.
                appUpgradeSource.getClass();
                AbstractAppUtils.openWebView(aiStateActivity, 0, CallInController.buildUpgradeUrl(aiStateActivity, appUpgradeSource));
                return;
            case 3:
                AiUploadActivity aiUploadActivity = (AiUploadActivity) this.primary;
                CreateAiEpisodeCheckResult createAiEpisodeCheckResult = (CreateAiEpisodeCheckResult) this.secondary;
                int i2 = AiUploadActivity.DEFAULT_FLAG;
                // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
                // destroyed.
                TaskUtils.launchCoroutineDefault(LifecycleOwnerKt.getLifecycleScope(aiUploadActivity), null, null, new CoroutineTask2(aiUploadActivity, createAiEpisodeCheckResult, null), 3);
                return;
            default:
                int i3 = CommonWebViewActivity.DEFAULT_FLAG;
                Context context = ((HostFragment) this.primary).requireContext();
                context.getClass();
                AbstractAppUtils.openWebView(context, 0, (String) this.secondary);
                return;
        }
    }

    /**
     * The plan is always stored. The text in secondary is replaced only when details and their
     * value are both non-null; otherwise the previous text is kept.
     */
    public void bind(SubscriptionPlan subscriptionPlan) {
        this.primary = subscriptionPlan;
        if (subscriptionPlan.getDetails() != null) {
            subscriptionPlan.getDetails().getClass();
            String str = subscriptionPlan.getDetails().value;
            if (str != null) {
                this.secondary = str;
            }
        }
    }

    /**
     * Requires setKeySize to have run first; with no size, it raises an error and returns null.
     */
    public BuildKeyset buildKeyset() {
        Integer num = (Integer) this.primary;
        if (num != null) {
            return new BuildKeyset(num, (ConsumeParams) this.secondary);
        }
        ErrorReporter.raise("Key size is not set");
        return null;
    }

    /**
     * Kind 13 caches per class behind a soft reference. The factory runs under the slot lock, so
     * it runs once per live reference, and again after the collector clears it.
     */
    public ValueSerializer getOrCreate(TypeKey typeKey) {
        switch (this.kind) {
            case 13:
                Object obj = ((ClassKeyedCache) this.secondary).get(CacheManager.javaClassOf(typeKey));
                SoftSlot softSlot = (SoftSlot) obj;
                Object obj2 = softSlot.reference.get();
                if (obj2 == null) {
                    synchronized (softSlot) {
                        obj2 = softSlot.reference.get();
                        if (obj2 == null) {
                            obj2 = new CachedEntry((ValueSerializer) ((Function1) this.primary).invoke(typeKey));
                            softSlot.reference = new SoftReference(obj2);
                        }
                    }
                }
                return ((CachedEntry) obj2).value;
            default:
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.secondary;
                Class javaClass = CacheManager.javaClassOf(typeKey);
                Object obj3 = concurrentHashMap.get(javaClass);
                if (obj3 == null) {
                    // Here the factory can run concurrently for the same class; the first value
                    // stored wins and later ones are dropped.
                    obj3 = new CachedEntry((ValueSerializer) ((Function1) this.primary).invoke(typeKey));
                    Object putIfAbsent = concurrentHashMap.putIfAbsent(javaClass, obj3);
                    if (putIfAbsent != null) {
                        obj3 = putIfAbsent;
                    }
                }
                return ((CachedEntry) obj3).value;
        }
    }

    /**
     * Clearing the field makes repeat calls do nothing and stops the dialog from being held.
     */
    public void dismissDialog() {
        Object obj = this.secondary;
        if (obj != null) {
            ((SheetDialog) obj).dismiss();
        }
        this.secondary = null;
    }

    /**
     * Kind 17 pairs with the map branch of getOrCreate; any other kind gets the soft-reference
     * cache.
     */
    public DispatchHolder(Function1 function, int i) {
        this.kind = i;
        switch (i) {
            case 17:
                this.primary = function;
                this.secondary = new ConcurrentHashMap();
                return;
            default:
                this.primary = function;
                this.secondary = new ClassKeyedCache();
                return;
        }
    }

    /**
     * Counts holders per key. Each map access takes the map's own lock, and the count itself
     * changes atomically outside it.
     */
    public void acquire(String str) {
        AtomicInteger atomicInteger;
        Object obj = this.primary;
        synchronized (obj) {
            atomicInteger = (AtomicInteger) ((HashMap) obj).get(str);
        }
        if (atomicInteger == null) {
            atomicInteger = new AtomicInteger(0);
            Object obj2 = this.primary;
            synchronized (obj2) {
                ((HashMap) obj2).put(str, atomicInteger);
            }
        }
        atomicInteger.incrementAndGet();
    }

    /**
     * The dialog is kept in secondary so dismissDialog can close it later.
     */
    public void showBottomSheet() {
        BottomSheetContent content = (BottomSheetContent) this.primary;
        View view = content.getView();
        SheetDialog sheetDialog = new SheetDialog(content.getContext(), R.style.BottomSheetStyleWithTransparent);
        sheetDialog.setContentView(view);
        sheetDialog.setCanceledOnTouchOutside(true);
        sheetDialog.setOnShowListener(new DialogShowListener(view, 3));
        sheetDialog.setOnDismissListener(new DialogDismissListener(this, 2));
        sheetDialog.show();
        this.secondary = sheetDialog;
    }

    public DispatchHolder(BottomSheetContent content) {
        this.kind = 9;
        // Throws NullPointerException for null content.
        content.getClass();
        this.primary = content;
    }

    /**
     * An empty list returns without posting. Tasks that are not retained are notified and removed
     * from the caller's list before it is posted, so only retained tasks reach the handler.
     */
    public void dispatchPending(ArrayList arrayList) {
        if (arrayList.size() <= 0) {
            return;
        }
        arrayList.size();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            DownloadTask next = (DownloadTask) it.next();
            if (!next.retained) {
                next.listener.notifyState(next, 3, null);
                it.remove();
            }
        }
        ((Handler) this.secondary).post(new ScreenSwitcher(arrayList, 3));
    }

    /**
     * The first argument is not stored. The downstream observer goes in primary and the disposable
     * holder in secondary.
     */
    public DispatchHolder(ResumeSource resumeSource, CompletionObserver completionObserver, CancelableDisposable cancelableDisposable) {
        this.kind = 16;
        this.primary = completionObserver;
        this.secondary = cancelableDisposable;
    }

    /**
     * Kind 18 pairs with the map branch of invokeBatch; any other kind gets the soft-reference
     * cache.
     */
    public DispatchHolder(Function2 function, int i) {
        this.kind = i;
        switch (i) {
            case 18:
                this.primary = function;
                this.secondary = new ConcurrentHashMap();
                return;
            default:
                this.primary = function;
                this.secondary = new ClassKeyedCache();
                return;
        }
    }

    @Override
    public void onCancel() {
        // Only kinds 2 and 3 react to cancel, by closing their activity; every other kind does
        // nothing.
        switch (this.kind) {
            case 2:
                AiStateActivity aiStateActivity = (AiStateActivity) this.primary;
                aiStateActivity.finish();
                AppUtils2.overrideExitTransition(aiStateActivity);
                return;
            case 3:
                Log.i("AiUploadActivity", "pre check result: 4");
                AiUploadActivity aiUploadActivity = (AiUploadActivity) this.primary;
                aiUploadActivity.finish();
                AppUtils2.overrideExitTransition(aiUploadActivity);
                return;
            default:
                return;
        }
    }

    public void setKey(ConsumeParams consumeParams) {
        this.secondary = consumeParams;
    }

    public void setKeySize(int i) throws InvalidAlgorithmParameterException {
        // Only 16- or 32-byte keys are accepted. For example, 24 throws even though it is a valid
        // AES length.
        if (i != 16 && i != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(i)));
        }
        this.primary = Integer.valueOf(i);
    }

    public CodedStream getCodedStream() {
        return (CodedStream) this.primary;
    }

    public LinearLayout getLinearLayout() {
        return (LinearLayout) this.primary;
    }

    @Override
    public void unregister() {
        // Removal happens while holding the installations instance's monitor.
        synchronized (((FirebaseInstallations) this.secondary)) {
            ((FirebaseInstallations) this.secondary).fidListeners.remove((FidListener) this.primary);
        }
    }

    /**
     * Once the count for a key drops to zero, the thread parked under that key is removed and
     * unparked, and then the counter is dropped. A release with no counter, including one after
     * the count reached zero, does nothing.
     */
    public void release(String str) {
        Thread thread;
        AtomicInteger atomicInteger;
        Object obj = this.primary;
        synchronized (obj) {
            atomicInteger = (AtomicInteger) ((HashMap) obj).get(str);
        }
        if (atomicInteger == null || atomicInteger.decrementAndGet() != 0) {
            return;
        }
        synchronized (this.secondary) {
            thread = (Thread) ((HashMap) this.secondary).get(str);
            if (thread != null) {
                ((HashMap) this.secondary).remove(str);
            }
        }
        if (thread != null) {
            atomicInteger.toString();
            LockSupport.unpark(thread);
        }
        Object obj2 = this.primary;
        synchronized (obj2) {
            ((HashMap) obj2).remove(str);
        }
    }

    @Override
    public View getRoot() {
        // Root type follows kind: 0 is RelativeLayout, 23 is LinearLayout as built by getMBinding,
        // 24 is ConstraintLayout, and any other kind is FrameLayout.
        switch (this.kind) {
            case 0:
                return (RelativeLayout) this.primary;
            case 23:
                return (LinearLayout) this.primary;
            case 24:
                return (ConstraintLayout) this.primary;
            default:
                return (FrameLayout) this.primary;
        }
    }

    @Override
    public Context getContext() {
        return (AudioMakerActivity) this.secondary;
    }

    @Override
    public View getView() {
        // Inflates a new view on every call; both options share the same effect and differ only by
        // index 0 or 1.
        EffectMenuBinding binding = EffectMenuBinding.inflate(((AudioMakerActivity) this.secondary).getLayoutInflater());
        View firstOption = binding.firstOption;
        AudioEffect audioEffect = (AudioEffect) this.primary;
        firstOption.setOnClickListener(new EffectOptionClickListener(this, audioEffect, 0));
        binding.secondOption.setOnClickListener(new EffectOptionClickListener(this, audioEffect, 1));
        return binding.root;
    }

    @Override
    public Task then(Object obj) {
        int kind = this.kind;
        String sessionId = null;
        switch (kind) {
            case 20: {
                Settings settings = (Settings) obj;
                ReportSendRequest request = (ReportSendRequest) this.secondary;
                com.google.firebase.crashlytics.internal.common.b controller = (com.google.firebase.crashlytics.internal.common.b) request.controller;
                Task task;
                // Null settings produce an already-completed task and send nothing.
                if (settings == null) {
                    Logger.getLogger().w("Received null app settings, cannot send reports at crash time.");
                    task = Tasks.forResult(null);
                } else {
                    MarkerFileFilter markerFilter = com.google.firebase.crashlytics.internal.common.b.t;
                    // The stored session id is passed only when the request asks for it; otherwise
                    // null is passed.
                    task = Tasks.whenAll(controller.h(), controller.m.sendReports(controller.e.common, request.includeSessionId ? (String) this.primary : sessionId));
                }
                return task;
            }
            default: {
                Boolean send = (Boolean) obj;
                com.google.firebase.crashlytics.internal.common.b controller = (com.google.firebase.crashlytics.internal.common.b) this.secondary;
                Task task;
                // Declining deletes the cached report files and queued reports, then completes the
                // controller's pending result, so anything waiting on it resumes.
                if (!send) {
                    Logger.getLogger().v("Deleting cached crash reports...");
                    for (File file : controller.g.getCommonFiles(com.google.firebase.crashlytics.internal.common.b.t)) {
                        file.delete();
                    }
                    controller.m.removeAllReports();
                    controller.r.trySetResult(null);
                    task = Tasks.forResult(null);
                } else {
                    Logger.getLogger().d("Sending cached crash reports...");
                    boolean booleanValue = send;
                    // Permission is granted before sending is chained onto the task in primary.
                    controller.b.grantDataCollectionPermission(booleanValue);
                    task = ((Task) this.primary).onSuccessTask(controller.e.common, new CtaResultHandler(this, 20));
                }
                return task;
            }
        }
    }

    @Override
    public void onMessage(String str) {
        AppUtils2.showToastIfNotNull(((CommentViewModel) this.primary).appContext, str);
    }

    @Override
    public void onComplete() {
        ((CompletionObserver) this.primary).onComplete();
    }

    /**
     * Switches to a fallback completable built from the error. Fatal errors from building it are
     * rethrown, and others are reported together with the original error. A null fallback becomes
     * NullPointerException with the original error as its cause.
     */
    @Override
    public void onError(Throwable th) {
        CompletionObserver observer = (CompletionObserver) this.primary;
        CompletionSource source;
        try {
            source = InAppMessageStreamManager.z(th);
        } catch (Throwable th2) {
            PreferenceHelper.rethrowFatal(th2);
            observer.onError(new StateException(th2, th));
            return;
        }
        if (source == null) {
            Throwable nullPointerException = new NullPointerException("The CompletableConsumable returned is null");
            nullPointerException.initCause(th);
            observer.onError(nullPointerException);
            return;
        }
        CompletionRelay relay = new CompletionRelay(this, 17);
        ((BaseCompletable) source).subscribe(relay);
    }

    @Override
    public void onNext(Object obj) {
        CommonBean commonBean = (CommonBean) obj;
        CommentViewModel viewModel = (CommentViewModel) this.primary;
        String message = "comment view model delete comment api result = " + commonBean;
        int i = 0;
        DebugLog.debug(message);
        // A null or failed result leaves the list untouched and posts nothing.
        if (commonBean != null && commonBean.getError() == null) {
            MutableLiveData deletedPosition = viewModel.deletedPosition;
            CommentRepository repository = viewModel.getRepository();
            String commentId = (String) this.secondary;
            ArrayList comments = viewModel.comments;
            repository.getClass();
            Integer position;
            // Removes only the first comment with a matching id, then posts its former index. If
            // no comment matches, it posts null.
            while (true) {
                if (i >= comments.size()) {
                    position = null;
                    break;
                }
                if (commentId.equals(((CommentV2) comments.get(i)).getId())) {
                    comments.remove(i);
                    position = i;
                    break;
                }
                i++;
            }
            deletedPosition.setValue(position);
        }
    }

    @Override
    public void onChartScale(MotionEvent me, float f, float f2) {
        // The scale values are only logged; the refresh reads the current state from the activity.
        Log.i("AudioEditActivity", "on chart scale: scaleX = " + f + ", scaleY = " + f2);
        AudioEditActivity audioEditActivity = (AudioEditActivity) this.primary;
        int i = AudioEditActivity.defaultValue;
        audioEditActivity.updateTimeText();
        audioEditActivity.renderWave(null);
    }

    /**
     * A drag moves the visible window the same way a scale does, so the time text and the bar
     * colours follow it.
     */
    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        AudioEditActivity audioEditActivity = (AudioEditActivity) this.primary;
        audioEditActivity.updateTimeText();
        audioEditActivity.renderWave(null);
    }

    @Override
    public void onChartGestureStart(MotionEvent me) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me) {
    }
}
