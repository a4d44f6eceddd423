/*
 * Completes the recharge screen's binding. The constructor passes the five views found by id up to
 * the parent, then marks the binding dirty. It holds no variables, so setVariable refuses every id
 * and a rebind only clears dirtyFlags.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elrinix.app.podcast.R;

/** The recharge screen's binding as the data-binding mapper builds it from the inflated layout. */
public class ActivityRechargeGoldenBeanBinding extends ActivityRechargeBinding {
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 1.
     * executeBindings then sets it to 0, so hasPendingBindings turns false.
     */
    private long dirtyFlags = -1L;

    public ActivityRechargeGoldenBeanBinding(View view, DataBindingComponent component) {
        super(component, view, 0, view.findViewById(R.id.recycler_view), view.findViewById(R.id.btn_submit),
                view.findViewById(R.id.tv_golden_beans), view.findViewById(R.id.tv_hint), view.findViewById(R.id.fab));
        view.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
