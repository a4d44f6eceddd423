package unnamed;

import android.content.Context;
import android.os.Process;

import java.util.Arrays;
import java.util.List;

/**
 * Decides which outside media-browser clients (Android Auto, Wear, the assistant) may browse the
 * player. Calls from this app's own process and from the system pass as well.
 */
public final class ComponentValidator {
    static final List<String> ALLOWED = Arrays.asList(
            "com.google.android.projection.gearhead",
            "com.google.android.wearable.app",
            "com.google.android.autosimulator",
            "com.google.android.googlequicksearchbox",
            "com.google.android.carassistant",
            "com.android.systemui");

    public final Context context;

    public ComponentValidator(Context context) {
        this.context = context;
    }

    public boolean isValidCaller(int uid, String packageName) {
        if (uid == Process.myUid() || uid == Process.SYSTEM_UID) {
            return true;
        }
        return packageName != null && (packageName.equals(context.getPackageName()) || ALLOWED.contains(packageName));
    }
}
