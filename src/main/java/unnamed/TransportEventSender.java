/*
 * Turns a TransportEvent into an InternalEvent and hands it to the scheduler's executor. The send
 * method stamps wall-clock and uptime times and runs the payload through the transformer to get
 * bytes. It pairs those bytes with the encoding, copies the event code and any product id, and
 * picks the batch that matches the event's priority. A null transport name or transformer is
 * reported through ErrorReporter, and the event is then dropped without invoking the callback.
 */
package unnamed;

import java.util.HashMap;

public final class TransportEventSender implements EventTransport {
    public final EventBatch context;
    public final PayloadEncoding encoder;
    public final PayloadTransformer transformer;
    public final String transportName;
    public final TransportServices clock;

    public TransportEventSender(EventBatch eventBatch, String str, PayloadEncoding encoding, PayloadTransformer transformer, TransportServices transportServices) {
        this.context = eventBatch;
        this.transportName = str;
        this.encoder = encoding;
        this.transformer = transformer;
        this.clock = transportServices;
    }

    public final void send(TransportEvent event, ScheduleCallback callback) {
        String str = this.transportName;
        // The transport name is checked first, so when both values are null only "Null
        // transportName" is reported.
        if (str != null) {
            PayloadTransformer transformer = this.transformer;
            if (transformer != null) {
                TransportServices transportServices = this.clock;
                EventScheduler scheduler = transportServices.config;
                EventPriority priority = event.priority;
                EventBatch eventBatch = this.context;
                // The priority-specific batch derived from the stored one is what gets scheduled
                // with the event.
                EventBatch context = eventBatch.batchFor(priority);
                EventBuilder builder = new EventBuilder();
                builder.autoMetadata = new HashMap<>();
                builder.eventMillis = transportServices.wallClock.getTime();
                builder.uptimeMillis = transportServices.uptimeClock.getTime();
                builder.transportName = str;
                // The transformer must return a byte array; any other result throws
                // ClassCastException.
                byte[] bytes = (byte[]) transformer.apply(event.payload);
                PayloadEncoding encoder = this.encoder;
                builder.encodedPayload = new EncodedData(encoder, bytes);
                builder.code = event.code;
                ProductInfo productData = event.productData;
                // Product data is optional, and without it the builder's productId stays unset.
                if (productData != null) {
                    builder.productId = productData.getProductId();
                }
                InternalEvent build = builder.build();
                // Scheduling and the callback are left to a ScheduleTask that runs on the
                // scheduler's executor.
                scheduler.executor.execute(new ScheduleTask(scheduler, context, callback, build));
                return;
            }
            ErrorReporter.report("Null transformer");
            return;
        }
        ErrorReporter.report("Null transportName");
    }
}
