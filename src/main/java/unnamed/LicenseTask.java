/*
 * Runnable that hands a license result, a DRM session and an offline license helper to one of
 * three static methods of the helper, chosen by kind.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

public final class LicenseTask implements Runnable {
    public final int kind;

    public final OfflineLicenseHelper helper;

    public final DrmSession session;

    public final LicenseResult result;

    /**
     * This constructor always selects kind 1. The four-argument constructor below takes the kind
     * explicitly and puts the helper first.
     */
    public LicenseTask(LicenseResult result, DrmSession session, OfflineLicenseHelper helper) {
        this.kind = 1;
        this.helper = helper;
        this.session = session;
        this.result = result;
    }

    @Override
    public final void run() {
        int i = this.kind;
        DrmSession drmSession = this.session;
        LicenseResult licenseResult = this.result;
        OfflineLicenseHelper offlineLicenseHelper = this.helper;
        // Kind 0 calls e, kind 1 calls a and every other kind calls c, each with the same three
        // arguments.
        switch (i) {
            case 0:
                OfflineLicenseHelper.e(licenseResult, drmSession, offlineLicenseHelper);
                return;
            case 1:
                OfflineLicenseHelper.a(licenseResult, drmSession, offlineLicenseHelper);
                return;
            default:
                OfflineLicenseHelper.c(licenseResult, drmSession, offlineLicenseHelper);
        }
    }

    public LicenseTask(OfflineLicenseHelper helper, LicenseResult result, DrmSession session, int i) {
        this.kind = i;
        this.helper = helper;
        this.result = result;
        this.session = session;
    }
}
