/*
 * Bundles many small, unrelated behaviours in one class and selects them through kind and through
 * which constructor built the instance. All state lives in two untyped slots, primary and
 * secondary, whose meaning depends on that choice. The uses include view-binding roots, a coded
 * output stream with its backing array, AES-GCM-SIV parameter building, serializer caches, per-key
 * reference counts that wake parked threads, a bottom sheet, dialog confirm/cancel targets, a
 * comment-deletion callback and chart gesture callbacks. A caller must only use the methods that
 * match how the instance was built, or the casts throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.CachingKt;
import kotlinx.serialization.internal.SerializerCache;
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

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.settings.Settings;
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
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public final class DispatchHolder implements OnChartGestureListener, ViewBinding, ViewLifecycleCallbacks, BottomSheetContent, ObserverCallback {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;
    /**
     * Its type depends on the constructor and kind, for example a layout root, a
     * CodedOutputStream, a key size, a counter map or an activity.
     */
    public Object primary;
    /**
     * Companion value for primary, such as the backing byte array, the AES variant, the
     * parked-thread map, the open bottom sheet or an id string.
     */
    public Object secondary;

    public DispatchHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The argument order is swapped relative to the first constructor: the second argument goes
     * into secondary and the fourth into primary.
     */
    public DispatchHolder(int kind, Object secondary, boolean z, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Both slots stay null, so only behaviours that do not read them fit this constructor.
     */
    public DispatchHolder(char c, int i) {
        this.kind = i;
    }

    /**
     * Kind 4 gets two fresh Rects. Kind 28 gets the counter map and parked-thread map that acquire
     * and release share. Any other kind starts as an AES-GCM-SIV builder with no key size and the
     * NO_PREFIX variant.
     */
    public DispatchHolder(byte b, int i) {
        this.kind = i;
        switch (i) {
            case 4:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 28:
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                this.primary = hashMap;
                this.secondary = hashMap2;
                return;
            default:
                this.primary = null;
                this.secondary = AesGcmSivParameters.Variant.NO_PREFIX;
                return;
        }
    }

    /**
     * Inflates the delete-archive menu into a kind-23 holder with the LinearLayout root in primary
     * and the delete TextView in secondary, which getRoot then returns through its case 23. If the
     * child is absent, the resource name of the id is reported and null is returned.
     */
    public static DispatchHolder getMBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.delete_archive_menu, null, false);
        int i = R.id.tv_delete;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_delete);
        if (textView != null) {
            return new DispatchHolder(23, (LinearLayout) root, textView);
        }
        ErrorReporter.reportNull("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        return null;
    }

    private final void doNothing() {
    }

    /**
     * Two-level cache: the Java class of the key selects a registry, and within it the argument
     * list selects the stored result. The factory in primary runs only on a miss.
     */
    public Object invokeBatch(KClass typeKey, ArrayList arrayList) {
        ConcurrentRegistry concurrentRegistry;
        switch (this.kind) {
            default:
                ConcurrentHashMap concurrentHashMap2 = (ConcurrentHashMap) this.secondary;
                Class javaClass = JvmClassMappingKt.getJavaClass(typeKey);
                Object obj5 = concurrentHashMap2.get(javaClass);
                if (obj5 == null) {
                    concurrentRegistry = new ConcurrentRegistry();
                    // putIfAbsent makes concurrent first callers for the same class end up sharing
                    // one registry, whichever inserted first.
                    Object putIfAbsent = concurrentHashMap2.putIfAbsent(javaClass, concurrentRegistry);
                    if (putIfAbsent != null) {
                        concurrentRegistry = (ConcurrentRegistry) putIfAbsent;
                    }
                } else {
                    concurrentRegistry = (ConcurrentRegistry) obj5;
                }
                // The list is copied before it becomes a key, so later changes to the caller's
                // list cannot alter an entry already stored.
                ArrayList arrayList3 = new ArrayList(arrayList);
                ConcurrentHashMap concurrentHashMap3 = concurrentRegistry.entries;
                Object obj6 = concurrentHashMap3.get(arrayList3);
                if (obj6 == null) {
                    // A throwing factory is stored as a Result failure instead of being rethrown,
                    // so the same failure is returned later without calling the factory again. The
                    // return value is therefore either a serializer or that failure object.
                    try {
                        obj6 = (KSerializer) ((Function2) this.primary).invoke(typeKey, arrayList);
                    } catch (Throwable th2) {
                        obj6 = kotlin.ResultKt.createFailure(th2);
                    }
                    Object outcome2 = obj6;
                    // If another thread stored a result first, that value is returned and this one
                    // is discarded.
                    obj6 = concurrentHashMap3.putIfAbsent(arrayList3, outcome2);
                    if (obj6 == null) {
                        obj6 = outcome2;
                    }
                }
                return obj6;
        }
    }

    /**
     * Succeeds only when the stream filled the array exactly. For example, after DispatchHolder(8)
     * and 8 written bytes spaceLeft is 0 and the 8 bytes are copied, while writing 5 reports a
     * state error and yields null.
     */
    public ByteString buildByteString() {
        if (((CodedOutputStream) this.primary).spaceLeft() == 0) {
            return ByteString.copyFrom((byte[]) this.secondary);
        }
        ErrorReporter.reportState("Did not write as much data as expected.");
        return null;
    }

    /**
     * The stream writes straight into the array kept in secondary, so buildByteString copies what
     * was written without any extra step.
     */
    public DispatchHolder(int i) {
        this.kind = 10;
        byte[] bArr = new byte[i];
        this.secondary = bArr;
        this.primary = CodedOutputStream.newInstance(bArr, 0, i);
    }

    /**
     * Only kind 19 fills the slots, with an empty list and the application context. Other kinds
     * leave both null.
     */
    public DispatchHolder(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 19:
                this.primary = new ArrayList();
                this.secondary = context.getApplicationContext();
                return;
            default:
                return;
        }
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            // The getClass call works as a null check: a usage result without an upgrade source
            // throws before any web view is opened.
            case 2:
                AiStateActivity aiStateActivity = (AiStateActivity) this.primary;
                AiGetUsageResult aiGetUsageResult = (AiGetUsageResult) this.secondary;
                int i = AiStateActivity.DEFAULT_FLAG;
                String appUpgradeSource = aiGetUsageResult.getAppUpgradeSource();
                appUpgradeSource.getClass();
                AbstractAppUtils.openWebView(aiStateActivity, 0, CallInController.buildUpgradeUrl(aiStateActivity, appUpgradeSource));
                return;
            case 3:
                AiUploadActivity aiUploadActivity = (AiUploadActivity) this.primary;
                CreateAiEpisodeCheckResult createAiEpisodeCheckResult = (CreateAiEpisodeCheckResult) this.secondary;
                int i2 = AiUploadActivity.DEFAULT_FLAG;
                // The coroutine runs in the activity's lifecycle scope, so it is tied to that
                // activity's lifecycle.
                TaskUtils.launchCoroutineDefault(LifecycleOwnerKt.getLifecycleScope(aiUploadActivity), null, null, (Function2) new CoroutineTask2(aiUploadActivity, createAiEpisodeCheckResult), 3);
                return;
            // Primary must be a Fragment that is still attached, because requireContext throws
            // otherwise. Secondary holds the URL.
            default:
                int i3 = CommonWebViewActivity.DEFAULT_FLAG;
                Context context = ((androidx.fragment.app.Fragment) this.primary).requireContext();
                context.getClass();
                AbstractAppUtils.openWebView(context, 0, (String) this.secondary);
                return;
        }
    }

    /**
     * Secondary is replaced only when the product has one-time purchase details and their value is
     * non-null. Otherwise, whatever secondary held before stays.
     */
    public void bind(ProductDetails subscriptionPlan) {
        this.primary = subscriptionPlan;
        if (subscriptionPlan.getOneTimePurchaseOfferDetails() != null) {
            subscriptionPlan.getOneTimePurchaseOfferDetails().getClass();
            String str = subscriptionPlan.getOneTimePurchaseOfferDetails().zzb();
            if (str != null) {
                this.secondary = str;
            }
        }
    }

    /**
     * setKeySize must run first. Without it, primary is null and the "Key size is not set" error
     * is raised. The variant defaults to NO_PREFIX from the byte constructor unless setKey changed
     * it.
     */
    public AesGcmSivParameters buildKeyset() throws GeneralSecurityException {
        Integer num = (Integer) this.primary;
        if (num != null) {
            return AesGcmSivParameters.builder().setKeySizeBytes(num).setVariant((AesGcmSivParameters.Variant) this.secondary).build();
        }
        ErrorReporter.raise("Key size is not set");
        return null;
    }

    /**
     * Uses the cache built from the function passed to the Function1 constructor.
     */
    public KSerializer getOrCreate(KClass typeKey) {
        return ((SerializerCache) this.primary).get(typeKey);
    }

    /**
     * The slot is cleared even when empty, so a second call finds null and does nothing.
     */
    public void dismissDialog() {
        Object obj = this.secondary;
        if (obj != null) {
            ((BottomSheetDialog) obj).dismiss();
        }
        this.secondary = null;
    }

    public DispatchHolder(Function1 function, int i) {
        this.kind = i;
        this.primary = CachingKt.createCache(function);
    }

    /**
     * Counts holders per key. Looking up, creating and changing a key's count all happen under
     * the map's own lock.
     */
    public void acquire(String str) {
        AtomicInteger atomicInteger;
        Object obj = this.primary;
        synchronized (obj) {
            atomicInteger = (AtomicInteger) ((HashMap) obj).get(str);
            if (atomicInteger == null) {
                atomicInteger = new AtomicInteger(0);
                ((HashMap) obj).put(str, atomicInteger);
            }
            // With two acquire calls for "a", the count is 2. The first release brings it to 1,
            // and only the second release reaches zero and wakes a waiter.
            atomicInteger.incrementAndGet();
        }
    }

    /**
     * Primary must be the content given to the kind-9 constructor. The dialog is stored in
     * secondary after show so that dismissDialog can close it later. The dismiss listener also
     * receives this holder.
     */
    public void showBottomSheet() {
        BottomSheetContent content = (BottomSheetContent) this.primary;
        View view = content.getView();
        BottomSheetDialog sheetDialog = new BottomSheetDialog(content.getContext(), R.style.BottomSheetStyleWithTransparent);
        sheetDialog.setContentView(view);
        sheetDialog.setCanceledOnTouchOutside(true);
        sheetDialog.setOnShowListener(new DialogShowListener(view, 3));
        sheetDialog.setOnDismissListener(new DialogDismissHandler(this, 2));
        sheetDialog.show();
        this.secondary = sheetDialog;
    }

    public DispatchHolder(BottomSheetContent content) {
        this.kind = 9;
        // Fails fast on null content instead of failing later in showBottomSheet.
        content.getClass();
        this.primary = content;
    }

    /**
     * The empty concurrent map is the class-level table that invokeBatch fills on demand.
     */
    public DispatchHolder(Function2 function, int i) {
        this.kind = i;
        this.primary = function;
        this.secondary = new ConcurrentHashMap();
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 2:
                AiStateActivity aiStateActivity = (AiStateActivity) this.primary;
                aiStateActivity.finish();
                AppUtils2.overrideExitTransition(aiStateActivity);
                return;
            // Kinds 2 and 3 close their activity with a custom exit transition. Other kinds ignore
            // cancel.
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

    public void setKey(AesGcmSivParameters.Variant consumeParams) {
        this.secondary = consumeParams;
    }

    /**
     * Only 16 and 32 are accepted. For example, 24 throws with the message "Invalid key size 24;
     * ...", and primary keeps its earlier value.
     */
    public void setKeySize(int i) throws InvalidAlgorithmParameterException {
        if (i != 16 && i != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(i)));
        }
        this.primary = Integer.valueOf(i);
    }

    public CodedOutputStream getCodedStream() {
        return (CodedOutputStream) this.primary;
    }

    public LinearLayout getLinearLayout() {
        return (LinearLayout) this.primary;
    }

    /**
     * Once the count for a key drops to zero, the counter is dropped and the thread parked under
     * that key is removed and unparked. A release with no counter, including one after the count
     * reached zero, does nothing.
     */
    public void release(String str) {
        Thread thread;
        AtomicInteger atomicInteger;
        Object obj = this.primary;
        synchronized (obj) {
            atomicInteger = (AtomicInteger) ((HashMap) obj).get(str);
            if (atomicInteger == null || atomicInteger.decrementAndGet() != 0) {
                return;
            }
            ((HashMap) obj).remove(str);
        }
        // The waiting thread is read from its own map under a separate lock, after the counter
        // lock is released, so the two locks are never held together.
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
        // This second check compares by identity. A counter made by a later acquire is a different
        // object and stays in place.
        Object obj2 = this.primary;
        synchronized (obj2) {
            if (((HashMap) obj2).get(str) == atomicInteger) {
                ((HashMap) obj2).remove(str);
            }
        }
    }

    @Override
    public View getRoot() {
        // Kind picks the root's layout type, which must match what was stored in primary. Any kind
        // not listed is treated as a FrameLayout.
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
        // As bottom sheet content, secondary is the recording activity and primary is the audio
        // effect the menu acts on.
        return (AudioMakerActivity) this.secondary;
    }

    @Override
    public View getView() {
        // A new binding is inflated on every call. The two options get listeners with indexes 0
        // and 1 for the same effect.
        EffectMenuBinding binding = EffectMenuBinding.inflate(((AudioMakerActivity) this.secondary).getLayoutInflater());
        View firstOption = binding.firstOption;
        AudioEffect audioEffect = (AudioEffect) this.primary;
        firstOption.setOnClickListener(new AudioEffectClickListener(this, audioEffect, 0));
        binding.secondOption.setOnClickListener(new AudioEffectClickListener(this, audioEffect, 1));
        return binding.root;
    }

    @Override
    public void onError2(String str) {
        AppUtils2.showToastIfNotNull(((UserProfileViewModel) this.primary).application, str);
    }

    @Override
    public void onNext(Object obj) {
        CommonBean commonBean = (CommonBean) obj;
        UserProfileViewModel viewModel = (UserProfileViewModel) this.primary;
        String message = "comment view model delete comment api result = " + commonBean;
        int i = 0;
        Logger4.debug(message);
        // Nothing is posted when the result is null or carries an error. On success, the first
        // comment whose id matches secondary is removed and its index is posted. For example, ids
        // [a, b, c] with "b" remove b and post 1. If no id matches, null is posted.
        if (commonBean != null && commonBean.getError() == null) {
            MutableLiveData deletedPosition = viewModel.deletedPosition;
            CommentActions repository = viewModel.getRepository();
            String commentId = (String) this.secondary;
            ArrayList comments = viewModel.comments;
            repository.getClass();
            Integer position;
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
            // setValue is the main-thread LiveData setter, so this callback has to arrive on the
            // main thread.
            deletedPosition.setValue(position);
        }
    }

    @Override
    public void onChartScale(MotionEvent me, float f, float f2) {
        Log.i("AudioEditActivity", "on chart scale: scaleX = " + f + ", scaleY = " + f2);
        AudioEditActivity audioEditActivity = (AudioEditActivity) this.primary;
        int i = AudioEditActivity.defaultValue;
        audioEditActivity.updateTimeText();
        audioEditActivity.applyEditState(null);
    }

    /**
     * A drag moves the visible window the same way a scale does, so the time text and the bar
     * colours follow it.
     */
    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        AudioEditActivity audioEditActivity = (AudioEditActivity) this.primary;
        audioEditActivity.updateTimeText();
        audioEditActivity.applyEditState(null);
    }

    @Override
    public void onChartGestureStart(MotionEvent me) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me) {
    }
}
