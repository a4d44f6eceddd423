/*
 * Takes the effect list a load produced, copies it into the holder and builds a dialog around a
 * four-column grid of it; the holder carries the list, selected position, title view and dialog,
 * which the adapter and the close and dismiss handlers share.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.ui.publish.AudioEffectAdapter;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Shows a loaded effect list in the recorder's sound-effect panel: a tap on an effect marks it and
 * hands it to onEffect, a tap on the "add" item runs onAdd, a long tap on an imported effect hands
 * it to onEffectLongClick.
 */
public final class EffectDialogConsumer implements Function1 {
    public final DialogHolder holder;
    public final String title;
    public final Function1 onEffect;
    public final SwitchFunction onAdd;
    public final Function1 onEffectLongClick;

    public EffectDialogConsumer(DialogHolder holder, String title, Function1 onEffect, SwitchFunction onAdd, Function1 onEffectLongClick) {
        this.holder = holder;
        this.title = title;
        this.onEffect = onEffect;
        this.onAdd = onAdd;
        this.onEffectLongClick = onEffectLongClick;
    }

    @Override
    public Object invoke(Object value) {
        // Clears and refills the holder's own list instead of replacing it, so whatever else holds
        // that list object sees the new effects; a value that is not a List throws
        // ClassCastException.
        holder.effects.clear();
        holder.effects.addAll((List) value);
        holder.title = title;
        View view = LayoutInflater.from(holder.activity).inflate(R.layout.dialog_live_effect, null);
        holder.messageView = view.findViewById(R.id.tv_title);
        holder.messageView.setText(title);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new GridLayoutManager(holder.activity, 4));
        AudioEffectAdapter adapter = new AudioEffectAdapter(holder);
        adapter.setNewData(holder.effects);
        adapter.setOnItemClickListener((a, v, position) -> {
            AudioEffect effect = (AudioEffect) holder.effects.get(position);
            // The add item only runs onAdd; it never becomes the selected position.
            if (effect.getType() == AudioEffect.TYPE_FAKE_ADD_BTN) {
                onAdd.invoke();
                return;
            }
            holder.selectedPosition = position;
            // Redraws every item, as the mark can move from any row to this one.
            adapter.notifyDataSetChanged();
            onEffect.invoke(effect);
        });
        adapter.setOnItemLongClickListener((a, v, position) -> {
            AudioEffect effect = (AudioEffect) holder.effects.get(position);
            // Returning false leaves a long press on other effects unhandled; true consumes it.
            if (effect.getType() != AudioEffect.TYPE_UPLOADED) {
                return false;
            }
            onEffectLongClick.invoke(effect);
            return true;
        });
        list.setAdapter(adapter);
        view.findViewById(R.id.iv_close).setOnClickListener(new ClickHandler(holder, 4));
        // The dialog is kept in the holder so code outside this call can reach it.
        holder.dialog = new AlertDialog.Builder(holder.activity).setView(view).setOnDismissListener(new DialogDismissHandler(holder, 0)).create();
        holder.dialog.show();
        // The Function1 result carries nothing; callers get null.
        return null;
    }
}
