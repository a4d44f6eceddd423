/*
 * Holds the state of an effect picker shown in a bottom sheet: the context, the live-audio view
 * model, the item list and the selected position. The dialog, list view and adapter start out
 * null.
 */
package unnamed;

import rx.Subscription;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class EffectListController {
    public final Context context;
    public final LiveAudioViewModel effects;
    public int selectedIndex;
    public final ArrayList items;
    public Subscription selectionListener;
    public BottomSheetDialog dialog;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;

    public EffectListController(Context context, LiveAudioViewModel liveAudioViewModel) {
        this.context = context;
        this.effects = liveAudioViewModel;
        // -1 marks that no item is selected yet.
        selectedIndex = -1;
        this.items = new ArrayList();
    }

    public final void notifyAdapterChanged() {
        RecyclerView.Adapter currentAdapter = adapter;
        // Does nothing until an adapter has been assigned.
        if(currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }
}
