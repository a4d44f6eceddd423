/*
 * Answers whether one named permission is currently granted, choosing the check that fits the
 * running Android version. Newer runtime permissions fall back to an older equivalent on earlier
 * releases, or are reported as granted there. Permissions in PermissionGroups.SPECIAL_PERMISSIONS
 * are read from a system service or setting where a branch matches them. Branch order matters:
 * READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are caught early only under version and target
 * SDK conditions, and otherwise fall through to later branches.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.VpnService;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

public final class PermissionStatusChecker extends BasePermissionStatusChecker {
    @Override
    public final boolean isGranted(Context context, String str) {
        // Below API 34 this permission is reported as granted without any check.
        if (MainThreadHandler.equalsPermission(str, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            if (Build.VERSION.SDK_INT >= 34) {
                return MainThreadHandler.isPermissionGranted(context, str);
            }
            return true;
        } else if (MainThreadHandler.equalsPermission(str, "android.permission.BODY_SENSORS_BACKGROUND")) {
            // Before Android 13, background body sensor access follows BODY_SENSORS alone. From
            // 13, both BODY_SENSORS and the background permission itself must be granted (0 is
            // PERMISSION_GRANTED).
            if (!BuildInfo.isAndroid13OrHigher()) {
                return MainThreadHandler.isPermissionGranted(context, "android.permission.BODY_SENSORS");
            }
            return MainThreadHandler.isPermissionGranted(context, "android.permission.BODY_SENSORS") && context.checkSelfPermission(str) == 0;
        } else if (MainThreadHandler.equalsPermission(str, "android.permission.POST_NOTIFICATIONS")) {
            // Before Android 13, notification posting is judged by whether notifications are
            // enabled for the app, not by a permission grant.
            if (!BuildInfo.isAndroid13OrHigher()) {
                return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
            }
            return MainThreadHandler.isPermissionGranted(context, str);
        } else if (MainThreadHandler.equalsPermission(str, "android.permission.NEARBY_WIFI_DEVICES")) {
            // Before Android 13 this is judged by ACCESS_FINE_LOCATION.
            if (!BuildInfo.isAndroid13OrHigher()) {
                return MainThreadHandler.isPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION");
            }
            return MainThreadHandler.isPermissionGranted(context, str);
        } else if (MainThreadHandler.isAnyOf(str, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"})) {
            // Each of the three granular media permissions maps to READ_EXTERNAL_STORAGE before
            // Android 13. For example, READ_MEDIA_AUDIO on Android 12 is true exactly when
            // READ_EXTERNAL_STORAGE is granted.
            if (!BuildInfo.isAndroid13OrHigher()) {
                return MainThreadHandler.isPermissionGranted(context, "android.permission.READ_EXTERNAL_STORAGE");
            }
            return MainThreadHandler.isPermissionGranted(context, str);
        } else if (BuildInfo.isAndroid13OrHigher() && context.getApplicationInfo().targetSdkVersion >= 33 && MainThreadHandler.equalsPermission(str, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            return true;
        } else {
            // Under the same conditions, READ_EXTERNAL_STORAGE is true only if READ_MEDIA_IMAGES,
            // READ_MEDIA_VIDEO and READ_MEDIA_AUDIO are all granted; one missing grant makes it
            // false.
            if (BuildInfo.isAndroid13OrHigher() && context.getApplicationInfo().targetSdkVersion >= 33 && MainThreadHandler.equalsPermission(str, "android.permission.READ_EXTERNAL_STORAGE")) {
                return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0 && context.checkSelfPermission("android.permission.READ_MEDIA_VIDEO") == 0 && context.checkSelfPermission("android.permission.READ_MEDIA_AUDIO") == 0;
            }
            if (MainThreadHandler.equalsPermission(str, "android.permission.SCHEDULE_EXACT_ALARM")) {
                // Exact alarms are reported as granted before Android 12; from 12,
                // AlarmManager.canScheduleExactAlarms decides.
                if (!BuildInfo.isAndroid12OrHigher()) {
                    return true;
                }
                return context.getSystemService(AlarmManager.class).canScheduleExactAlarms();
            } else if (MainThreadHandler.equalsPermission(str, "android.permission.BLUETOOTH_SCAN")) {
                // Before Android 12, Bluetooth scanning is judged by ACCESS_FINE_LOCATION.
                if (!BuildInfo.isAndroid12OrHigher()) {
                    return MainThreadHandler.isPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION");
                }
                return MainThreadHandler.isPermissionGranted(context, str);
            } else if (MainThreadHandler.isAnyOf(str, new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE"})) {
                if (!BuildInfo.isAndroid12OrHigher()) {
                    return true;
                }
                return MainThreadHandler.isPermissionGranted(context, str);
            } else if (MainThreadHandler.equalsPermission(str, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                // All-files access is read from Environment.isExternalStorageManager, with no
                // version check in this branch.
                return Environment.isExternalStorageManager();
            } else {
                if (MainThreadHandler.equalsPermission(str, "android.permission.ACCESS_MEDIA_LOCATION")) {
                    // Returns false whenever isMediaLocationSupported rejects the context,
                    // whatever the grant state.
                    if (isMediaLocationSupported(context)) {
                        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION") == 0;
                    }
                    return false;
                } else if (MainThreadHandler.equalsPermission(str, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    return MainThreadHandler.isPermissionGranted(context, str);
                } else {
                    if (MainThreadHandler.equalsPermission(str, "android.permission.ACTIVITY_RECOGNITION")) {
                        return MainThreadHandler.isPermissionGranted(context, str);
                    }
                    if (MainThreadHandler.equalsPermission(str, "android.permission.ACCEPT_HANDOVER")) {
                        return MainThreadHandler.isPermissionGranted(context, str);
                    }
                    if (MainThreadHandler.equalsPermission(str, "android.permission.REQUEST_INSTALL_PACKAGES")) {
                        return context.getPackageManager().canRequestPackageInstalls();
                    }
                    if (MainThreadHandler.equalsPermission(str, "android.permission.PICTURE_IN_PICTURE")) {
                        // Picture-in-picture is checked as an app op: MODE_ALLOWED (0) for this
                        // uid and package means granted. Any other mode, including an error
                        // reported without throwing, means not granted.
                        return ((AppOpsManager) context.getSystemService("appops")).unsafeCheckOpNoThrow("android:picture_in_picture", context.getApplicationInfo().uid, context.getPackageName()) == 0;
                    } else if (MainThreadHandler.equalsPermission(str, "android.permission.READ_PHONE_NUMBERS")) {
                        return MainThreadHandler.isPermissionGranted(context, str);
                    } else {
                        if (MainThreadHandler.equalsPermission(str, "android.permission.ANSWER_PHONE_CALLS")) {
                            return MainThreadHandler.isPermissionGranted(context, str);
                        }
                        // Any permission not in SPECIAL_PERMISSIONS that reaches this point uses
                        // the ordinary grant check. The one exception is GET_INSTALLED_APPS, which
                        // DeviceInfo2.canReadInstalledApps decides.
                        if (!MainThreadHandler.isListed(str, PermissionGroups.SPECIAL_PERMISSIONS)) {
                            return !MainThreadHandler.equalsPermission(str, "com.android.permission.GET_INSTALLED_APPS") ? MainThreadHandler.isPermissionGranted(context, str) : DeviceInfo2.canReadInstalledApps(context);
                        } else if (MainThreadHandler.equalsPermission(str, "android.permission.SYSTEM_ALERT_WINDOW")) {
                            return Settings.canDrawOverlays(context);
                        } else {
                            if (MainThreadHandler.equalsPermission(str, "android.permission.WRITE_SETTINGS")) {
                                return Settings.System.canWrite(context);
                            }
                            if (MainThreadHandler.equalsPermission(str, "android.permission.ACCESS_NOTIFICATION_POLICY")) {
                                return context.getSystemService(NotificationManager.class).isNotificationPolicyAccessGranted();
                            } else if (MainThreadHandler.equalsPermission(str, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
                                // True when this package is exempt from battery optimizations.
                                return context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(context.getPackageName());
                            } else if (MainThreadHandler.equalsPermission(str, "android.permission.PACKAGE_USAGE_STATS")) {
                                return ((AppOpsManager) context.getSystemService("appops")).unsafeCheckOpNoThrow("android:get_usage_stats", context.getApplicationInfo().uid, context.getPackageName()) == 0;
                            } else if (MainThreadHandler.equalsPermission(str, "android.permission.NOTIFICATION_SERVICE")) {
                                return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
                            } else {
                                if (MainThreadHandler.equalsPermission(str, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                                    // The setting is a colon-separated list of flattened component
                                    // names, and each entry is parsed in turn. The first entry
                                    // whose package equals this app's and whose class loads makes
                                    // the result true. For example, two entries where only the
                                    // second is this app's and loadable return true. A missing or
                                    // empty setting, or no matching loadable class, returns false.
                                    String string = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
                                    if (!TextUtils.isEmpty(string)) {
                                        for (String str3 : string.split(":")) {
                                            ComponentName unflattenFromString = ComponentName.unflattenFromString(str3);
                                            if (unflattenFromString != null && TextUtils.equals(unflattenFromString.getPackageName(), context.getPackageName())) {
                                                try {
                                                    // A class that cannot be loaded has its stack trace
                                                    // printed and is skipped, and the scan moves on to
                                                    // the next entry.
                                                    Class.forName(unflattenFromString.getClassName());
                                                    return true;
                                                } catch (ClassNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    return false;
                                } else if (!MainThreadHandler.equalsPermission(str, "android.permission.BIND_VPN_SERVICE") || VpnService.prepare(context) == null) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
