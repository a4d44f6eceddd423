/*
 * Pairs a RequestEntry with its ConfigOptions in final fields and exposes them through
 * BaseHolder's getInput and getOutput, returning the entry as a BaseEntry.
 */
package unnamed;

public final class RequestHolder extends BaseHolder {
    public final RequestEntry input;
    public final ConfigOptions output;

    public RequestHolder(RequestEntry input, ConfigOptions output) {
        this.input = input;
        this.output = output;
    }

    @Override
    public final BaseEntry getInput() {
        return this.input;
    }

    @Override
    public final ConfigOptions getOutput() {
        return this.output;
    }
}
