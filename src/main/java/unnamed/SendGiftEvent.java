/*
 * Value object for a live task id, whose equality, hash and string form depend only on that id.
 */
package unnamed;

public final class SendGiftEvent {

    public String liveTaskId;

    public final boolean equals(Object other) {
        if (this != other) {
            // A null liveTaskId makes this throw NullPointerException unless both references are
            // the same instance; hashCode throws likewise.
            if ((other instanceof SendGiftEvent) && this.liveTaskId.equals(((SendGiftEvent) other).liveTaskId)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.liveTaskId.hashCode();
    }

    public final String toString() {
        return StringFormatter2.concat("SendGiftEvent(liveTaskId=", this.liveTaskId, ")");
    }
}
