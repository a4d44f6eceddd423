/*
 * Data binding for a recording row with a play icon, a title and a record icon. Each setter stores
 * its variable, sets one bit in dirtyFlags (1 for the primary listener, 2 for the recording
 * background, 4 for the secondary listener) and asks for a rebind; invalidateAll sets bit 8.
 * executeBindings takes and clears the flags under the lock, then updates only the views whose
 * inputs changed. The background drives both icons and the title's text and colour, the secondary
 * listener goes on the play icon and the primary listener on the record icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RecordingBackground;

public final class RecordingItemBindingImpl extends RecordingItemBinding {

    /**
     * Bit set of pending changes, cleared to 0 by executeBindings; hasPendingBindings reports
     * whether any bit is set.
     */
    public long dirtyFlags;

    public RecordingItemBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings collects 4 views: index 0 is the root ConstraintLayout, and 1 to 3 are the
        // play icon, the title and the record icon, matching the super call below.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private RecordingItemBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        this.dirtyFlags = -1;
        this.playIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.recordIcon.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 with 8, the bit that every section of executeBindings
        // tests, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int colorFromResource = 0;
        Drawable drawable;
        boolean isPlaying;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener2 = this.primaryClickListener;
        RecordingBackground recordingBackground = this.recordingBackground;
        View.OnClickListener onClickListener3 = this.secondaryClickListener;
        // Bit 2 or bit 8 means the background changed or everything was invalidated.
        long j2 = j & 10;
        String str = null;
        Drawable drawable2 = null;
        if (j2 != 0) {
            boolean z2 = false;
            // A null background leaves the title null and both states false, so the row shows the
            // play icon, a black title and the add icon.
            if (recordingBackground != null) {
                boolean isSelected = recordingBackground.isSelected();
                String songTitle = recordingBackground.getSongTitle();
                isPlaying = recordingBackground.isPlaying();
                str = songTitle;
                z2 = isSelected;
            } else {
                isPlaying = false;
            }
            if (j2 != 0) {
                j |= isPlaying ? 160 : 80;
            }
            if ((j & 10) != 0) {
                j |= z2 ? 512 : 256;
            }
            // Playing selects the pause icon and a red title; otherwise the play icon and a black
            // title are used.
            drawable2 = AppCompatResources.getDrawable(this.playIcon.getContext(), isPlaying ? R.drawable.my_draft_pause_icon : R.drawable.my_draft_play_icon);
            colorFromResource = ViewDataBinding.getColorFromResource(this.titleView, isPlaying ? R.color.pb_red : R.color.pb_black);
            View view = this.recordIcon;
            Context context = view.getContext();
            // A selected background uses the selected record icon; otherwise the add icon is used.
            drawable = AppCompatResources.getDrawable(context, z2 ? R.drawable.record_bg_icon_selected : R.drawable.record_bg_icon_add);
        } else {
            drawable = null;
        }
        // Bit 4 or bit 8 puts the secondary listener on the play icon.
        long j3 = j & 12;
        if ((j & 10) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playIcon, drawable2);
            this.titleView.setTextColor(colorFromResource);
            TextViewBindingAdapter.setText(this.titleView, str);
            ImageViewBindingAdapter.setImageDrawable(this.recordIcon, drawable);
        }
        if (j3 != 0) {
            this.playIcon.setOnClickListener(onClickListener3);
        }
        // Bit 1 or bit 8 puts the primary listener on the record icon.
        if ((j & 9) != 0) {
            this.recordIcon.setOnClickListener(onClickListener2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setPrimaryClickListener(View.OnClickListener onClickListener) {
        this.primaryClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Ids 26, 2 and 24 are the variable ids that setVariable routes to these three setters.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void setRecordingBackground(RecordingBackground recordingBackground) {
        this.recordingBackground = recordingBackground;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setSecondaryClickListener(View.OnClickListener onClickListener) {
        this.secondaryClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // An id not handled here returns false, so the caller can tell that the variable was not
        // applied.
        if (26 == i) {
            setPrimaryClickListener((View.OnClickListener) obj);
            return true;
        } else if (2 == i) {
            setRecordingBackground((RecordingBackground) obj);
            return true;
        } else if (24 != i) {
            return false;
        } else {
            setSecondaryClickListener((View.OnClickListener) obj);
            return true;
        }
    }
}
