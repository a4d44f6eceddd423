/*
 * Binds the views of the podcast comments screen. The static map gives each layout view id an
 * index. mapBindings collects the views into a twelve-slot array by those indexes, and the private
 * constructor passes them, cast to their types, to CommentFragmentBinding. No variables or
 * observed fields exist, so executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.CommentSubFragmentContainer;
import com.elrinix.app.podcast.widget.TitleBar;
import com.vanniktech.emoji.EmojiEditText;

public final class PodcastCommentsBinding extends CommentFragmentBinding {
    /**
     * Indexes 0 and 1 are not in this map. The constructor reads them as the sub-fragment
     * container and a RelativeLayout and clears their tags.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding counts as pending. The constructor's invalidateAll
     * then sets it to 1 until executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(R.id.include_empty_view, 2);
        sViewIdMap.put(R.id.activity_podcast_comments, 3);
        sViewIdMap.put(R.id.title_bar, 4);
        sViewIdMap.put(R.id.srl, 5);
        sViewIdMap.put(R.id.swipe_target, 6);
        sViewIdMap.put(R.id.fl_btm_ad_container, 7);
        sViewIdMap.put(R.id.comments_edit_view, 8);
        sViewIdMap.put(R.id.et_comments_f, 9);
        sViewIdMap.put(R.id.iv_comments_brow, 10);
        sViewIdMap.put(R.id.btn_send, 11);
    }

    public PodcastCommentsBinding(View view, DataBindingComponent dataBindingComponent) {
        // 12 is the length of the bindings array, one slot for each index from 0 to 11.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, (ViewDataBinding.IncludedLayouts) null, sViewIdMap));
    }

    private PodcastCommentsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LinearLayout) bindings[3], (Button) bindings[11],
                (CommentSubFragmentContainer) bindings[0], (LinearLayout) bindings[8], (EmojiEditText) bindings[9],
                (FrameLayout) bindings[7], bindings[2] != null ? ScreenBinding.bind((View) bindings[2]) : null,
                (SwipeRefreshLayout) bindings[5], (RecyclerView) bindings[6], (TitleBar) bindings[4]);
        this.commentSubContainer.setTag((Object) null);
        ((RelativeLayout) bindings[1]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Every access to mDirtyFlags takes this instance's lock, so invalidateAll,
        // executeBindings and hasPendingBindings see a consistent value.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // With nothing observed, a field change never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returning true reports every variable as handled, although none is stored.
        return true;
    }
}
