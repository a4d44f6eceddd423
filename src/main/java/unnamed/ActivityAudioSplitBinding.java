/*
 * Binds the audio split screen's views and wires them to an AudioSplitPlayer. Both construction
 * paths end in the private constructor. The public one takes views from the given root by
 * findViewById. inflate checks each view in turn and throws an error naming the first missing id.
 * The layout has no variables or expressions, so the data binding hooks do nothing. setPlayer
 * instead attaches click listeners and property callbacks that keep the texts and the button state
 * in step with the player.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.CuttingWaveView;

/**
 * View binding of layout activity_audio_split: the draft's waveform (its users read it as splitView,
 * cylinderView and waveformView), the play button with the position and length texts, and the
 * loading view, and the split control (btn_split). setPlayer binds an AudioSplitPlayer to them. Built by inflate or by the data binding
 * mapper (the layout's root tag).
 */
public final class ActivityAudioSplitBinding extends ViewDataBinding {
    public final LinearLayout rootView;
    public final CuttingWaveView splitView;
    public final CuttingWaveView cylinderView;
    public final CuttingWaveView waveformView;
    /** The wave view again, as the area kept clear of the system's edge gestures. */
    public final CuttingWaveView container;
    public final ImageView playButton;
    public final TextView positionText;
    public final TextView durationText;
    public final View loadingView;
    public AudioSplitPlayer player;

    public ActivityAudioSplitBinding(View root, DataBindingComponent bindingComponent) {
        // Views here come straight from findViewById with no null check, unlike inflate. The cast
        // requires the root to be a LinearLayout.
        this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.split_view), root.findViewById(R.id.iv_play),
                root.findViewById(R.id.tv_position), root.findViewById(R.id.tv_duration), root.findViewById(R.id.loading_view));
    }

    private ActivityAudioSplitBinding(DataBindingComponent bindingComponent, LinearLayout rootView, CuttingWaveView splitView,
                                      ImageView playButton, TextView positionText, TextView durationText, View loadingView) {
        // There are no observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        // All four names refer to one view instance, so a change made through any of them is seen
        // through the others.
        this.splitView = this.cylinderView = this.waveformView = this.container = splitView;
        this.playButton = playButton;
        this.positionText = positionText;
        this.durationText = durationText;
        this.loadingView = loadingView;
        // Tags the root so the data binding library can find this binding from the view.
        setRootTag(rootView);
    }

    /**
     * Empty because there are no layout expressions to evaluate; hasPendingBindings reports false
     * to match.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable ids are accepted, so the player can be bound only through setPlayer.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** The button toggles the player's preview; the texts follow its position and length, the button its state. */
    public void setPlayer(AudioSplitPlayer player) {
        this.player = player;
        // The click listeners replace any set before on these views.
        playButton.setOnClickListener(v -> player.togglePlayback());
        // btn_split has no field and is looked up on each call. If it were absent from the layout,
        // this line would throw.
        rootView.findViewById(R.id.btn_split).setOnClickListener(v -> player.split());
        // Each text is set once now and then again on every change of its field.
        bindText(positionText, player.positionText);
        bindText(durationText, player.durationText);
        player.isPlaying.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unlike the texts, the selected state is set directly on the thread that changed
                // isPlaying, not posted.
                playButton.setSelected(player.isPlaying.get());
            }
        });
    }

    private static void bindText(TextView view, ObservableField field) {
        // String.valueOf shows a null field value as the text "null".
        view.setText(String.valueOf(field.get()));
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Posting lets the fields change on any thread, because the update runs on the
                // view's UI thread queue.
                view.post(() -> view.setText(String.valueOf(field.get())));
            }
        });
    }

    public static ActivityAudioSplitBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must place the
        // root.
        View root = inflater.inflate(R.layout.activity_audio_split, null, false);
        // id always holds the id being looked up, so the error below names the exact view that was
        // missing. For example, a missing tv_position throws naming tv_position, and the later
        // lookups are skipped.
        int id = R.id.split_view;
        CuttingWaveView splitView = ViewBindings.findChildViewById(root, id);
        if (splitView != null) {
            id = R.id.iv_play;
            ImageView playButton = ViewBindings.findChildViewById(root, id);
            if (playButton != null) {
                id = R.id.tv_position;
                TextView positionText = ViewBindings.findChildViewById(root, id);
                if (positionText != null) {
                    id = R.id.tv_duration;
                    TextView durationText = ViewBindings.findChildViewById(root, id);
                    if (durationText != null) {
                        id = R.id.loading_view;
                        View loadingView = ViewBindings.findChildViewById(root, id);
                        if (loadingView != null) {
                            return new ActivityAudioSplitBinding(null, (LinearLayout) root, splitView, playButton,
                                    positionText, durationText, loadingView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
