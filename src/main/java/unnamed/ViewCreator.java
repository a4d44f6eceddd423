package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * How CompatLayoutInflater creates a view that no factory made: kind 0 by its name (framework
 * widgets under android.widget. and android.webkit., then android.view.), kind 1 with its
 * parent as well.
 */
public final class ViewCreator implements ViewFactory {
    public final CompatLayoutInflater inflater;
    public final int kind;

    public ViewCreator(CompatLayoutInflater inflater, int kind) {
        this.inflater = inflater;
        this.kind = kind;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (kind == 1) {
            return inflater.createViewSafelyWithParent(parent, name, attrs);
        }
        for (Object prefix : CompatLayoutInflater.widgetPrefixes) {
            try {
                View view = inflater.createView(name, (String) prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException ignored) {
                // not under this prefix
            }
        }
        return inflater.createViewSafely(name, attrs);
    }
}
