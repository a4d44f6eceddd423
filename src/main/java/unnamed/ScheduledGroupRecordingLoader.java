/*
 * Fetches one page of scheduled group recordings through a synchronous execute() call on the
 * calling thread. Any exception is turned into an empty result that carries the exception's
 * localized message.
 */
package unnamed;

import com.elrinix.app.podcast.model.ScheduledGroupRecordingPageResult;

public final class ScheduledGroupRecordingLoader {
   public static ScheduledGroupRecordingPageResult loadScheduledGroupRecordings(int page, int pageSize) {
      Logger.debug("load scheduled group recording list: " + page);
      ScheduledGroupRecordingPageResult result;
      try {
         result = ApiClient.getApi().reqGroupRecordingList(page, pageSize).execute().body();
      } catch (Exception e) {
         // Failure is reported inside the result rather than thrown, so callers must check its
         // error field.
         result = new ScheduledGroupRecordingPageResult();
         result.setError(e.getLocalizedMessage());
      }

      Logger.debug("load scheduled group recording list: " + result);
      return result;
   }
}
