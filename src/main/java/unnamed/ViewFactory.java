/*
 * Callback that builds a View from a tag name, its parent, a context and XML attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface ViewFactory {
    View onCreateView(View parent, String name, Context context, AttributeSet attributeSet);
}
