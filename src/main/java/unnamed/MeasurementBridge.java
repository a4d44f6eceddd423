/*
 * Interface to an analytics measurement backend covering event logging, default event parameters,
 * setting and reading user and conditional user properties, ad unit exposure, event ids, and
 * reading the current screen and app identifiers.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementBridge {
    int getMaxUserProperties(String str);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getAppInstanceId();

    long generateEventId();

    String getGmpAppId();

    void setDefaultEventParameters(Bundle parameters);

    void beginAdUnitExposure(String adUnitId);

    void setUserProperty(String origin, String name, Bundle bundle);

    Map getUserProperties(String str, String str2, boolean z);

    void logEvent(String origin, String name, Bundle params);

    List getConditionalUserProperties(String origin, String prefix);

    void endAdUnitExposure(String adUnitId);
}
