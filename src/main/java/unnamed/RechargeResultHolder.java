/*
 * Mutable holder for one RechargeResult; it is null until assigned.
 */
package unnamed;

import com.elrinix.app.podcast.model.RechargeResult;

public final class RechargeResultHolder {
    public RechargeResult result;
}
