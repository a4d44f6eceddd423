/*
 * View holder that adds nothing beyond passing its helper to ViewHolderBase.
 */
package unnamed;

public final class FanClubViewHolder extends ViewHolderBase {
    public FanClubViewHolder(FanClubHelper helper) {
        super(helper);
    }
}
