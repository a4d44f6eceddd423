package unnamed;

import com.elrinix.app.podcast.model.json.StartLiveShowResult;

/**
 * Starts a live show as host through a blocking API call and turns any thrown exception into a
 * StartLiveShowResult that carries the exception's localized message. Whatever body() returns is
 * passed back as is, so a response without a body yields null rather than an error result.
 */
public final class LiveShowRepository {
    public static StartLiveShowResult startLiveShow(String channelId, String liveTaskId) {
        String str = "error: %s";
        // Throws NullPointerException when channelId is null; liveTaskId is not checked.
        channelId.getClass();
        Logger4.debug("start live show: channelId = " + channelId + ", liveTaskId = " + liveTaskId);
        StartLiveShowResult startLiveShowResult;
        try {
            // execute() runs the request synchronously on the calling thread, so this method must
            // not be called on the main thread.
            startLiveShowResult = ApiClient.getService().reqStartLiveAsHost(channelId, liveTaskId).execute().body();
        } catch (Exception e) {
            Logger4.error(str, e);
            startLiveShowResult = new StartLiveShowResult(null);
            startLiveShowResult.setError(e.getLocalizedMessage());
        }
        Logger4.debug("start live show result = %s", startLiveShowResult);
        return startLiveShowResult;
    }
}
