/*
 * Holds a single RecyclerView adapter, fixed at construction, as a value to pass along.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterWrapper {
    public final RecyclerView.Adapter adapter;

    public AdapterWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
