/*
 * Data binding of the gift sheet layout, which has no variables. mapBindings walks the inflated
 * tree once and puts each view whose id is listed in sViewsWithIds into its numbered slot, and the
 * constructor casts each slot to its field. Every binding hook does nothing, because there is no
 * state to bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrinix.app.podcast.R;
import com.google.android.material.tabs.TabLayout;

/** Data binding of layout live_audio_gift_pop_window (the gift sheet): no bound variables, only its views. */
public final class LiveAudioGiftPopWindowBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the slot numbers must
     * match the indexes the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final TextView selectAll;
    public final RecyclerView hostList;
    public final Button sendGift;
    public final TextView beansCount;

    private LiveAudioGiftPopWindowBinding(View root, Object[] bindings) {
        // Zero local fields are observed, because the layout has no observable variables.
        super((Object) null, root, 0);
        // The casts must match the view types in the layout; a different type there fails here
        // with ClassCastException.
        this.viewPager = (ViewPager2) bindings[0];
        this.tabLayout = (TabLayout) bindings[1];
        this.selectAll = (TextView) bindings[2];
        this.hostList = (RecyclerView) bindings[3];
        this.sendGift = (Button) bindings[4];
        this.beansCount = (TextView) bindings[5];
        // Tags the root so this binding can later be found from the view.
        setRootTag(root);
    }

    public static LiveAudioGiftPopWindowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_audio_gift_pop_window, parent, attachToParent);
        // 6 is the slot array size, one slot for each id in sViewsWithIds. An id missing from the
        // layout leaves its slot null.
        return new LiveAudioGiftPopWindowBinding(root,
                ViewDataBinding.mapBindings((DataBindingComponent) null, root, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true although nothing is stored, since there are no variables to set.
        return true;
    }

    static {
        // The static block fills the map before any inflate call can use it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 0);
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.tv_all, 2);
        sViewsWithIds.put(R.id.rvHostList, 3);
        sViewsWithIds.put(R.id.btnSendGift, 4);
        sViewsWithIds.put(R.id.tv_balance, 5);
    }
}
