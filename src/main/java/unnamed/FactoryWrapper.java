/*
 * Applies the same routing to the older one-method LayoutInflater.Factory. View creation goes
 * through a ViewFactory2 request whose callback calls the wrapped factory.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/** A LayoutInflater.Factory whose views go through the view factory's interceptors. */
public final class FactoryWrapper implements LayoutInflater.Factory {
    public final LayoutInflater.Factory factory;
    public final ViewFactory2 viewFactory;

    public FactoryWrapper(LayoutInflater.Factory factory, ViewFactory2 viewFactory) {
        this.factory = factory;
        this.viewFactory = viewFactory;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Factory has no parent argument, so the request carries null and the callback ignores the
        // parent it is given.
        return viewFactory.inflate(new InflateRequest(name, context, attrs, null,
                (parent, n, c, a) -> factory.onCreateView(n, c, a))).view;
    }
}
