/*
 * Dispatches values handed to invoke to one of eight reactions on an AudioEditActivity, chosen by
 * the kind fixed at construction. The reactions cover a save string, a save status, a loaded
 * draft, an edit state, a message, a playback position triple, a loading flag and a playing flag.
 * Every branch casts the argument to the type its kind expects and returns Unit. A status of 1
 * only sets a result after a save string has marked the activity loaded, so kind 0 has to fire
 * before kind 1 for the caller to get the edited draft back.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.BarChart;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.customized.SeekBarView;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;

import java.io.File;
import java.util.Arrays;

public final class AudioEditObserver implements Function1 {
    /**
     * Selects the branch in invoke: 0 through 6 each have their own case, and any other value
     * falls to the playing-flag branch.
     */
    public final int kind;
    public final AudioEditActivity activity;

    public AudioEditObserver(AudioEditActivity audioEditActivity, int i) {
        this.kind = i;
        this.activity = audioEditActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AudioEditActivity audioEditActivity = this.activity;
        switch (i) {
            // A non-null, non-empty string marks the activity as loaded, which kind 1 later checks
            // before returning a result, and restarts decoding of the view model's
            // currentTemplate; an empty string or null is ignored.
            case 0:
                String str = (String) obj;
                int i2 = AudioEditActivity.defaultValue;
                if (str != null && str.length() > 0) {
                    audioEditActivity.isLoaded = true;
                    AppUtils2.showToast(audioEditActivity, Toast.LENGTH_SHORT, audioEditActivity.getString(R.string.success));
                    audioEditActivity.getViewModel().startDecoding(audioEditActivity.getViewModel().currentTemplate);
                    break;
                }
                break;
            // Status 1 means success and -1 means failure; any other value, or null, does nothing.
            case 1:
                Integer num = (Integer) obj;
                int i3 = AudioEditActivity.defaultValue;
                if (num != null && num.intValue() == 1) {
                    AppUtils2.showToast(audioEditActivity, Toast.LENGTH_SHORT, audioEditActivity.getString(R.string.success));
                    // Without a prior kind 0 success the activity finishes without calling
                    // setResult, so no draft data is handed back.
                    if (audioEditActivity.isLoaded) {
                        AudioMakerViewModel audioMakerViewModel = audioEditActivity.getViewModel();
                        EpisodeDraft episodeDraft = (EpisodeDraft) audioMakerViewModel.draftData.getValue();
                        if (episodeDraft != null) {
                            episodeDraft.setMediaUrl(audioMakerViewModel.currentTemplate);
                            // Duration is divided by 1000 and truncated to an int before being
                            // stored as text, so 65400 becomes 65.4 and then "65".
                            episodeDraft.setDuration(String.valueOf((int) (audioMakerViewModel.duration / 1000.0f)));
                            // File.length gives 0 when the file at currentTemplate does not exist,
                            // so a missing file is recorded as size 0 rather than failing.
                            episodeDraft.setMediaSize(new File(audioMakerViewModel.currentTemplate).length());
                        }
                        Log.i("AudioEditActivity", "return result: " + episodeDraft);
                        if (episodeDraft != null) {
                            Intent intent = new Intent();
                            intent.putExtra("new_path", episodeDraft.getMediaUrl());
                            intent.putExtra("media_size", episodeDraft.getMediaSize());
                            intent.putExtra("duration", episodeDraft.getDuration());
                            // Flag timestamps are only attached when the activity was opened with
                            // a non-empty mediaUrl.
                            if (!TextUtils.isEmpty(audioEditActivity.mediaUrl)) {
                                // The conditional yields the list size either way; a list of three
                                // timestamps gives a three-element array.
                                long[] jArr = new long[episodeDraft.getFlagTimestampList().size() > 0 ? episodeDraft.getFlagTimestampList().size() : 0];
                                int length = jArr.length;
                                for (int i4 = 0; i4 < length; i4++) {
                                    Object obj2 = episodeDraft.getFlagTimestampList().get(i4);
                                    // Each list element must be a Number, otherwise the cast
                                    // throws ClassCastException.
                                    jArr[i4] = ((Number) obj2).longValue();
                                }
                                Logger4.d(StringFormatter2.concat("flag array: ", Arrays.toString(jArr)));
                                intent.putExtra("flag_array", jArr);
                            }
                            // RESULT_OK is set only when a draft exists; with a null draft the
                            // activity still finishes below, but with no result.
                            audioEditActivity.setResult(Activity.RESULT_OK, intent);
                        }
                    }
                    audioEditActivity.finish();
                    AppUtils2.overrideExitTransition(audioEditActivity);
                    break;
                } else if (num != null && num.intValue() == -1) {
                    AppUtils2.showToast(audioEditActivity, Toast.LENGTH_SHORT, audioEditActivity.getString(R.string.failed));
                    break;
                }
                break;
            // A null draft is only logged. A non-editable draft shows a toast and closes the
            // screen, while an editable one starts decoding its media file.
            case 2:
                EpisodeDraft episodeDraft2 = (EpisodeDraft) obj;
                int i5 = AudioEditActivity.defaultValue;
                Logger4.d(StringFormatter2.concat("episode draft: media path = ", episodeDraft2 != null ? episodeDraft2.getMediaUrl() : null));
                Logger4.d("episode draft: flag timestamp list = " + (episodeDraft2 != null ? episodeDraft2.getFlagTimestampList() : null));
                if (episodeDraft2 != null) {
                    if (episodeDraft2.editable()) {
                        File file = new File(episodeDraft2.getMediaUrl());
                        long length2 = file.length();
                        String str2 = audioEditActivity.draftId;
                        // The flag is true when either the draft id or the media URL matches what
                        // the activity was opened with; it only feeds the log line.
                        boolean z = true;
                        if (str2 == null || !str2.equals(episodeDraft2.getId())) {
                            String str3 = audioEditActivity.mediaUrl;
                            if (str3 == null || !str3.equals(episodeDraft2.getMediaUrl())) {
                                z = false;
                            }
                        }
                        Logger4.d("episode draft: media size = " + length2 + ", is same draft = " + z);
                        // Decoding is skipped while the view model holds an error message.
                        if (audioEditActivity.getViewModel().errorMessage.getValue() == null) {
                            AudioMakerViewModel viewModel = audioEditActivity.getViewModel();
                            viewModel.startDecoding(file.getAbsolutePath());
                            break;
                        }
                    } else {
                        AppUtils2.showToast(audioEditActivity, Toast.LENGTH_SHORT, "Could not edit!");
                        audioEditActivity.finish();
                        AppUtils2.overrideExitTransition(audioEditActivity);
                        break;
                    }
                }
                break;
            // A null state is ignored; otherwise the state is applied through the view's post, so
            // it runs on the UI thread after any pending layout of confirmView.
            case 3:
                AudioEditState audioEditState = (AudioEditState) obj;
                if (audioEditState != null) {
                    ActivityMyDraftsBinding audioEditBinding = audioEditActivity.binding;
                    if (audioEditBinding == null) {
                        // throwUninitializedPropertyAccessException always throws, so the
                        // following throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((BarChart) audioEditBinding.confirmView).post(() -> audioEditActivity.applyEditState(audioEditState));
                    break;
                } else {
                    int i6 = AudioEditActivity.defaultValue;
                    break;
                }
            case 4:
                String str4 = (String) obj;
                int i7 = AudioEditActivity.defaultValue;
                if (str4 != null) {
                    AppUtils2.showToast(audioEditActivity, Toast.LENGTH_SHORT, str4);
                    break;
                }
                break;
            // Only positions above 0 update the seek bar; a first element of 0 or less is dropped.
            // The first element must be a Number.
            case 5:
                kotlin.Triple triple = (kotlin.Triple) obj;
                int i8 = AudioEditActivity.defaultValue;
                if (((Number) triple.getFirst()).floatValue() > 0.0f) {
                    Object obj3 = triple.getFirst();
                    Object obj4 = triple.getSecond();
                    Object obj5 = triple.getThird();
                    Logger4.d("playing pos changed: pos = " + obj3 + ", start = " + obj4 + ", end = " + obj5);
                    ActivityMyDraftsBinding audioEditBinding2 = audioEditActivity.binding;
                    if (audioEditBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SeekBarView seekBarView = (SeekBarView) audioEditBinding2.actionView;
                    // The whole triple of position, start and end becomes the seek bar's barrier
                    // range; invalidate makes it redraw with the new range.
                    seekBarView.barrierRange = triple;
                    seekBarView.invalidate();
                    break;
                }
                break;
            // Only Boolean.TRUE shows the loading dialog; false or null hides it.
            case 6:
                Boolean bool = (Boolean) obj;
                int i9 = AudioEditActivity.defaultValue;
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    audioEditActivity.showLoading(R.string.loading);
                    break;
                } else {
                    audioEditActivity.hideLoading();
                    break;
                }
            // Only Boolean.TRUE shows the pause icon; false or null shows the play icon. Both
            // paths need the binding to be initialised.
            default:
                Boolean bool2 = (Boolean) obj;
                int i10 = AudioEditActivity.defaultValue;
                boolean b = Intrinsics.areEqual(bool2, Boolean.TRUE);
                ActivityMyDraftsBinding audioEditBinding3 = audioEditActivity.binding;
                if (b) {
                    if (audioEditBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) audioEditBinding3.contentView).setImageResource(R.mipmap.audio_player_pause);
                    break;
                } else if (audioEditBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ((ImageView) audioEditBinding3.contentView).setImageResource(R.mipmap.audio_player_play);
                    break;
                }
        }
        return unit;
    }
}
