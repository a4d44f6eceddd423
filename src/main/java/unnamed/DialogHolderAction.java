/*
 * Acts on a DialogHolder's effect list and its open panel, with the kind fixed at construction
 * choosing between reloading the effects and showing a loaded list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Refreshes an open sound-effect panel: kind 1 loads the effect list again, kind 2 puts a loaded
 * list in the panel.
 */
public final class DialogHolderAction implements Function1 {
    public final DialogHolder holder;
    public final int kind;

    public DialogHolderAction(DialogHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Any kind other than 1 falls through to the display branch, where value must be a List or
        // the cast fails.
        if (kind == 1) {
            return MediaUtils.loadAudioEffects(holder.activity);
        }
        holder.effects.clear();
        holder.effects.addAll((List) value);
        // With no dialog, or no list or adapter in it, the held data still changes but nothing is
        // redrawn.
        if (holder.dialog != null) {
            RecyclerView list = holder.dialog.findViewById(com.elrinix.app.podcast.R.id.recycler_view);
            if (list != null && list.getAdapter() != null) {
                list.getAdapter().notifyDataSetChanged();
            }
        }
        return null;
    }
}
