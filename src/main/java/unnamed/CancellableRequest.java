/*
 * Contract for a request that can be started, enqueued with a message and callback, cancelled, and
 * asked for its data class and source info.
 */
package unnamed;

public interface CancellableRequest {
    void cancel() ;

    Class getDataClass() ;

    DataSource2 getRequestInfo() ;

    void start() ;

    void enqueue( RequestMessage requestMessage2, ResponseCallback2 responseCallback ) ;
}
