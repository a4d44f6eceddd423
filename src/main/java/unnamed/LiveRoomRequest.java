package unnamed;

import android.app.Application;

/** One request of the live room run by LiveRoomRepository off the main thread. */
public interface LiveRoomRequest {
    /** Does the request (it may block); the result goes to onResult on the main thread. */
    Object run(Application application) throws Exception;

    void onResult(Object result);

    void onError(Throwable error);
}
