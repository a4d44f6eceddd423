/*
 * Holds a table from HttpHandler.State ordinals to fixed case numbers (SUCCESS 1, LOADING 2,
 * STARTED 3, WAITING 4, FAILURE 5, CANCELLED 6), so a switch can branch on a state by number.
 */
package unnamed;

import com.lidroid.xutils.http.HttpHandler;

public abstract class HttpStateSwitchMap {
    public static final int[] $SwitchMap$com$lidroid$xutils$http$HttpHandler$State;

    static {
        // The array is sized by the enum as it exists at run time, so any state not listed keeps
        // 0. Each store has its own try, so a constant missing at run time leaves only its own
        // slot unset.
        int[] states = new int[HttpHandler.State.values().length];
        try {
            states[HttpHandler.State.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            states[HttpHandler.State.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            states[HttpHandler.State.STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            states[HttpHandler.State.WAITING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            states[HttpHandler.State.FAILURE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            states[HttpHandler.State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$lidroid$xutils$http$HttpHandler$State = states;
    }
}
