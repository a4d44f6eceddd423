/*
 * Base for operators built on one upstream EventSource; a null source is rejected when the
 * operator is constructed.
 */
package unnamed;

public abstract class UpstreamOperator extends EventSource {
    public final EventSource source;

    public UpstreamOperator(EventSource source) {
        AppUtils5.requireNotNull(source, "source is null");
        this.source = source;
    }
}
