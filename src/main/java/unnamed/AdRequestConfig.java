/*
 * Captures an ad request's settings from a builder into final fields, and checks the running
 * device's id against two id collections.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class AdRequestConfig {
    public final ArrayList testDeviceList;
    public final Set testDeviceSet;
    public final Bundle extras;
    public final Map extrasMap;
    public final int maxAdContentRating;
    public final Set blockedIds;
    public final Bundle mediationExtras;
    public final Set allowedIds;
    public final boolean tagForChildDirected;
    public long timestamp;

    public AdRequestConfig(AdRequestBuilder builder) {
        this.timestamp = 0L;
        // Dereferences the builder first, so a null builder fails with a NullPointerException
        // before any builder field is read.
        builder.getClass();
        this.testDeviceList = builder.testDeviceList;
        // The sets and the map are wrapped as read-only views, not copies, so later changes to the
        // builder's collections still show through. The list and the bundles are shared as they
        // are.
        this.testDeviceSet = Collections.unmodifiableSet(builder.testDeviceSet);
        this.extras = builder.extras;
        this.extrasMap = Collections.unmodifiableMap(builder.extrasMap);
        this.maxAdContentRating = builder.maxAdContentRating;
        this.blockedIds = Collections.unmodifiableSet(builder.blockedIds);
        this.mediationExtras = builder.mediationExtras;
        this.allowedIds = Collections.unmodifiableSet(builder.allowedIds);
        this.tagForChildDirected = builder.tagForChildDirected;
    }

    public final boolean isTestDevice(Context context) {
        RequestSettings settings = AdsSettingsManager.getInstance().requestSettings;
        DeviceUtil deviceUtil = ClientRegistry.instance.deviceUtil;
        String deviceId = DeviceUtil.getDeviceId(context);
        // True when the device id appears in blockedIds or in the global settings' test device
        // ids. The settings list is copied before the lookup.
        return this.blockedIds.contains(deviceId) || new ArrayList(settings.testDeviceIds).contains(deviceId);
    }
}
