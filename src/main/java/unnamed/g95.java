/*
 * Keeps the visibility last requested through setVisibility apart from changes made with a(v,
 * false). Both change the view, but only the former updates the value returned by
 * getUserSetVisibility. That value starts at 0, the value of View.VISIBLE.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class g95 extends ImageButton {

    public int a;

    public final void a(final int visibility, final boolean isUserSetVisibility) {
        super.setVisibility(visibility);
        if (isUserSetVisibility) {
            this.a = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.a;
    }

    @Override
    public void setVisibility(final int visibility) {
        this.a(visibility, true);
    }

    public g95(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
