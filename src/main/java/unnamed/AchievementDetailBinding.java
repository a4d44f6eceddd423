/*
 * Data-binding class for an achievement detail layout: it finds the layout's views once, passes
 * five of them to the base class and uses dirtyFlags to track whether a rebind is pending. The
 * constructor clears the root's tag, tags the root and calls invalidateAll, which sets the flags
 * and requests a rebind; executeBindings later clears them. No variables or observable fields are
 * bound, so nothing else is refreshed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.R;

public final class AchievementDetailBinding extends AchievementDetailBindingBase {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the eight
     * entries fill slots 1 to 8 of the nine given to mapBindings.
     */
    public static final SparseIntArray ID_MAP;
    /**
     * Starts at -1 (every bit set), so the binding counts as pending before invalidateAll runs.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.tv_achievement_title, 1);
        ID_MAP.put(R.id.iv_share, 2);
        ID_MAP.put(R.id.tv_live_hours, 3);
        ID_MAP.put(R.id.tv_live_hours_progress, 4);
        ID_MAP.put(R.id.progress_bar_live_hours, 5);
        ID_MAP.put(R.id.tv_live_listeners, 6);
        ID_MAP.put(R.id.tv_live_listeners_progress, 7);
        ID_MAP.put(R.id.progress_bar_live_listeners, 8);
    }

    public AchievementDetailBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, ID_MAP));
    }

    private AchievementDetailBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ProgressBar) bindings[5], (ProgressBar) bindings[8], (TextView) bindings[4], (TextView) bindings[7]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
