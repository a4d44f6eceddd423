/*
 * Subclasses turn a target and a spec into a request producer.
 */
package unnamed;

public abstract class CallFactory {
    public abstract RequestProducer createCall(xb0 target, g33 spec);

    public CallFactory() {
    }
}
