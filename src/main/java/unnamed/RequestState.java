/*
 * Holds a map of requests with the callback that handles their results, plus a pause flag that
 * starts cleared.
 */
package unnamed;

import java.util.HashMap;

public final class RequestState {
    public final HashMap requests;
    public final TaskResultCallback handler;
    public boolean paused;
    public RequestState(HashMap requests, TaskResultCallback handler) {
        this.requests = requests;
        this.handler = handler;
        paused = false;
    }
}
