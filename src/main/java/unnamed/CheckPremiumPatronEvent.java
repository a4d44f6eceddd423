package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>
 * CheckPremiumPatronEvent class.
 * </p>
 *
 */
public final class CheckPremiumPatronEvent {
    // pdcId
    public String pdcId;
    // is premium
    public boolean isPremium;
    // is patron
    public boolean isPatron;

    /** {@inheritDoc} */
    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CheckPremiumPatronEvent))
            return false;

        final CheckPremiumPatronEvent that = (CheckPremiumPatronEvent) o;

        if (!Intrinsics.areEqual(pdcId, that.pdcId))
            return false;
        if (isPremium != that.isPremium)
            return false;
        return isPatron == that.isPatron;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // A null pdcId hashes as 0. The same three fields feed equals, so equal
        // events give equal hashes.
        int result = pdcId != null ? pdcId.hashCode() : 0;
        result = 31 * result + Boolean.hashCode(isPremium);
        result = 31 * result + Boolean.hashCode(isPatron);
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "CheckPremiumPatronEvent(pdcId=" + pdcId + ", isPremium=" + isPremium + ", isPatron=" + isPatron
                + ")";
    }
}
