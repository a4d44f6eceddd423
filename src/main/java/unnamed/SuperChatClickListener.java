/*
 * Handles clicks in the super chat dialog. Id 0 only dismisses it; any other id checks the typed
 * message and, if the viewer can afford it, starts the send request. A blank message only
 * refocuses the input. If the bean balance is below the super chat price, the selected gift is
 * cleared, the price is published to beansShortData and the dialog stays open. Otherwise the
 * request is launched on the view model scope, apply is disabled and the dialog is dismissed. The
 * input text is read fresh from the EditText at each step.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.LiveTask;

public final class SuperChatClickListener implements View.OnClickListener {
    public final int classId;
    public final ScreenBinding screenBinding;

    public SuperChatClickListener(ScreenBinding screenBinding, int i) {
        this.classId = i;
        this.screenBinding = screenBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        ScreenBinding screenBinding = this.screenBinding;
        switch (i) {
            case 0:
                screenBinding.dismissDialog();
                return;
            default:
                // Both views are cast here, so screenBinding must carry a LiveAudioViewModel first
                // and a SuperChatBinding second.
                final LiveAudioViewModel liveAudioViewModel = (LiveAudioViewModel) screenBinding.firstView;
                SuperChatBinding audioEditBinding = (SuperChatBinding) screenBinding.secondView;
                // A null binding throws through Kotlin's uninitialized-property helper, naming
                // "mBinding". The throw null after it is never reached; the same guard is repeated
                // before each later use.
                if (audioEditBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Trimming first means a message of only spaces counts as empty: "   " trims to
                // length 0 and takes this branch.
                if (kotlin.text.StringsKt.trim((CharSequence) ((EditText) audioEditBinding.inputText).getText().toString()).toString().length() == 0) {
                    Logger4.d("live audio send super chat trim is null", new Object[0]);
                    SuperChatBinding audioEditBinding2 = (SuperChatBinding) screenBinding.secondView;
                    if (audioEditBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((EditText) audioEditBinding2.inputText).requestFocus();
                    return;
                }
                LiveData liveData;
                LiveRoomUserProperty liveRoomUserProperty;
                long longValue = 0;
                // A missing view model, LiveData, property value or beans value leaves the balance
                // at 0.
                Long beans = (liveAudioViewModel == null || (liveData = liveAudioViewModel.beansData) == null || (liveRoomUserProperty = (LiveRoomUserProperty) liveData.getValue()) == null) ? null : liveRoomUserProperty.getBeans();
                if (beans != null) {
                    longValue = beans.longValue();
                }
                LiveData liveData2;
                LiveTask liveTask;
                // The price defaults to 70 when the view model, the live task LiveData or the task
                // is missing. With a balance of 50 and that default, 50 < 70 takes the shortfall
                // branch.
                int intValue = (liveAudioViewModel == null || (liveData2 = liveAudioViewModel.liveTaskData) == null || (liveTask = (LiveTask) liveData2.getValue()) == null) ? 70 : liveTask.getSuperChatGoldenBeanPrice();
                // The int price is widened to long for the comparison. A balance exactly equal to
                // the price, such as 70 against 70, passes and goes on to send.
                if (longValue < intValue) {
                    if (liveAudioViewModel != null) {
                        MutableLiveData bindData = liveAudioViewModel.selectedGift;
                        if (bindData != null) {
                            bindData.setValue(null);
                        }
                    }
                    if (liveAudioViewModel != null) {
                        MutableLiveData audienceApplyData = liveAudioViewModel.beansShortData;
                        if (audienceApplyData != null) {
                            LiveData liveData3 = liveAudioViewModel.liveTaskData;
                            LiveTask liveTask2;
                            // The price is read again with the same default of 70 rather than
                            // reusing intValue.
                            audienceApplyData.setValue((liveData3 == null || (liveTask2 = (LiveTask) liveData3.getValue()) == null) ? 70 : liveTask2.getSuperChatGoldenBeanPrice());
                        }
                    }
                    SuperChatBinding audioEditBinding3 = (SuperChatBinding) screenBinding.secondView;
                    if (audioEditBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((EditText) audioEditBinding3.inputText).setSelection(((EditText) audioEditBinding3.inputText).getText().toString().length());
                    return;
                }
                if (liveAudioViewModel != null) {
                    SuperChatBinding audioEditBinding4 = (SuperChatBinding) screenBinding.secondView;
                    if (audioEditBinding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The untrimmed text is sent, so leading and trailing spaces reach the
                    // request.
                    String obj = ((EditText) audioEditBinding4.inputText).getText().toString();
                    Boolean bool = liveAudioViewModel.isHost;
                    LiveData liveData4 = liveAudioViewModel.liveTaskData;
                    LiveTask liveTask3;
                    // With no live task present, the logged price is null rather than the default
                    // of 70 used in the check above.
                    Logger4.d("request super chat host mode = %b, super chat price = %d", bool, (liveData4 == null || (liveTask3 = (LiveTask) liveData4.getValue()) == null) ? null : liveTask3.getSuperChatGoldenBeanPrice());
                    // The request runs as a coroutine on viewModelScope, so it is cancelled when
                    // the view model is cleared. The click does not wait for it to finish.
                    TaskUtils.launchCoroutineDefault$default(ViewModelKt.getViewModelScope(liveAudioViewModel), null, null, new LiveChatActionCoroutine(liveAudioViewModel, obj, null, 1), 3);
                }
                // These two calls also run when liveAudioViewModel is null, in which case the
                // dialog closes without launching a request.
                screenBinding.setApplyEnabled(false);
                screenBinding.dismissDialog();
                return;
        }
    }
}
