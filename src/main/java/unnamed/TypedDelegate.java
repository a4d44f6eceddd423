/*
 * Adapts many callback, binding and helper interfaces onto one class: each call is forwarded to
 * the object in target, and the final kind field picks which cast and branch apply. Each
 * constructor sets kind and target together, so an instance serves only the roles its target type
 * fits; calling a method meant for another role fails with ClassCastException. Roles in this code
 * include view-binding roots, a wrapper around UMP consent information, audio cursor and playback
 * handlers, data-binding inverse listeners, API result relays, a DecimalFormat holder and a flat
 * key/value String array.
 */
package unnamed;

import rx.functions.Action1;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.json.AllCategoryResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;
import com.elrinix.app.podcast.ui.publish.AudioSplitActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TypedDelegate implements ViewFactory,BottomSheetContent,ViewBinding,InverseBindingListener,ResultCallback5,ProgressCallback,
        ObserverCallback,CompletionObserver, MediaViewListener, Action1 {
    public final int kind;
    public Object target;

    /**
     * Despite the names, precision becomes kind and type is the number of decimal places; only
     * kind 21 builds a formatter, every other value creates a PendingSaveState.
     */
    public TypedDelegate(int type,int precision) {
        this.kind = precision;

        switch (precision) {
            case 21:

                initDecimalFormat(type);
                break;

            default:
                PendingSaveState state = new PendingSaveState();
                this.target = state;
                // This fixed key stays in removedKeys until addTestDeviceExtras removes it.
                state.removedKeys.add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
        }


    }
    public static volatile TypedDelegate instance;
    public static final FanClubHelper entryFactory= new FanClubHelper(23);

    /**
     * Inflates with no parent and returns kind 18, which getRoot treats as a LinearLayout; it
     * fails with a named missing-view error if hintMessage is absent.
     */
    public static TypedDelegate inflateCommentsPlaceholder(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.comments_list_placeholder, null, false);
        int id = R.id.hintMessage; // Declare the ID first

        TextView hintMessage = ViewBindings.findChildViewById(rootView, id);
        if (hintMessage != null) {
            return new TypedDelegate((LinearLayout) rootView,18);
        }

        // The resource name, not the raw int id, goes into the message so the missing view is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    /**
     * Stores obj unchanged; the caller must pick a kind whose methods cast target to obj's type,
     * for example 14 for a RecyclerView root.
     */
    public TypedDelegate(Object obj,int precision) {
        this.kind = precision;



                this.target =obj;

    }

    /**
     * The inflated root is itself the RecyclerView, so it is cast directly and wrapped with kind
     * 14 for getRoot.
     */
    public static TypedDelegate inflateBgMusicList(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.bg_music_list_frag, parent, false);
        if (rootView == null) {
            ErrorReporter.throwNullPointer("rootView");
            return null;
        }
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new TypedDelegate(recyclerView,14);
    }



    /**
     * Forwards the subscription unchanged to the wrapped CompletionObserver.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        ((CompletionObserver)this.target).onSubscribe(disposable);
    }

    // Updates the elapsed time when the cursor index changes
    @Override
    public void onProgress(int index) {
        switch (this.kind) {
            // The cursor position is stored even when negative, but the elapsed-time text is
            // updated only for index 0 or above.
            case 9:
                AudioMakerActivity view = (AudioMakerActivity) target;
                view.seekOffset = index;
                if (index >= 0) {
                    // Adding 500 before dividing by 1000 rounds milliseconds to the nearest
                    // second: index 10 gives 1306 ms, then 1806 / 1000 = 1 second.
                    view.elapsedTimeText.set(AppUtils2.formatDurationMinSec(((long) (130.6122448979592 * index) + 500L) / 1000L));
                }
                return;
            default:
                // Non-9 kinds take the time per cylinder from the split view instead of a fixed
                // factor.
                long millis;
                Object[] args= new Object[2];
                Object arg = (Integer)index;
                args[0] = arg;
                arg = ((AudioSplitActivity)this.target).binding.cylinderView.getTimePerCylinder();
                args[1] = arg;
                Logger4.d("on cursor changed: index = %d, cylinder time = %f", args);
                ((AudioSplitActivity)this.target).splitter.position = index;
                if (index >= 0) {
                    double timePerCylinder = ((AudioSplitActivity)this.target).binding.cylinderView.getTimePerCylinder();
                    AudioSplitActivity split = (AudioSplitActivity)this.target;

                    // With 250.0 ms per cylinder and index 7 this is 1750 ms, shown as (1750 +
                    // 500) / 1000 = 2 seconds.
                    millis = (long)(timePerCylinder * (double)split.splitter.position);
                    ((AudioSplitActivity)this.target).splitter.positionText.set(AppUtils2.formatDurationMinSec((millis + (long)500) / (long)1000));
                }
        }
    }

    /**
     * Requires target to be the PendingSaveState from the two-int constructor; the bundle is
     * stored under the AdMobAdapter class name.
     */
    public void addTestDeviceExtras(Bundle bundle) {
        PendingSaveState state = (PendingSaveState) this.target;
        state.pendingBundle.putBundle(AdMobAdapter.class.getName(), bundle);
        // When the bundle sets _emulatorLiveAds, the key added by the constructor is dropped from
        // removedKeys.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            state.removedKeys.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }

    }


    /**
     * Rx error action: the argument must be a Throwable, and it is passed to the wrapped
     * ListenerDispatcher.
     */
    @Override
    public void call(Object o) {
        Throwable error = (Throwable)o;
        ((ListenerDispatcher)this.target).call(error);
    }

    /**
     * Only valid on instances built from a Context, where target is the ConsentInformation.
     */
    public boolean canRequestAds() {
        return ((ConsentInformation)this.target).canRequestAds();
    }

    public static final String[] projection = {"_data"};

    /**
     * The fans-club activity itself serves as the Context.
     */
    @Override
    public Context getContext() {
        ActivateFansClubActivity ac = (ActivateFansClubActivity)this.target;
        return (Context)ac;

    }
    @Override
    public View getRoot() {
        // Kind 4 roots are RelativeLayouts and kind 14 roots are RecyclerViews; every other kind,
        // including 18, is cast to LinearLayout, and a null target gives a null root.
        switch (this.kind) {
            case 4:
                return this.target != null ? (View)((RelativeLayout)this.target):null;
            case 14:
                return this.target != null ? (View)((RecyclerView)this.target):null;

            default:
                return this.target != null ? (View)((LinearLayout) target):null;
        }
    }

    /**
     * Inflates the bottom-sheet menu using the activity in target and checks its four required
     * children in a fixed order.
     */
    @Override
    public View getView() {
        ActivateFansClubActivity activity = (ActivateFansClubActivity) this.target;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View rootView = inflater.inflate(R.layout.bottom_sheet_menu_layout, null, false);

        // missingId always holds the last ID looked up, so after a failed lookup it names the
        // first view that was not found.
        int missingId = R.id.lmEditFanClubName; // Start with the first expected ID
        ListItemMenu lmEditFanClubName = (ListItemMenu) ViewBindings.findChildViewById(rootView, missingId);
        if (lmEditFanClubName != null) {
            missingId = R.id.lmFaq;
            ListItemMenu lmFaq = (ListItemMenu) ViewBindings.findChildViewById(rootView, missingId);

            if (lmFaq != null) {
                missingId = R.id.lmSetFee;
                ListItemMenu lmSetFee = (ListItemMenu) ViewBindings.findChildViewById(rootView, missingId);

                if (lmSetFee != null) {
                    missingId = R.id.tvCancel;
                    TextView tvCancel = ViewBindings.findChildViewById(rootView, missingId);

                    if (tvCancel != null) {
                        // All views found, wire up the menu items
                        LinearLayout rootViewInstance = (LinearLayout) rootView;


                        // The root is returned only when all four children exist.
                        return rootViewInstance;
                    }
                }
            }
        }

        // Handle the missing view case
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Any absent child leads here, with the missing view's resource name in the message.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    /**
     * Requires target to be a ContentResolver; the caller owns the returned Cursor and must close
     * it.
     */
    public Cursor query(Uri uri) {
        // The Uri's last path segment is used as the video id, bound through the ? placeholder
        // rather than joined into the selection text.
        String videoId = uri.getLastPathSegment();
        String[] selectionArgs = {videoId};
        // The projection asks only for the _data column of matching thumbnails.
        return ((ContentResolver) this.target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND video_id = ?",
                selectionArgs, null);

    }
    /**
     * Hands the queue to the wrapped AudioPlayerController to start playback.
     */
    @Override
    public void onResult(PlayingQueue playingQueue) {
        ((AudioPlayerController)this.target).launchPlay(playingQueue);
    }


    public void requestConsentUpdate(Activity activity, Object consentActivityRef) {
        // Default request parameters; the SwitchedCallback is the success listener and the
        // ListenerDispatcher the failure listener, both holding consentActivityRef.
        ConsentRequestParameters parameters= new ConsentRequestParameters.Builder().build();
        ((ConsentInformation)this.target).requestConsentInfoUpdate(activity, parameters, new SwitchedCallback(29, activity, consentActivityRef),
                new ListenerDispatcher(consentActivityRef, 11));
    }


    public RecyclerView getRecyclerView() {
        return (RecyclerView)this.target;
    }

    /**
     * Kind 16 logs and relays the failure text to the API callback; all other kinds show it as a
     * toast through the user-profile view model's application.
     */
    @Override
    public void onError2(String s) {
        switch (this.kind) {
        case 16:
                Logger4.d("on fail = %s", s);
                ((DispatchingApiCallback)this.target).onFailure(s);
                return;
            default:
                AppUtils2.showToastIfNotNull(((UserProfileViewModel)this.target).application, s);
        }
    }


    /**
     * Inverse-binding listener that copies the edited text back into the view model after a field
     * changes.
     */
    @Override
    public void onChange() {
        switch (this.kind) {
            case 5:
                ResetPasswordViewModelB resetPasswordViewModelBinding = ((ActivityResetPwdBinding)this.target).viewModel;
                String input = TextViewBindingAdapter.getTextString(((ActivityResetPwdBinding)this.target).oldPwdInput);
                // The view model or its LiveData may not be set yet, so the text is dropped in
                // that case rather than failing.
                if (resetPasswordViewModelBinding != null) {
                    MutableLiveData<String> passwordVM =resetPasswordViewModelBinding.oldPwd;
                    if (passwordVM != null) {
                        passwordVM.setValue(input);
                    }
                }
                return;
            // Every kind other than 5 is treated as the add-email binding.
            default:

                MainViewModel emailSetting = ((AddEmailBinding)this.target).viewModel;

                String email = TextViewBindingAdapter.getTextString(((AddEmailBinding) this.target).emailInput);
                if (emailSetting != null) {
                    MutableLiveData<String> emailVM =emailSetting.sourceData;
                    if (emailVM != null) {
                        emailVM.setValue(email);
                    }
                }
        }
    }


    /**
     * When the cursor stops, playback is paused only if it is running, so a stopped player is left
     * alone.
     */
    @Override
    public void onComplete2() {
        switch (this.kind) {
            case 9:
                AudioMakerActivity cylActivity = (AudioMakerActivity) target;
                if (cylActivity.isPlaying.get()) {
                    cylActivity.pausePlayback();
                }
                break;
            default:
                AudioSplitActivity splitActivity=(AudioSplitActivity)this.target;
                if (splitActivity.splitter.isPlaying.get()) {
                    splitActivity.splitter.togglePlayback();
                }
        }

    }

    /**
     * The MediaViewListener callbacks in this class all do nothing.
     */
    @Override
    public void onComplete(MediaView mediaView) {
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // getClass() on each argument makes a null name or context fail with NullPointerException
        // here, before any delegation.
        name.getClass();
        context.getClass();
        // parent is never used; only the three-argument factory method of the target is called.
        if (attrs != null) {
            // Call the actual onCreateView implementation
            return ((LayoutInflater.Factory) target).onCreateView(name, context, attrs);
        }
        // Returning null lets the LayoutInflater fall back to creating the view itself.
        return null;
    }

    /**
     * The error is not passed on: the wrapped observer receives onComplete as if the stream had
     * ended normally.
     */
    @Override
    public void onError(Throwable e) {
        ((CompletionObserver)this.target).onComplete();
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    /**
     * Kind 16 passes the category list from a non-null result to the API callback; a null result
     * produces no callback at all.
     */
    @Override
    public void onNext(Object m) {
        switch (this.kind) {
            case 16:
                AllCategoryResult bean = (AllCategoryResult) m;
                Logger4.print("all categories onNext");
                if (bean != null) {
                    Logger4.d("all categories = %s", bean.toString());
                    List<EntireCategory> list = bean.getCategories();
                    ((DispatchingApiCallback)this.target).onSuccess(list);
                }
                return;
            default:
                // Other kinds only log the result; the cast fails with ClassCastException if m is
                // not a CommonBean.
                Logger4.d("comment view model like comment api result = " + (CommonBean)m);
        }

    }

    /**
     * True only when the consent status code equals 2.
     */
    public boolean isConsentObtained() {
        return ((ConsentInformation)this.target).getConsentStatus() == 2;
    }
    public boolean isPrivacyOptionsRequired() {
        return ((ConsentInformation)this.target).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }
    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
    }

    /**
     * Delegates to the wrapped ProviderFactory4 with the key and a null second argument.
     */
    public Object lookupValue(String key) {
        Object value=((ProviderFactory4)this.target).createEngine(key, null);

        return value;
    }

    // Getter to retrieve a key
    public String getKey(int index) {
        // Index 1 reads element 2; an index below 0 or past the array gives null instead of an
        // exception.
        int keyIndex = index * 2;  // Keys are stored at even indices
        if (keyIndex >= 0 && keyIndex < ((String[])this.target).length) {
            return ((String[])this.target)[keyIndex];
        }
        return null;
    }


    // Getter to retrieve a value
    public String getValue(int index) {
        // Index 1 reads element 3, the value paired with getKey(1).
        int valueIndex = index * 2 + 1;  // Values are stored at odd indices
        if (valueIndex >= 0 && valueIndex < ((String[])this.target).length) {
            return ((String[])this.target)[valueIndex];
        }
        return null;
    }



    /**
     * Forwards completion to the wrapped CompletionObserver.
     */
    @Override
    public void onComplete() {
        ((CompletionObserver)this.target).onComplete();
    }

    // Method to get the number of key-value pairs in the object
    public int getPairCount() {
        // Integer division drops an unpaired trailing element: length 5 gives 2 pairs.
        return ((String[])this.target).length / 2;  // Keys and values are stored pairwise
    }


    @Override
    public String toString() {
        switch (kind) {
            // Kind 28 prints one "key: value" line per pair; for {"a","1","b","2"} that is "a:
            // 1\nb: 2\n".
            case 28:
                StringBuilder builder = new StringBuilder();
                int pairCount = getPairCount();

                for (int i = 0; i < pairCount; i++) {
                    builder.append(getKey(i)).append(": ").append(getValue(i)).append("\n");
                }

                return builder.toString();
            default:
                // Every other kind uses Object's default string.
                return super.toString();
        }

    }

    /**
     * Builds a grouped formatter and replaces target with it, whatever target held before.
     */
    public void initDecimalFormat(int shift) {
        StringBuffer zero = new StringBuffer();
        int index = 0;

        // The decimal point is added only before the first zero, so shift 2 gives
        // "###,###,###,##0.00" and shift 0 gives "###,###,###,##0" with no fraction.
        while (index < shift) {
            if (index == 0) {
                zero.append(".");
            }

            zero.append("0");
            ++index;
        }

        this.target = new DecimalFormat("###,###,###,##0" + zero.toString());
    }




    /**
     * Kind 0 instance wrapping the UMP ConsentInformation for the context; the consent methods
     * need this constructor.
     */
    public TypedDelegate(Context context) {
        this.kind = 0;
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        this.target = consentInformation;
    }
}
