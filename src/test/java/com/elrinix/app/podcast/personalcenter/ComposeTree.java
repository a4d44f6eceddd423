/*
 * Finds the Compose root inside an activity's views and clicks semantics nodes by their text, as a
 * user would. root() runs pending main-thread work, then searches the decor view depth-first for
 * the first RootForTest view and returns its root semantics node. click() uses clickable() to pick
 * a node and invokes that node's click action. It then runs the main thread again, so the click's
 * effects, such as started activities, are recorded.
 */
package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** A Compose screen's semantics (its texts and click actions), as a user sees and taps it. */
public final class ComposeTree {
    private ComposeTree() {}

    public static SemanticsNode root(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RootForTest root = find(activity.getWindow().getDecorView());
        assertNotNull("no Compose content", root);
        return root.getSemanticsOwner().getRootSemanticsNode();
    }

    /**
     * Searches depth-first in child order; the first match wins, and null comes back when no view
     * is a Compose root.
     */
    private static RootForTest find(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the click action of the clickable node that shows (or is described by) this text. */
    @SuppressWarnings("unchecked")
    public static void click(SemanticsNode root, String text) {
        SemanticsNode node = clickable(root, text);
        assertNotNull("nothing clickable shows " + text, node);
        // clickable() only returns nodes that hold OnClick, so this lookup finds an action; the
        // action's Boolean result is ignored.
        AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clickable node that shows or is described by this text; null for none. */
    @SuppressWarnings("unchecked")
    public static SemanticsNode clickable(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        // A node matches only if it has its own click action; a node that shows the text without
        // one is skipped, and its children are still searched.
        if (config.contains(SemanticsActions.INSTANCE.getOnClick())) {
            if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString s : (List<AnnotatedString>) config.get(SemanticsProperties.INSTANCE.getText())) {
                    // The text must equal a whole entry: Terms would not match Terms of use.
                    if (s.getText().equals(text)) return node;
                }
            }
            if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && ((List<String>) config.get(SemanticsProperties.INSTANCE.getContentDescription())).contains(text)) {
                return node;
            }
        }
        // A node is tested before its children, so the first match in pre-order is returned.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, text);
            if (found != null) return found;
        }
        return null;
    }
}
