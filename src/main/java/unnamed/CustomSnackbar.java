/*
 * Builds and shows a snackbar-style transient bar. makeCustom finds a parent view, inflates the
 * Material content layout into it and sets the message; setActionButton adds an OK button;
 * updateTimeout registers the bar with the shared PermissionRequest manager. The manager's current
 * and next records are changed only while its lock is held. The timeout passed on is adjusted for
 * accessibility unless the duration is -2.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.elrinix.app.podcast.R;

public final class CustomSnackbar extends TransientBar {
    /**
     * Indices 0 and 1 are read back in makeCustom as the button and text view styles.
     */
    public static final int[] snackbarAttrs;
    /**
     * Set by setActionButton and read in updateTimeout to ask for the longer accessibility timeout
     * that controls need.
     */
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;

    static {
        snackbarAttrs = new int[]{R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    }

    public CustomSnackbar(Context var1, ViewGroup var2, SnackbarContentLayout var3, SnackbarContentLayout var4) {
        super(var1, var2, var3, var4);
        this.accessibilityManager = (AccessibilityManager) var2.getContext().getSystemService("accessibility");
    }

    public static CustomSnackbar makeCustom(View view, CharSequence text) {
        ViewGroup group = null;
        // Walk up to a CoordinatorLayout or the content frame, remembering the last FrameLayout as fallback
        do {
            if (view instanceof CoordinatorLayout) {
                group = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    group = (ViewGroup) view;
                    break;
                }
                group = (ViewGroup) view;
            }
            // The walk stops when a parent is not a View, as at the view root.
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        if (group != null) {
            Context context = group.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray array = context.obtainStyledAttributes(snackbarAttrs);
            int buttonStyle = array.getResourceId(0, -1);
            int textViewStyle = array.getResourceId(1, -1);
            array.recycle();
            // The Material layout is used only when both theme attributes resolve; if either is
            // -1, the design layout is used instead.
            SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(buttonStyle != -1
                    && textViewStyle != -1 ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include, group, false);
            CustomSnackbar snackbar = new CustomSnackbar(context, group, layout, layout);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
            // A bar from makeCustom starts with duration -2, which updateTimeout passes through
            // without asking the accessibility manager.
            snackbar.duration = -2;
            return snackbar;
        }
        // When no suitable parent exists, ErrorReporter.fail is called and null is returned.
        ErrorReporter.fail("No suitable parent found from the given view. Please provide a valid view.");
        return null;
    }

    public final void setActionButton(View.OnClickListener listener) {
        // The label is always the platform OK string. If it were empty, the button would be hidden
        // and its listener cleared.
        CharSequence label = context.getText(android.R.string.ok);
        Button button = ((SnackbarContentLayout) view.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty(label)) {
            hasAction = true;
            button.setVisibility(View.VISIBLE);
            button.setText(label);
            // The click listener is wrapped together with this bar and the constant 5.
            button.setOnClickListener(new MultiClickListener(5, this, listener));
            return;
        }
        button.setVisibility(View.GONE);
        button.setOnClickListener(null);
        hasAction = false;
    }

    public final void updateTimeout() {
        PermissionRequest manager = PermissionRequest.getInstance();
        int recommendedTimeoutMillis = duration;
        if (recommendedTimeoutMillis != -2) {
            int flags = 0;
            if (hasAction) {
                flags |= 4;
            }
            // The flags follow AccessibilityManager: 3 asks for icons and text, and 4 for
            // controls. A bar with an action therefore passes 7, and its duration may be raised to
            // the user's preferred timeout.
            recommendedTimeoutMillis = accessibilityManager.getRecommendedTimeoutMillis(duration, flags | 3);
        }
        BarCallback callback = this.managerCallback;
        synchronized (manager.lock) {
            // If another bar is current, this one is queued as next. An existing next record for
            // the same callback just gets the new duration; otherwise a new record replaces next.
            if (!manager.isCurrent(callback)) {
                BarRecord next = (BarRecord) manager.next;
                if (next != null && next.callback.get() == callback) {
                    ((BarRecord) manager.next).duration = recommendedTimeoutMillis;
                } else {
                    manager.next = new BarRecord(recommendedTimeoutMillis, callback);
                }
                BarRecord current = (BarRecord) manager.current;
                // When cancel(current, 4) returns true, this call returns and leaves next waiting.
                // Otherwise current is cleared and next is shown at once.
                if (current != null && manager.cancel(current, 4)) {
                    return;
                }
                manager.current = null;
                manager.showNext();
                return;
            }
            // Already showing: only update the duration and restart its timeout
            BarRecord current = (BarRecord) manager.current;
            // Pending timeout messages are keyed by the record, so they are removed before
            // rescheduling to keep an old timeout from dismissing the bar early.
            current.duration = recommendedTimeoutMillis;
            ((Handler) manager.handler).removeCallbacksAndMessages(current);
            manager.scheduleTimeout((BarRecord) manager.current);
        }
    }
}
