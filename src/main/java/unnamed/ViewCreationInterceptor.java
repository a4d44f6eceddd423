/*
 * Handles a view-inflation request itself, without passing it on along the chain. It asks the
 * request's fallback factory to create the view and wraps the result together with a class name.
 * When the factory returns a view, that view's runtime class name is used; otherwise the tag name
 * from the layout is kept.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ViewCreationInterceptor implements Interceptor
{
    @Override
    public final InflateResult intercept(final InterceptorChain chain) {
        final InflateRequest request = ((InterceptorChainImpl) chain).request;

        final ViewFactory fallbackCreator = request.fallbackViewCreator;
        View parent = request.parent;
        final String name = request.name;
        Context context = request.context;
        AttributeSet attrs = request.attrs;

        String fqName = null;
        // A null attribute set is rejected with IllegalStateException before any view is created.
        if (attrs != null) {
            View view = fallbackCreator.onCreateView(parent, name, context, attrs);
            if (view != null) {
                fqName = view.getClass().getName();
            }
            if (fqName == null) {
                fqName = name;
            }

            // view may be null here, in which case the result carries the tag name.
            return new InflateResult(view, fqName, context, attrs);
        }
        throw new IllegalStateException("Required value was null.");
    }
}
