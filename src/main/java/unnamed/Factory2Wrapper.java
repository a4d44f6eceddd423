/*
 * Adapts a LayoutInflater.Factory2 so that each view creation is routed through a ViewFactory2.
 * The call's arguments and a callback into the wrapped factory are packed into an InflateRequest,
 * and the view of the inflate result is returned.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/** A LayoutInflater.Factory2 whose views go through the view factory's interceptors. */
public class Factory2Wrapper implements LayoutInflater.Factory2 {
    public final LayoutInflater.Factory2 factory2;
    public final ViewFactory2 viewFactory;

    public Factory2Wrapper(LayoutInflater.Factory2 factory2, ViewFactory2 viewFactory) {
        this.factory2 = factory2;
        this.viewFactory = viewFactory;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // The lambda forwards to the wrapped factory2 with whatever arguments it receives, so the
        // request can still reach the original factory.
        return viewFactory.inflate(new InflateRequest(name, context, attrs, parent,
                (p, n, c, a) -> factory2.onCreateView(p, n, c, a))).view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The parentless overload reuses the four-argument path with a null parent.
        return onCreateView(null, name, context, attrs);
    }
}
