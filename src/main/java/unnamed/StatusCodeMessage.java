/*
 * Immutable pair of an integer code and its text label, read through getters.
 */
package unnamed;

public final class StatusCodeMessage {
    public final int code;
    public final String label;

    public StatusCodeMessage(int i, String str) {
        this.code = i;
        this.label = str;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }
}
