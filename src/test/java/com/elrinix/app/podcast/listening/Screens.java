package com.elrinix.app.podcast.listening;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.Device;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;
import unnamed.Analytics;

/** What the listening tests share: a fresh install on the seeded server, a log-in, waiting, the texts a screen shows. */
final class Screens {
    private Screens() {}

    /** The server stand-in back to its seed, a new install, and (unless email is null) that user logged in. */
    static void freshStart(Application app, String email, String password) {
        Device.freshLogin(email, password);
        Analytics.getInstance().clear(); // the app's cache (its static instance outlives a test)
    }

    /** Runs the main looper while background work finishes, until the condition holds (at most ~10 s). */
    static void waitFor(Condition condition) throws Exception {
        waitFor(condition, () -> "");
    }

    /** As waitFor; a time-out's message is what shown answers then (e.g. the texts on the screen). */
    static void waitFor(Condition condition, Supplier<Object> shown) throws Exception {
        Device.idleUntil(() -> {
            try {
                return condition.holds();
            } catch (Exception e) {
                return false;
            }
        });
        if (!condition.holds()) throw new AssertionError("timed out; shown: " + shown.get());
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /** The texts a user sees scrolling the list from its first row to its last. */
    static Set<String> scrolledTexts(RecyclerView list) {
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            seen.addAll(Device.texts(list));
        }
        return seen;
    }

    /** Debug: the views with ids under view, with their sizes. */
    static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, out, 0);
        return out.toString();
    }

    private static void dump(View view, StringBuilder out, int depth) {
        String name = view.getClass().getSimpleName();
        try {
            if (view.getId() > 0) name = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            name += "#" + view.getId();
        }
        out.append("\n").append(" ".repeat(depth)).append(name).append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                .append(view.isShown() ? "" : " hidden");
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            out.append(" items=").append(((RecyclerView) view).getAdapter().getItemCount());
        }
        if (view instanceof TextView) out.append(" '").append(((TextView) view).getText()).append("'");
        if (view instanceof ViewGroup && depth < 14) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), out, depth + 1);
        }
    }
}
