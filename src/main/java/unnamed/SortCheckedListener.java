package unnamed;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Ref;

/**
 * The downloads screen's sort dialog: the checked button's index in ids becomes the selected sort
 * type (holder.element), which the dialog's OK button applies.
 */
public final class SortCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int[] ids;
    public final Ref.IntRef holder;

    public SortCheckedListener(int[] ids, Ref.IntRef holder) {
        this.ids = ids;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == checkedId) {
                holder.element = i;
                return;
            }
        }
    }
}
