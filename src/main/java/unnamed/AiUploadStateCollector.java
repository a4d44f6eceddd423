/*
 * Reacts to values emitted into the AI-episode upload screen by updating that activity's views and
 * dialogs. The kind fixed at construction picks one of five handlers: whether a draft is present,
 * a flag for an API call in flight, a pre-check result, upload progress, and the final create
 * result. Every handler reads the activity's binding, which must already be set, and returns
 * Unit.INSTANCE at once without suspending. The pre-check handler shares the activity's
 * errorDialog field: it dismisses the last dialog before it may store a new one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CreateAiEpisodeCheckResult;
import com.elrinix.app.podcast.model.CreateAiEpisodeResult;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.ai.AiUploadActivity;
import com.elrinix.app.podcast.widget.WaveProgressView;
import com.wang.avi.AVLoadingIndicatorView;

public final class AiUploadStateCollector implements ik1 {
    /**
     * Chooses the branch in emit. 0, 1, 2 and 3 pick their own cases, and any other number,
     * negatives included, falls to the create-result handler.
     */
    public final int kind;
    /**
     * Screen whose binding, errorDialog and helper methods each handler uses.
     */
    public final AiUploadActivity activity;


    public AiUploadStateCollector(AiUploadActivity aiUploadActivity, int i) {
        this.kind = i;
        this.activity = aiUploadActivity;
    }

    /**
     * The incoming value is cast to the type the kind expects, so a value of the wrong type throws
     * ClassCastException before any view changes. A null Boolean in kind 1 fails on unboxing.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AiUploadActivity activity = this.activity;
        switch (i) {
            case 0:
                EpisodeDraft episodeDraft = (EpisodeDraft) obj;
                // A null draft changes nothing. A present draft hides the container as INVISIBLE
                // (4), which keeps its layout space.
                if (episodeDraft != null) {
                    Timber.d("collect draft = " + episodeDraft);
                    AudioEditBinding binding = activity.binding;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached. The same guard comes before each binding use
                    // below.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) binding.containerLayout).setVisibility(4);
                }
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Timber.d(StringFormatter2.concat("is calling api: ", booleanValue));
                AudioEditBinding binding2 = activity.binding;

                // true shows the progress indicator (VISIBLE, 0). false makes it INVISIBLE (4)
                // rather than GONE, so the views around it do not shift.
                if (booleanValue) {
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((CircularProgressIndicator) binding2.progressIndicator).setVisibility(0);
                }
                else {
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((CircularProgressIndicator) binding2.progressIndicator).setVisibility(4);
                }
                return unit;
            case 2:
                CreateAiEpisodeCheckResult checkResult = (CreateAiEpisodeCheckResult) obj;
                // Any dialog left from an earlier result is dismissed first, so dialogs from this
                // handler do not pile up on screen.
                Dialog dialog = activity.errorDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (checkResult != null) {
                    // Error codes are checked before the error text. A 409 shows the message as a
                    // toast and calls observeUploadState, even when the message is null.
                    if (checkResult.getErrorCode() == 409) {
                        AppUtils2.showToastIfNotNull(activity, checkResult.getError());
                        activity.observeUploadState();
                    }
                    else if (checkResult.getErrorCode() == 307) {
                        String string = checkResult.getError();
                        // getClass() acts as a null check here: a 307 result with no error text
                        // throws NullPointerException instead of reaching showError.
                        string.getClass();
                        activity.showError(string);
                    }
                    else if (checkResult.getError() != null) {
                        // A result naming an upgrade source gets a two-button dialog instead of
                        // the plain error view.
                        if (checkResult.getAppUpgradeSource() != null) {
                            Log.i("AiUploadActivity", "pre check result: 2");
                            // Both buttons get listeners built around this same holder; the
                            // listener's second argument, 0 or 1, tells the two apart.
                            DispatchHolder dispatchHolder = new DispatchHolder(3, activity, checkResult);
                            String message = checkResult.getError();
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(R.string.message_title).setMessage(message).setPositiveButton(R.string.add, new DialogButtonListener(dispatchHolder, 0)).setNegativeButton(R.string.later, new DialogButtonListener(dispatchHolder, 1));
                            AlertDialog create = builder.create();
                            create.show();
                            // Stored so that the next pre-check result can dismiss this dialog
                            // first.
                            activity.errorDialog = create;
                        }
                        else {
                            String string2 = checkResult.getError();
                            string2.getClass();
                            activity.showError(string2);
                        }
                    }
                }
                return unit;
            case 3:
                // Each progress value goes to the wave view. The rest of the branch swaps the
                // loading spinner with the status text and icon.
                int intValue = ((Number) obj).intValue();
                Timber.d(StringFormatter2.concat(intValue, "upload progress: "));
                AudioEditBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((WaveProgressView) binding3.waveProgressView).setProgress(intValue);
                AudioEditBinding binding4 = activity.binding;

                // Only exactly 100 counts as done: 100 shows the spinner and hides the text and
                // icon. 99, or a value above 100 such as 101, shows the text and icon and hides
                // the spinner.
                if (intValue == 100) {
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((AVLoadingIndicatorView) binding4.loadingIndicator).setVisibility(0);
                    AudioEditBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) binding5.statusText).setVisibility(4);
                    AudioEditBinding binding6 = activity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ImageView) binding6.statusIcon).setVisibility(4);
                }
                else {
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((AVLoadingIndicatorView) binding4.loadingIndicator).setVisibility(4);
                    AudioEditBinding binding7 = activity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) binding7.statusText).setVisibility(0);
                    AudioEditBinding binding8 = activity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ImageView) binding8.statusIcon).setVisibility(0);
                }
                return unit;
            default:
                // Final create result. A null value hides the processing view, and so does any
                // error text with a code other than 409 or 307.
                CreateAiEpisodeResult createAiEpisodeResult = (CreateAiEpisodeResult) obj;
                if (createAiEpisodeResult != null) {
                    // Same 409 and 307 handling as the pre-check case, checked ahead of the error
                    // text.
                    if (createAiEpisodeResult.getErrorCode() == 409) {
                        AppUtils2.showToastIfNotNull(activity, createAiEpisodeResult.getError());
                        int i2 = AiUploadActivity.DEFAULT_FLAG;
                        activity.observeUploadState();
                    }
                    else if (createAiEpisodeResult.getErrorCode() == 307) {
                        String string3 = createAiEpisodeResult.getError();
                        string3.getClass();
                        int i3 = AiUploadActivity.DEFAULT_FLAG;
                        activity.showError(string3);
                    }
                    else if (createAiEpisodeResult.getError() == null) {
                        int i4 = AiUploadActivity.DEFAULT_FLAG;
                        activity.setProcessingVisible(true);
                    }
                    else {
                        // Processing is turned off before showError is called with the message.
                        Timber.e(StringFormatter2.concat("error: ", createAiEpisodeResult.getError()));
                        int i5 = AiUploadActivity.DEFAULT_FLAG;
                        activity.setProcessingVisible(false);
                        String string4 = createAiEpisodeResult.getError();
                        string4.getClass();
                        activity.showError(string4);
                    }
                }
                else {
                    int i6 = AiUploadActivity.DEFAULT_FLAG;
                    activity.setProcessingVisible(false);
                }
                return unit;
        }
    }
}
