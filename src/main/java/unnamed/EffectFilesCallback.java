/*
 * One Function1 per step of loading audio effects for an EffectListController. Index 0 and any
 * index above 1 load the effect list from the controller's context. Index 1 puts a loaded list
 * into the controller's items and refreshes its adapter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class EffectFilesCallback implements Function1 {
    public final int index;
    public final EffectListController owner;

    public EffectFilesCallback(EffectListController owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        EffectListController owner = this.owner;
        switch (index) {
            case 0: {
                String path = (String) value;
                return MediaUtils.loadAudioEffects(owner.context);
            }
            case 1: {
                Object[] args = new Object[1];
                List files = (List) value;
                args[0] = files;
                Logger4.d("initEffectFiles finished strings:%s", args);
                ArrayList items = owner.items;
                // The list is refilled in place rather than replaced, so owner.items keeps the
                // same ArrayList object.
                items.clear();
                items.addAll(files);

                RecyclerView.Adapter adapter = owner.adapter;
                // A null adapter only skips the refresh; the items are still updated.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                return Unit.INSTANCE;
            }
            default: {
                String path = (String) value;
                return MediaUtils.loadAudioEffects(owner.context);
            }
        }
    }
}
