/*
 * Holds one TlsTransportBuilder, set at construction, in its final source field.
 */
package unnamed;

public final class SourceHolder {
    public final TlsTransportBuilder source;

    public SourceHolder(TlsTransportBuilder tlsTransportBuilder) {
        this.source = tlsTransportBuilder;
    }
}
