/*
 * Pairs a protobuf-lite default message with the parser it reports for its type, and rejects a
 * null default in the constructor. A static ThreadLocal, empty on each thread at first, is shared
 * by all instances.
 */
package unnamed;

public final class ParserHolder {
    public static final ThreadLocal threadCache = new ThreadLocal<>();
    public final LiteMessage defaultInstance;
    public final ProtoMessage parser;

    public ParserHolder(LiteMessage defaultInstance) {
        AppUtils.checkNotNullWithMessage(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        this.parser = defaultInstance.getParserForType();
    }
}
