/*
 * Builds a lookup from each HttpHandler.State ordinal to a small case number from 1 to 6, usable
 * as switch labels. Array slots default to 0, so any state not listed maps to 0.
 */
package unnamed;

import com.lidroid.xutils.http.HttpHandler;

public abstract class HttpHandlerStateMapping {

    public static final int[] $SwitchMap$com$lidroid$xutils$http$HttpHandler$State;

    static {
        int[] mapping = new int[HttpHandler.State.values().length];
        // Each entry sits in its own try, so a state constant absent from the loaded library is
        // skipped instead of failing class initialization.
        try {
            mapping[HttpHandler.State.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HttpHandler.State.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HttpHandler.State.STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HttpHandler.State.WAITING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HttpHandler.State.FAILURE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[HttpHandler.State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$lidroid$xutils$http$HttpHandler$State = mapping;
    }
}
