/*
 * Completes one pending get request for the connection, but only while the request map still
 * holds, under its id, the very request object this callback was created with.
 */
package unnamed;

import com.google.firebase.database.connection.PersistentConnectionImpl;

import java.util.Map;

/**
 * Called when an individual get has been completed.
 */
public final class GetOnCompleteCallback implements MapCallback {

  public final PersistentConnectionImpl connection;
  public final Long requestId;
  public final RequestState pendingGet;

  public GetOnCompleteCallback(
      PersistentConnectionImpl connection, Long requestId, RequestState pendingGet) {
    this.connection = connection;
    this.requestId = requestId;
    this.pendingGet = pendingGet;
  }

  @Override
  public final void onComplete(Map message) {
    PersistentConnectionImpl connection = this.connection;
    Long requestId = this.requestId;
    Map outstandingGets = connection.outstandingGets;
    RequestState request = (RequestState) outstandingGets.get(requestId);
    RequestState pending = this.pendingGet;
    // Identity comparison: a missing entry or a different request under the same id means the get
    // was already finished or removed, so a repeat completion is only logged. On a match the entry
    // is removed before the handler runs.
    if (request == pending) {
      connection.outstandingGets.remove(requestId);
      pending.handler.onComplete(message);
    } else {
      if (connection.logger.logsDebug()) {
        connection.logger.debug("Ignoring on complete for get " + requestId + " because it was removed already.");
      }
    }
  }
}
