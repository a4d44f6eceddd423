/*
 * Abstract data binding for one row: it holds three views handed in by the generated subclass,
 * plus two click listeners and a background item whose setters that subclass implements.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.model.RecordingBackground;

/**
 * Views and variables of one recording_background_mp3_layout row; RecordingItemBindingImpl binds
 * them.
 */
public abstract class RecordingItemBinding extends ViewDataBinding {
    public final ImageView playIcon;
    public final TextView titleView;
    public final ImageView recordIcon;
    /**
     * These variables stay null until their abstract setters are called; the constructor does not
     * set them.
     */
    protected View.OnClickListener primaryClickListener;
    protected RecordingBackground recordingBackground;
    protected View.OnClickListener secondaryClickListener;

    protected RecordingItemBinding(DataBindingComponent component, View root, ImageView playIcon,
            TextView titleView, ImageView recordIcon) {
        // No observed fields, so the local field count is zero.
        super(component, root, 0);
        this.playIcon = playIcon;
        this.titleView = titleView;
        this.recordIcon = recordIcon;
    }

    public abstract void setPrimaryClickListener(View.OnClickListener listener);

    public abstract void setRecordingBackground(RecordingBackground recordingBackground);

    public abstract void setSecondaryClickListener(View.OnClickListener listener);
}
