/*
 * Builds the Intent that opens the system settings page for one special permission. Each known
 * permission name gets its own settings action, usually with the package URI or package name
 * attached. The intent is then checked with isIntentResolvable, and the app details page is used
 * when nothing can handle it. For vendor ROMs, some permissions use a vendor permission intent,
 * with the details page nested inside it. Any unrecognised permission goes straight to the app
 * details intent, which is given that permission.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public abstract class PermissionIntents {
    public static final PermissionChecker helper = new PermissionChecker();

    /**
     * The branches are tested in order and the first matching permission name wins; every path
     * returns an intent built by this method or its helpers.
     */
    public static Intent createPermissionIntent(Activity activity, String permission) {
        if (MainThreadHandler.permissionEquals(permission, "android.permission.POST_NOTIFICATIONS")) {
            Intent intent2 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent2.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            return !MainThreadHandler.isIntentResolvable(activity, intent2) ? EmptySerializers.getAppDetailsIntent(activity, null) : intent2;
        }
        if (MainThreadHandler.permissionEquals(permission, "android.permission.SCHEDULE_EXACT_ALARM")) {
            // Without exact-alarm request support, the details page is returned directly.
            if (!BuildInfo.isExactAlarmRequestSupported()) {
                return EmptySerializers.getAppDetailsIntent(activity, null);
            }
            Intent intent3 = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
            intent3.setData(MainThreadHandler.getPackageUri(activity));
            return !MainThreadHandler.isIntentResolvable(activity, intent3) ? EmptySerializers.getAppDetailsIntent(activity, null) : intent3;
        }
        if (MainThreadHandler.permissionEquals(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            Intent intent4 = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent4.setData(MainThreadHandler.getPackageUri(activity));
            // If the per-app all-files page does not resolve, the general all-files page is tried
            // before falling back to details.
            if (!MainThreadHandler.isIntentResolvable(activity, intent4)) {
                intent4 = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
            }
            return !MainThreadHandler.isIntentResolvable(activity, intent4) ? EmptySerializers.getAppDetailsIntent(activity, null) : intent4;
        } else if (MainThreadHandler.permissionEquals(permission, "android.permission.REQUEST_INSTALL_PACKAGES")) {
            Intent intent7 = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
            intent7.setData(MainThreadHandler.getPackageUri(activity));
            return !MainThreadHandler.isIntentResolvable(activity, intent7) ? EmptySerializers.getAppDetailsIntent(activity, null) : intent7;
        } else if (MainThreadHandler.permissionEquals(permission, "android.permission.PICTURE_IN_PICTURE")) {
            Intent intent8 = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
            intent8.setData(MainThreadHandler.getPackageUri(activity));
            return !MainThreadHandler.isIntentResolvable(activity, intent8) ? EmptySerializers.getAppDetailsIntent(activity, null) : intent8;
        } else if (MainThreadHandler.permissionEquals(permission, "com.android.permission.GET_INSTALLED_APPS")) {
            // Outside vendor ROMs, only the details page is offered for this permission.
            if (!DeviceInfo2.isVendorRom()) {
                return EmptySerializers.getAppDetailsIntent(activity, null);
            }
            Intent intent9 = null;
            if (DeviceInfo2.isVendorOptimizationOn()) {
                intent9 = EmptySerializers.getVendorPermissionIntent(activity);
            }
            Intent detailsIntent = EmptySerializers.getAppDetailsIntent(activity, null);
            if (intent9 == null) {
                return detailsIntent;
            }
            // the app details page is attached to the innermost vendor intent as a fallback
            EmptySerializers.getInnermostIntent(intent9).putExtra("sub_intent_key", detailsIntent);
            return intent9;
        } else {
            if (MainThreadHandler.permissionEquals(permission, "android.permission.SYSTEM_ALERT_WINDOW")) {
                // On vendor ROMs with optimisation on, the vendor intent is preferred over the
                // standard overlay page, and the details page is nested in it as a fallback.
                if (DeviceInfo2.isVendorRom() && DeviceInfo2.isVendorOptimizationOn()) {
                    Intent intent10 = EmptySerializers.getVendorPermissionIntent(activity);
                    Intent detailsIntent2 = EmptySerializers.getAppDetailsIntent(activity, null);
                    if (intent10 == null) {
                        return detailsIntent2;
                    }
                    EmptySerializers.getInnermostIntent(intent10).putExtra("sub_intent_key", detailsIntent2);
                    return intent10;
                }
                Intent intent11 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                intent11.setData(MainThreadHandler.getPackageUri(activity));
                if (MainThreadHandler.isIntentResolvable(activity, intent11)) {
                    return intent11;
                }
                return EmptySerializers.getAppDetailsIntent(activity, null);
            } else if (MainThreadHandler.permissionEquals(permission, "android.permission.WRITE_SETTINGS")) {
                Intent intent13 = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent13.setData(MainThreadHandler.getPackageUri(activity));
                return !MainThreadHandler.isIntentResolvable(activity, intent13) ? EmptySerializers.getAppDetailsIntent(activity, null) : intent13;
            } else {
                if (MainThreadHandler.permissionEquals(permission, "android.permission.ACCESS_NOTIFICATION_POLICY")) {
                    Intent intent14 = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_DETAIL_SETTINGS");
                    intent14.setData(MainThreadHandler.getPackageUri(activity));
                    // Special ROMs, and devices whose brand or manufacturer contains the first
                    // entry of BRAND_NAMES, get the general policy access list instead of the
                    // per-app detail page.
                    if (DeviceInfo2.isSpecialRom()) {
                        intent14 = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                    } else {
                        String lowerCase = Build.BRAND.toLowerCase();
                        String lowerCase2 = Build.MANUFACTURER.toLowerCase();
                        String str = DeviceInfo2.BRAND_NAMES[0];
                        if (lowerCase.contains(str) || lowerCase2.contains(str)) {
                            intent14 = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                        }
                    }
                    return !MainThreadHandler.isIntentResolvable(activity, intent14) ? EmptySerializers.getAppDetailsIntent(activity, null) : intent14;
                } else if (MainThreadHandler.permissionEquals(permission, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
                    Intent intent15 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                    intent15.setData(MainThreadHandler.getPackageUri(activity));
                    if (!MainThreadHandler.isIntentResolvable(activity, intent15)) {
                        // If the direct exemption request does not resolve, the general battery
                        // optimisation list is tried.
                        intent15 = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    }
                    return !MainThreadHandler.isIntentResolvable(activity, intent15) ? EmptySerializers.getAppDetailsIntent(activity, null) : intent15;
                } else if (MainThreadHandler.permissionEquals(permission, "android.permission.PACKAGE_USAGE_STATS")) {
                    Intent intent16 = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                    intent16.setData(MainThreadHandler.getPackageUri(activity));
                    return !MainThreadHandler.isIntentResolvable(activity, intent16) ? EmptySerializers.getAppDetailsIntent(activity, null) : intent16;
                } else if (MainThreadHandler.permissionEquals(permission, "android.permission.NOTIFICATION_SERVICE")) {
                    Intent intent17 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent17.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    return !MainThreadHandler.isIntentResolvable(activity, intent17) ? EmptySerializers.getAppDetailsIntent(activity, null) : intent17;
                } else if (MainThreadHandler.permissionEquals(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                    // Looks for exactly one component in the app's manifest that is guarded by the
                    // listener permission; the component remains null when there are none or more
                    // than one.
                    ScreenBinding manifestInfo = MainThreadHandler.parseManifest(activity);
                    ManifestComponent component = null;
                    if (manifestInfo != null) {
                        Iterator thirdView = ((ArrayList) manifestInfo.thirdView).iterator();
                        while (true) {
                            if (!thirdView.hasNext()) {
                                break;
                            }
                            ManifestComponent component2 = (ManifestComponent) thirdView.next();
                            if (TextUtils.equals(component2.permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                                // more than one listener service: no single component to open
                                if (component != null) {
                                    component = null;
                                    break;
                                }
                                component = component2;
                            }
                        }
                    }
                    Intent intent18 = null;
                    if (component != null) {
                        Intent intent19 = new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS");
                        // The detail page is pointed at that component by its flattened component
                        // name.
                        intent19.putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", new ComponentName(activity, component.name).flattenToString());
                        intent18 = intent19;
                        if (!MainThreadHandler.isIntentResolvable(activity, intent19)) {
                            intent18 = null;
                        }
                    }
                    Intent intent20 = intent18;
                    if (intent18 == null) {
                        // The general listener settings list is used when no single component was
                        // found or its detail page does not resolve.
                        intent20 = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    }
                    return !MainThreadHandler.isIntentResolvable(activity, intent20) ? EmptySerializers.getAppDetailsIntent(activity, null) : intent20;
                } else if (MainThreadHandler.permissionEquals(permission, "android.permission.BIND_VPN_SERVICE")) {
                    // VpnService.prepare returns null when the app is already prepared, and that
                    // null is passed straight to isIntentResolvable.
                    Intent prepare = VpnService.prepare(activity);
                    return !MainThreadHandler.isIntentResolvable(activity, prepare) ? EmptySerializers.getAppDetailsIntent(activity, null) : prepare;
                } else {
                    // The details intent receives the permission as a one-element list.
                    return EmptySerializers.getAppDetailsIntent(activity, Collections.singletonList(permission));
                }
            }
        }
    }
}
