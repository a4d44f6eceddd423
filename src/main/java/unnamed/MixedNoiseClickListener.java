/*
 * Handles clicks on a mixed-noises screen; the action code given at construction chooses what
 * happens to the shared MixedNoisesFragment. Codes 0 to 2 ask the fragment's view model to play
 * the white noise at that index, and every other code builds and shows a dialog for saving the
 * current mix. That path inflates the dialog layout, checks each required child and stores a
 * ViewBindingHolder and a MixedVideoAdapter on the fragment. It then fills the name from the
 * player view's text, wires the close, show, dismiss and save listeners, and logs an analytics
 * event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PresetMixedNoises;
import com.elrinix.app.podcast.widget.MarqueeText;

import java.util.List;
import java.util.Objects;

public final class MixedNoiseClickListener implements View.OnClickListener {
    public final int action;
    public final MixedNoisesFragment fragment;

    public MixedNoiseClickListener(MixedNoisesFragment mixedNoisesFragment, int i) {
        this.action = i;
        this.fragment = mixedNoisesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This is the cursor position for the name field. It stays 0 when the player text is null.
        int selectionEnd = 0;
        int action = this.action;
        MixedNoisesFragment mixedNoisesFragment = this.fragment;
        switch (action) {
            case 0:
                mixedNoisesFragment.getViewModel().playWhiteNoiseAt(0);
                return;
            case 1:
                mixedNoisesFragment.getViewModel().playWhiteNoiseAt(1);
                return;
            case 2:
                mixedNoisesFragment.getViewModel().playWhiteNoiseAt(2);
                return;
            default:
                // The layout is inflated with no parent and attachToRoot false, because its root
                // becomes the dialog's content view further down.
                View inflate = mixedNoisesFragment.getLayoutInflater().inflate(R.layout.save_mixed_noises_dialog, null, false);
                // viewId always holds the ID of the child currently being looked up. When any
                // lookup returns null, the error report after the nested ifs therefore names
                // exactly that missing view.
                int viewId = R.id.btnSave;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnSave);
                if (button != null) {
                    viewId = R.id.etName;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.etName);
                    if (editText != null) {
                        viewId = R.id.ivClose;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivClose);
                        if (imageView != null) {
                            viewId = R.id.pbLoading;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pbLoading);
                            if (progressBar != null) {
                                viewId = R.id.rvVideos;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvVideos);
                                if (recyclerView != null) {
                                    viewId = R.id.tvFeatureDesc;
                                    // The title and description views only have to exist; they are
                                    // not kept in the binding holder.
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvFeatureDesc)) != null) {
                                        viewId = R.id.tvTitle;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle)) != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            ViewBindingHolder saveMixedNoisesDialogBinding = new ViewBindingHolder(constraintLayout, button, editText, imageView, progressBar, recyclerView);
                                            mixedNoisesFragment.footerBinding = saveMixedNoisesDialogBinding;
                                            // The loading spinner shows while the view model's
                                            // playbackState has no value yet and is hidden once a
                                            // value is present.
                                            if (mixedNoisesFragment.getViewModel().playbackState.getValue() == null) {
                                                progressBar.setVisibility(View.VISIBLE);
                                            } else {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so
                                            // the video choices scroll sideways, and the layout is
                                            // not reversed.
                                            recyclerView.setLayoutManager(new LinearLayoutManager(mixedNoisesFragment.requireContext(), 0, false));
                                            MixedVideoAdapter mixedVideoAdapter = new MixedVideoAdapter(Objects.requireNonNull(mixedNoisesFragment.requireContext()));
                                            mixedNoisesFragment.adapter = mixedVideoAdapter;
                                            // Videos are filled in only when playbackState already
                                            // has a value. They are passed together with the
                                            // selected channel's mixed video, or null when no
                                            // channel is selected.
                                            if (mixedNoisesFragment.getViewModel().playbackState.getValue() != null) {
                                                List mixedVideos = (List) mixedNoisesFragment.getViewModel().playbackState.getValue();
                                                PresetMixedNoises presetMixedNoises = mixedNoisesFragment.getViewModel().selectedChannel.getValue();
                                                mixedVideoAdapter.updateVideos(mixedVideos, presetMixedNoises != null ? presetMixedNoises.getMixedVideo() : null);
                                            }
                                            recyclerView.setAdapter(mixedVideoAdapter);
                                            recyclerView.setItemAnimator(null);
                                            VPlayerV2Binding fragmentMixedNoisesBinding = mixedNoisesFragment.mBinding;
                                            if (fragmentMixedNoisesBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            // The name field starts with the text shown in the
                                            // player view, or is empty when that text is null. The
                                            // cursor is placed at the end; for example, a
                                            // 12-character title gives selection 12.
                                            CharSequence text = ((MarqueeText) fragmentMixedNoisesBinding.playerView).getText();
                                            editText.setText(text != null ? text : "");
                                            VPlayerV2Binding fragmentMixedNoisesBinding2 = mixedNoisesFragment.mBinding;
                                            if (fragmentMixedNoisesBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            CharSequence text2 = ((MarqueeText) fragmentMixedNoisesBinding2.playerView).getText();
                                            if (text2 != null) {
                                                selectionEnd = text2.length();
                                            }
                                            editText.setSelection(selectionEnd);
                                            // This is called only after the name has been filled
                                            // and the list set up, and it receives the same holder
                                            // that was stored on the fragment.
                                            mixedNoisesFragment.updateSaveButton(saveMixedNoisesDialogBinding);
                                            // The dialog uses the CornerTransparentDialog style
                                            // with the inflated root as its view.
                                            Dialog dialog = new AlertDialog.Builder(mixedNoisesFragment.requireContext(), R.style.CornerTransparentDialog).setView(constraintLayout).create();
                                            imageView.setOnClickListener(new ActionClickListener(dialog, 28));
                                            dialog.setOnShowListener(new DialogShowListener(4, mixedNoisesFragment, saveMixedNoisesDialogBinding));
                                            dialog.setOnDismissListener(new DialogDismissHandler(mixedNoisesFragment, 15));
                                            dialog.show();
                                            // The save button listener is attached after show().
                                            // It receives the holder, the fragment and the dialog,
                                            // along with code 7.
                                            button.setOnClickListener(new EpisodeClickListener(saveMixedNoisesDialogBinding, mixedNoisesFragment, 7, dialog));
                                            // The event is logged only when the shared analytics
                                            // instance has been set.
                                            FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                                            if (firebaseAnalytics != null) {
                                                firebaseAnalytics.logEvent("click_relaxation_custom_save", null);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a required child is missing; the dialog is then
                // neither created nor shown. The report names the resource of the last ID that was
                // tried.
                ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
                return;
        }
    }
}
