package com.elrinix.app.podcast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.res.XmlResourceParser;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import podcastserver.PodcastServer;
import unnamed.UserSessionHelper;

/**
 * The start command: runs the app in Robolectric, its host, which does a phone's part (see README "Start"): a phone's
 * screen, online; the manifest's providers made at start, its services bound when the app binds them, the media
 * session relayed to its controllers; activities started, paused, stopped, resumed and finished in a task, each
 * result handed back; an activity the manifest doesn't declare refused; permission and picker requests answered by
 * steps.
 * -Dstart.launch: launcher (default) | an activity class | intent:ACTION[:DATA] | service:CLASS | broadcast:ACTION
 * -Dstart.steps: steps, split at spaces outside quotes: click:ID[@TEXT], type:ID=TEXT, enter:ID, tap:TEXT, scroll:ID, back,
 * wait:MS, grant, deny, pick:FILE, music:FILE, drag:ID[@X,Y]=DX,DY[,hold], form:NAME=VALUE&...; the system's: notification:TEXT,
 * push:KEY=VALUE&..., google:EMAIL, twitter:EMAIL, mail:EMAIL, widget, widget:ID, car, car:TITLE, voice:QUERY; a second phone's: as:EMAIL:PASSWORD[=STEP].
 * -Dstart.login=EMAIL:PASSWORD: log in on the server stand-in first; the app keeps the login as its log-in screen does.
 * After the launch and each step it prints the foreground screen, its visible texts, a shown dialog's or popup's texts
 * and the toasts shown meanwhile, the app's notifications and its widget to target/start/report.txt, and saves target/start/step-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-port-xhdpi", shadows = {SessionService.class, SessionController.class, Start.Phone.class, Start.Broadcasts.class, Start.BackKey.class, devicehost.Speaker.class, devicehost.PlayServices.class})
public class Start {
    /** One activity of the task, and the activity that asked for its result (with the asking intent). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent request;
        boolean resumed, stopped;

        Screen(ActivityController<? extends Activity> controller, Activity caller, Intent request) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
        }

        Activity get() {
            return controller.get();
        }
    }

    /** A system screen asked for a result (a picker): the asking activity and its intent. */
    private static final class Request {
        final Activity caller;
        final Intent intent;

        Request(Activity caller, Intent intent) {
            this.caller = caller;
            this.intent = intent;
        }
    }

    private final LinkedList<Screen> stack = new LinkedList<>(); // the top first
    private final LinkedList<Request> systemRequests = new LinkedList<>();
    private final Map<Object, Boolean> answered = new IdentityHashMap<>();
    private final List<String> notes = new ArrayList<>(); // what the system showed since the last report
    private Application app;
    private PrintStream out;
    private File dir;
    private int toasts;
    private volatile Throwable uncaught;
    private int startIds;
    // The services started (not bound) and not destroyed yet, each with the id of its latest start.
    private final Map<org.robolectric.android.controller.ServiceController<? extends android.app.Service>, Integer> startedServices = new java.util.LinkedHashMap<>();
    private int widgetId = -1; // the app's widget on the home screen
    private MediaBrowserCompat car; // the car's media browser
    private final Map<String, MediaBrowserCompat.MediaItem> carItems = new java.util.LinkedHashMap<>();
    private final Map<String, Activity> phones = new java.util.HashMap<>(); // a second phone's room screen, by its user
    private Activity acting; // while a second phone's step runs: its screen
    private int phoneSteps;

    @Test
    public void run() throws Throwable {
        run(System.getProperty("start.launch", "launcher"), System.getProperty("start.steps", ""), System.getProperty("start.login", ""),
                new File("target/start"));
    }

    /** Launches as a phone does, applies the steps and writes the report and pictures into dir. */
    public void run(String launch, String steps, String login, File dir) throws Throwable {
        this.dir = dir;
        app = RuntimeEnvironment.getApplication();
        // An exception no thread catches ends the app (Crashlytics' handler would end this JVM without a word).
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (uncaught == null) uncaught = new IllegalStateException("in thread " + thread.getName(), e);
        });
        // The system binds the app's own services: each bindService creates the declared service and hands the
        // connection the binder its onBind returns.
        System.setProperty("robolectric.bindRealServices", "true");
        Device.online();
        // A phone at home: on Wi-Fi (unmetered: downloads wait for it), its shared storage mounted with room, its
        // normal permission to see the network granted at install.
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        Device.online();
        android.net.NetworkCapabilities wifi = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // The system makes the manifest's providers as the process starts, with the services above in place (androidx.startup: the process lifecycle),
        // each with what the manifest declares of it (a FileProvider's meta-data and granted permissions).
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        devicehost.MediaLibrary.install(); // the system's media provider: the phone's music library
        // Frames come as the clock moves (every 16 ms), not at once: the launcher's splash asks for a
        // new frame until its next screen starts.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        PodcastServer.start(); // the app's base URL, client key and secret point at it
        devicehost.Microphone.install(); // the recorder hears the stand-in microphone
        devicehost.Mp3Extractor.install(); // MP3 files play for their length
        devicehost.AacEncoder.install(); // the group recording's own track is encoded to AAC
        if (!login.trim().isEmpty()) {
            String[] parts = login.split(":", 2);
            UserSessionHelper.handleLogin(parts[0], Device.token(parts[0], parts.length > 1 ? parts[1] : ""), app); // as the log-in screen does
        }
        dir.mkdirs();
        out = new PrintStream(new FileOutputStream(new File(dir, "report.txt")), true, "UTF-8");
        int n = 0;
        String step = "launch";
        try {
            launch(launch);
            settle();
            report(0, step);
            for (String next : steps(steps)) {
                step = next;
                apply(step);
                settle();
                report(++n, step);
            }
        } catch (Throwable e) {
            // An exception that reaches the host ends the app, as on a phone.
            out.println("== " + (n + 1) + " " + step);
            out.println("the app stopped: " + (e == uncaught ? e.getCause() + " (" + e.getMessage() + ")" : e));
            for (Throwable cause = e.getCause(), last = e; cause != null && cause != last; last = cause, cause = cause.getCause()) {
                out.println("  caused by: " + cause);
            }
            throw e;
        } finally {
            out.close();
            System.clearProperty("robolectric.bindRealServices");
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** The steps, split at white space outside single or double quotes (which are dropped). */
    static List<String> steps(String text) {
        List<String> steps = new ArrayList<>();
        StringBuilder step = new StringBuilder();
        char quote = 0;
        for (char c : (text + " ").toCharArray()) {
            if (quote != 0 && c == quote) {
                quote = 0;
            } else if (quote == 0 && (c == '\'' || c == '"')) {
                quote = c;
            } else if (quote == 0 && Character.isWhitespace(c)) {
                if (step.length() > 0) steps.add(step.toString());
                step.setLength(0);
            } else {
                step.append(c);
            }
        }
        return steps;
    }

    private void launch(String target) throws Exception {
        if (target.equals("launcher")) {
            start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
        } else if (target.startsWith("intent:")) {
            String[] parts = target.substring(7).split(":", 2);
            Intent intent = new Intent(parts[0]).setPackage(app.getPackageName());
            if (parts.length > 1) intent.setData(Uri.parse(parts[1]));
            start(intent);
        } else if (target.startsWith("service:")) {
            Class<?> type = Class.forName(target.substring(8));
            startedServices.put(Robolectric.buildService(type.asSubclass(android.app.Service.class), new Intent(app, type)).create().startCommand(0, ++startIds), startIds);
        } else if (target.startsWith("broadcast:")) {
            app.sendBroadcast(new Intent(target.substring(10)).setPackage(app.getPackageName()));
        } else {
            Intent intent = new Intent(app, Class.forName(target));
            Phone.refuseUndeclared(intent);
            start(intent);
        }
    }

    /**
     * A work service the app starts (an IntentService) does its work as on a phone: created and handed the start; once it
     * stops itself for its latest start (an IntentService does after each intent), it is destroyed (settle).
     */
    private void runStarted(Intent service) throws Exception {
        Class<?> type = service.getComponent() == null ? Object.class : Class.forName(service.getComponent().getClassName());
        android.app.Service running = running(service.getComponent());
        if (running != null) {
            running.onStartCommand(service, 0, ++startIds); // a running service is handed the start
        } else if (android.app.IntentService.class.isAssignableFrom(type)) {
            startedServices.put(Robolectric.buildService(type.asSubclass(android.app.IntentService.class), service).create().startCommand(0, ++startIds), startIds);
        }
    }

    /** The running (bound) service of this component, or null. */
    private static android.app.Service running(ComponentName component) {
        Object bound = ReflectionHelpers.getField(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices");
        Object record = ((Map<?, ?>) ReflectionHelpers.getField(bound, "records")).get(component);
        return record == null ? null : ReflectionHelpers.getField(record, "service");
    }

    /** Starts an activity in the task as a phone does: launch modes and flags, the one below paused and stopped. */
    private void start(Intent intent) throws Exception {
        Activity caller = Phone.forResult.remove(intent);
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) { // another app's: the system's part
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty() && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return; // grant / deny
            if (found.isEmpty() && !app.getPackageName().equals(intent.getPackage())) {
                notes.add("(a system screen was asked for: " + (intent.getAction() != null ? intent.getAction() : intent.getComponent().flattenToShortString()) + (intent.getType() != null ? " " + intent.getType() : "")
                        + (intent.getData() != null ? " " + intent.getData() : "")
                        + (caller != null ? ", for a result: pick:FILE answers it, back cancels it" : "") + ")");
                if (caller != null) systemRequests.addFirst(new Request(caller, intent));
                if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null && String.valueOf(intent.getData().getScheme()).startsWith("http")) {
                    browse(intent.getDataString()); // the phone's browser opens the address
                }
                return;
            }
            if (found.isEmpty()) throw new ActivityNotFoundException("No Activity found to handle " + intent);
        }
        Intent request = intent; // as the app asked: its result is matched to it
        if (intent.getComponent() == null) intent = new Intent(intent).setComponent(new ComponentName(app, found(intent)));
        ActivityInfo info;
        try {
            info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = new ActivityInfo(); // a library's, declared by its own manifest
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) remove(stack.getFirst(), false);
        }
        Screen existing = null;
        for (Screen screen : stack) {
            if (screen.get().getClass() == type && !screen.get().isFinishing()) {
                existing = screen;
                break;
            }
        }
        boolean singleTop = info.launchMode != ActivityInfo.LAUNCH_MULTIPLE || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (existing != null && (clearTop || (singleTop && existing == stack.getFirst()))) {
            while (stack.getFirst() != existing) remove(stack.getFirst(), false);
            if (singleTop) {
                resume(existing);
                existing.controller.newIntent(intent); // paused for it, then resumed
                return;
            }
            remove(existing, false);
        }
        Screen below = stack.isEmpty() ? null : stack.getFirst();
        if (below != null) pause(below);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, crossed(intent));
        Screen screen = new Screen(controller, caller, request);
        stack.addFirst(screen);
        controller.create();
        if (controller.get().isFinishing()) {
            // Finished in onCreate: destroyed without being started, resumed or paused.
            stack.remove(screen);
            controller.destroy();
            handResult(screen);
            if (below != null && !below.get().isFinishing()) resume(below);
            return;
        }
        controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        screen.resumed = true;
        if (below != null) {
            if ((below.get().getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0 || noHistory(below.get())) below.get().finish();
            if (below.get().isFinishing()) {
                remove(below, false);
            } else {
                stop(below);
            }
        }
    }

    private String found(Intent intent) {
        return app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
    }

    private boolean noHistory(Activity activity) {
        try {
            return (app.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags & ActivityInfo.FLAG_NO_HISTORY) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void pause(Screen screen) {
        if (screen.resumed) screen.controller.pause();
        screen.resumed = false;
    }

    private void stop(Screen screen) {
        pause(screen);
        if (!screen.stopped) screen.controller.stop();
        screen.stopped = true;
    }

    private void resume(Screen screen) {
        if (screen.resumed) return;
        if (screen.stopped) screen.controller.restart();
        screen.controller.resume().topActivityResumed(true);
        screen.resumed = true;
        screen.stopped = false;
    }

    /**
     * Takes a screen out of the task: paused, its result handed to the activity that asked, the screen under it
     * resumed (unless more go), then stopped and destroyed.
     */
    private void remove(Screen screen, boolean resumeNext) {
        boolean top = screen == stack.getFirst();
        pause(screen);
        stack.remove(screen);
        handResult(screen);
        if (top && resumeNext && !stack.isEmpty() && !stack.getFirst().get().isFinishing()) resume(stack.getFirst());
        stop(screen);
        screen.controller.destroy();
    }

    private void handResult(Screen screen) {
        if (screen.caller == null || screen.caller.isDestroyed()) return;
        ShadowActivity finished = shadowOf(screen.get());
        shadowOf(screen.caller).receiveResult(screen.request, finished.getResultCode(), crossed(finished.getResultIntent()));
    }

    /** An intent as the system hands it to another activity: through a parcel, so the two never share an extra's object. */
    public static Intent crossed(Intent intent) {
        if (intent == null) return null;
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private void apply(String step) throws Exception {
        if (step.equals("back")) {
            if (permissionRequest() != null) {
                answerPermissions(false);
            } else if (!systemRequests.isEmpty() && systemRequests.getFirst().caller == foreground()) {
                Request request = systemRequests.removeFirst();
                shadowOf(request.caller).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
            } else if (windows().size() > 1) {
                // The back key goes to the topmost window: a dialog, sheet or popup over the screen closes first.
                View top = windows().get(0);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                foreground().onBackPressed();
            }
        } else if (step.equals("grant") || step.equals("deny")) {
            answerPermissions(step.equals("grant"));
        } else if (step.startsWith("pick:")) {
            File file = new File(step.substring(5)).getAbsoluteFile();
            if (!file.isFile()) throw new IllegalArgumentException("no file " + file);
            if (systemRequests.isEmpty()) throw new IllegalStateException("no picker was asked for");
            Request request = systemRequests.removeFirst();
            // The document's stream (Robolectric's ParcelFileDescriptor can't close without opening java.io).
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(PickedFiles.uri(file), () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            shadowOf(request.caller).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(PickedFiles.uri(file)));
        } else if (step.startsWith("music:")) {
            File file = new File(step.substring(6)).getAbsoluteFile();
            if (!file.isFile()) throw new IllegalArgumentException("no file " + file);
            devicehost.MediaLibrary.addMusic(file);
        } else if (step.startsWith("wait:")) {
            // The clock moves in slices, as on a device, so that the app's background threads (the player's) keep up, and no
            // faster than the wall clock (System.currentTimeMillis, which the host doesn't move; the sleep timer counts by it).
            long wait = Long.parseLong(step.substring(5)), begun = System.currentTimeMillis();
            for (long done = 0; done < wait; done += 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, wait - done)));
                Thread.sleep(Math.max(20, begun + Math.min(done + 50, wait) - System.currentTimeMillis()));
            }
        } else if (step.startsWith("click:")) {
            view(step.substring(6)).performClick();
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            ((EditText) view(parts[0])).setText(parts.length > 1 ? parts[1] : "");
        } else if (step.startsWith("enter:")) {
            // The keyboard's action key: the field's IME action (Search, Go, Done...), or Done where it names none.
            TextView field = (TextView) view(step.substring(6));
            int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        } else if (step.startsWith("tap:")) {
            tap(step.substring(4));
        } else if (step.startsWith("drag:")) {
            drag(step.substring(5));
        } else if (step.startsWith("scroll:")) {
            View list = view(step.substring(7));
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(list.getHeight());
            } else {
                list.scrollBy(0, list.getHeight());
            }
        } else if (step.startsWith("form:")) {
            submitForm(step.substring(5));
        } else if (!systemStep(step)) {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The unanswered permission request of an activity of the task (the foreground's first), or null. */
    private ShadowActivity.PermissionsRequest permissionRequest() {
        for (Screen screen : stack) {
            ShadowActivity.PermissionsRequest request = shadowOf(screen.get()).getLastRequestedPermission();
            if (request != null && !answered.containsKey(request)) return request;
        }
        return null;
    }

    /** Answers the latest permission request as a person does in the system's dialog. */
    private void answerPermissions(boolean grant) {
        for (Screen screen : stack) {
            ShadowActivity.PermissionsRequest request = shadowOf(screen.get()).getLastRequestedPermission();
            if (request == null || answered.containsKey(request)) continue;
            answered.put(request, true);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (grant) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            } else {
                shadowOf(app).denyPermissions(request.requestedPermissions);
            }
            screen.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return;
        }
        throw new IllegalStateException("no permission was asked for");
    }

    // The phone's system around the app: its notifications, push messages, the home-screen widget, a car's media browser.

    /** A button's or row's tap, as the system does it. */
    private interface Press {
        void run() throws Exception;
    }

    /** The steps that go to the system rather than to the screen; false for any other step. */
    private boolean systemStep(String step) throws Exception {
        if (step.startsWith("notification:")) {
            tapNotification(step.substring(13));
        } else if (step.startsWith("push:")) {
            push(step.substring(5));
        } else if (step.equals("widget")) {
            addWidget();
        } else if (step.startsWith("widget:")) {
            if (widgetId < 0) throw new IllegalStateException("no widget on the home screen (step widget adds it)");
            View button = widgetView().findViewById(app.getResources().getIdentifier(step.substring(7), "id", app.getPackageName()));
            if (button == null) throw new IllegalArgumentException("the widget has no " + step.substring(7));
            button.performClick(); // its PendingIntent is sent
        } else if (step.equals("car")) {
            connectCar();
        } else if (step.startsWith("car:")) {
            MediaBrowserCompat.MediaItem item = carItems.get(step.substring(4));
            if (item == null) throw new IllegalArgumentException("the car's list shows no " + step.substring(4));
            if (item.isPlayable()) {
                carControls().playFromMediaId(item.getMediaId(), item.getDescription().getExtras()); // the row's extras come back
            } else {
                browse(item.getMediaId(), "  ", 0);
            }
        } else if (step.startsWith("voice:")) {
            carControls().playFromSearch(step.substring(6), new Bundle());
        } else if (step.startsWith("as:")) {
            phone(step.substring(3));
        } else if (step.startsWith("google:")) {
            googleSignIn(step.substring(7));
        } else if (step.startsWith("twitter:")) {
            twitterSignIn(step.substring(8));
        } else if (step.startsWith("mail:")) {
            openMail(step.substring(5));
        } else if (step.equals("wifi:off")) {
            // The person turns Wi-Fi off: the phone stays online on its mobile data (cellular, metered), and the system tells
            // the app's network callbacks (WorkManager's) of the new default network.
            android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
            shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                    android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
            android.net.NetworkCapabilities cellular = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            shadowOf(cellular).addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
            shadowOf(cellular).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cellular).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), cellular);
        } else if (step.equals("network:off")) {
            // The person turns airplane mode on: the system tells the app's checks it has no connection (the server stand-in stays reachable).
            android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
            shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                    android.net.ConnectivityManager.TYPE_WIFI, 0, false, android.net.NetworkInfo.State.DISCONNECTED));
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        } else {
            return false;
        }
        return true;
    }

    /**
     * The system's Google sign-in screen (Play services' answer to SignInHubActivity) picks the Google account of this user
     * of the server stand-in: its ID token is one the stand-in issued (standin/googleIdToken), which users/googleLogin recognises.
     */
    private void googleSignIn(String email) throws Exception {
        Request request = systemRequests.stream().filter(r -> "com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(r.intent.getAction())).findFirst()
                .orElseThrow(() -> new IllegalStateException("no Google sign-in was asked for"));
        com.google.gson.JsonObject issued = Device.call("standin/googleIdToken", "", "email=" + java.net.URLEncoder.encode(email, StandardCharsets.UTF_8));
        if (issued.has("error")) throw new IllegalArgumentException(issued.get("error").getAsString());
        String name = issued.get("name").getAsString();
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zab(
                issued.get("id").getAsString(), issued.get("id_token").getAsString(), email, name, name, null, null,
                System.currentTimeMillis() / 1000 + 3600, email, new java.util.HashSet<>());
        Object picked = ReflectionHelpers.callConstructor(com.google.android.gms.auth.api.signin.SignInAccount.class,
                ReflectionHelpers.ClassParameter.from(String.class, email), ReflectionHelpers.ClassParameter.from(account.getClass(), account),
                ReflectionHelpers.ClassParameter.from(String.class, account.getId()));
        systemRequests.remove(request);
        shadowOf(request.caller).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("signInAccount", (android.os.Parcelable) picked));
    }

    /**
     * The Twitter app's single sign-on screen (asked for by twitter-core's login button) signs in this user of the server
     * stand-in: the session's OAuth token and secret are ones the stand-in issued (standin/twitterSession), which
     * users/twitterLogin recognises.
     */
    private void twitterSignIn(String email) throws Exception {
        Request request = systemRequests.stream().filter(r -> r.intent.getComponent() != null
                && "com.twitter.android".equals(r.intent.getComponent().getPackageName())).findFirst()
                .orElseThrow(() -> new IllegalStateException("no Twitter sign-in was asked for"));
        com.google.gson.JsonObject issued = Device.call("standin/twitterSession", "", "email=" + java.net.URLEncoder.encode(email, StandardCharsets.UTF_8));
        if (issued.has("error")) throw new IllegalArgumentException(issued.get("error").getAsString());
        systemRequests.remove(request);
        shadowOf(request.caller).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("tk", issued.get("oauth_token").getAsString())
                .putExtra("ts", issued.get("oauth_token_secret").getAsString()).putExtra("screen_name", issued.get("screen_name").getAsString()));
    }

    /**
     * The user's mail app: the newest mail the server stand-in sent to this address (its "mails" table) is read, and its link,
     * tapped, opens in the phone's browser (the page it answers is noted).
     */
    private void openMail(String email) throws Exception {
        com.google.gson.JsonObject mail = null;
        try (InputStream in = new URL(System.getProperty(podcastserver.PodcastServer.BASE_URL) + "standin/table/mails").openStream()) {
            for (com.google.gson.JsonElement row : com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                if (email.equalsIgnoreCase(row.getAsJsonObject().get("to").getAsString())) mail = row.getAsJsonObject();
            }
        }
        if (mail == null) throw new IllegalStateException("no mail was sent to " + email);
        notes.add("(mail to " + email + ": " + mail.get("subject").getAsString() + (mail.has("text") ? " | " + mail.get("text").getAsString() : "") + ")");
        if (!mail.has("link")) return;
        browse(mail.get("link").getAsString());
    }

    /** The phone's browser opens an address: the page it answers is noted, or why none came. */
    private void browse(String address) {
        try {
            java.net.HttpURLConnection page = (java.net.HttpURLConnection) new URL(address).openConnection();
            try (InputStream in = page.getResponseCode() < 400 ? page.getInputStream() : page.getErrorStream()) {
                notes.add("(browser: " + page.getURL() + " | " + text(new String(in.readAllBytes(), StandardCharsets.UTF_8)) + ")");
            }
        } catch (java.io.IOException e) {
            notes.add("(browser: " + address + " | " + e + ")");
        }
    }

    /** The app's notifications the system shows: since Android 13 only with the notification permission, media ones aside. */
    private List<StatusBarNotification> shownNotifications() {
        boolean allowed = app.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        List<StatusBarNotification> shown = new ArrayList<>();
        for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            if (allowed || posted.getNotification().extras.containsKey(Notification.EXTRA_MEDIA_SESSION)) shown.add(posted);
        }
        return shown;
    }

    /** The app's notifications (title, text, buttons) and its widget's texts, after each step. */
    private void reportSystem() {
        for (StatusBarNotification shown : shownNotifications()) {
            Notification notification = shown.getNotification();
            List<String> texts = new ArrayList<>();
            for (String key : new String[] {Notification.EXTRA_TITLE, Notification.EXTRA_TEXT}) {
                if (notification.extras.getCharSequence(key) != null) texts.add(notification.extras.getCharSequence(key).toString());
            }
            if (notification.contentView != null) widgetTexts(custom(notification), texts);
            Map<String, Press> buttons = buttons(notification);
            out.println("notification: " + String.join(" | ", texts) + (buttons.isEmpty() ? "" : "  [" + String.join(", ", buttons.keySet()) + "]"));
        }
        if (widgetId >= 0) {
            List<String> texts = new ArrayList<>();
            widgetTexts(widgetView(), texts);
            out.println("widget: " + String.join(" | ", texts));
        }
    }

    /**
     * A notification's buttons as the system shows them. Since Android 13 a media notification's buttons come from its
     * session's playback state (play or pause, previous, next, then custom actions in the slots left, five in all).
     */
    private Map<String, Press> buttons(Notification notification) {
        Map<String, Press> buttons = new java.util.LinkedHashMap<>();
        MediaSession.Token token = notification.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION, MediaSession.Token.class);
        if (token != null && Build.VERSION.SDK_INT >= 33) {
            MediaController controller = new MediaController(app, token);
            MediaController.TransportControls controls = controller.getTransportControls();
            PlaybackState state = controller.getPlaybackState();
            long actions = state == null ? 0 : state.getActions();
            boolean playing = state != null && (state.getState() == PlaybackState.STATE_PLAYING || state.getState() == PlaybackState.STATE_BUFFERING);
            if (playing && (actions & (PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE)) != 0) buttons.put("Pause", controls::pause);
            if (!playing && (actions & (PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PLAY_PAUSE)) != 0) buttons.put("Play", controls::play);
            if ((actions & PlaybackState.ACTION_SKIP_TO_PREVIOUS) != 0) buttons.put("Previous", controls::skipToPrevious);
            if ((actions & PlaybackState.ACTION_SKIP_TO_NEXT) != 0) buttons.put("Next", controls::skipToNext);
            for (PlaybackState.CustomAction custom : state == null ? new ArrayList<PlaybackState.CustomAction>() : state.getCustomActions()) {
                if (buttons.size() < 5) buttons.put(custom.getName().toString(), () -> controls.sendCustomAction(custom, custom.getExtras()));
            }
        } else if (notification.actions != null) {
            for (Notification.Action action : notification.actions) buttons.put(String.valueOf(action.title), action.actionIntent::send);
        }
        if (notification.contentView != null) customButtons(custom(notification), buttons);
        return buttons;
    }

    /** A custom notification's views (its RemoteViews, applied as the system draws them). */
    private View custom(Notification notification) {
        return notification.contentView.apply(app, new android.widget.FrameLayout(app));
    }

    /** The views of a custom notification that send a PendingIntent when tapped, by their text or content description. */
    private static void customButtons(View view, Map<String, Press> buttons) {
        CharSequence label = view instanceof TextView && ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : view.getContentDescription();
        if (view.getVisibility() == View.VISIBLE && view.hasOnClickListeners() && label != null) buttons.put(label.toString(), view::performClick);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) customButtons(((ViewGroup) view).getChildAt(i), buttons);
    }

    /** A tap on a notification's button (by its label) or on its body (by its title or text): its PendingIntent is sent. */
    private void tapNotification(String label) throws Exception {
        for (StatusBarNotification shown : shownNotifications()) {
            Press button = buttons(shown.getNotification()).get(label);
            if (button != null) {
                button.run();
                return;
            }
        }
        for (StatusBarNotification shown : shownNotifications()) {
            Notification notification = shown.getNotification();
            List<String> texts = new ArrayList<>();
            if (notification.contentView != null) widgetTexts(custom(notification), texts); // a custom one's texts
            if (label.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    || label.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT))) || texts.contains(label)) {
                if (notification.contentIntent != null) notification.contentIntent.send();
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    app.getSystemService(NotificationManager.class).cancel(shown.getTag(), shown.getId());
                }
                return;
            }
        }
        throw new IllegalArgumentException("no notification or notification button reads \"" + label + "\"");
    }

    /**
     * A push message (data KEY=VALUE pairs joined by &) delivered to the app's messaging service as the push library
     * does: the service made, the message handed to it on the library's worker thread, the service ended.
     */
    private void push(String data) throws Exception {
        ResolveInfo found = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        if (found == null) throw new IllegalStateException("the app declares no messaging service");
        RemoteMessage.Builder message = new RemoteMessage.Builder(app.getPackageName() + "@fcm.googleapis.com");
        for (String pair : data.split("&")) {
            String[] parts = pair.split("=", 2);
            message.addData(parts[0], parts.length > 1 ? parts[1] : "");
        }
        org.robolectric.android.controller.ServiceController<? extends FirebaseMessagingService> service =
                Robolectric.buildService(Class.forName(found.serviceInfo.name).asSubclass(FirebaseMessagingService.class)).create();
        Thread worker = new Thread(() -> service.get().onMessageReceived(message.build()), "Firebase-Messaging-Intent-Handle");
        worker.start();
        await(() -> !worker.isAlive());
        service.destroy();
    }

    /**
     * A second phone in the shown room (as:EMAIL:PASSWORD[=STEP]): another seed user's app, in this process, opens the
     * shown room's live through its link's gate on its own live service (its room manager's RTM and RTC clients meet the
     * shown app's in the stand-ins' channels); STEP acts on that phone's screen, its texts are noted. One process keeps
     * one login: while the phone's step runs (two device seconds) the stored login is that user's, then the shown app's again.
     */
    private void phone(String spec) throws Exception {
        String[] parts = spec.split("=", 2), user = parts[0].split(":", 2);
        com.elrinix.app.podcast.model.TokenInfo own = unnamed.TokenStorage.readTokenFromMmkv(app);
        unnamed.TokenStorage.saveToken(Device.token(user[0], user.length > 1 ? user[1] : ""), app, false);
        try {
            Activity room = phones.get(user[0]);
            if (room == null) phones.put(user[0], room = enterShownRoom());
            acting = room;
            if (parts.length > 1) apply(parts[1]);
            for (int i = 0; i < 40 && uncaught == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            List<String> seen = new ArrayList<>();
            for (View window : windows()) seen.addAll(texts(window));
            notes.add("(" + user[0] + "'s phone: " + room.getClass().getSimpleName() + ": " + String.join(" | ", seen) + "; picture: "
                    + picture("phone-" + (++phoneSteps), windows()).getPath() + ")");
        } finally {
            acting = null;
            unnamed.TokenStorage.saveToken(own, app, false);
        }
    }

    /** The second phone's room: the gate of the foreground room's live, then the room it opens, joined. */
    private Activity enterShownRoom() throws Exception {
        com.elrinix.app.podcast.model.LiveTask task = ((com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity) foreground()).liveTask;
        Intent bind = new Intent(app, com.elrinix.app.podcast.live.LivecastService.class);
        com.elrinix.app.podcast.live.LivecastService service = Robolectric.buildService(com.elrinix.app.podcast.live.LivecastService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind)); // its binds: its own service
        try {
            Activity gate = Robolectric.buildActivity(com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity.class,
                    new Intent(app, com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity.class).putExtra("live_task_id", task.getLiveTaskId())).setup().get();
            await(gate::isFinishing);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) throw new IllegalStateException("the second phone's gate opened no room");
            com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity room =
                    Robolectric.buildActivity(com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity.class, crossed(next)).setup().get();
            await(() -> Boolean.TRUE.equals(service.mLivecastManager.roomJoined.getValue()));
            return room;
        } finally {
            ((Map<?, ?>) ReflectionHelpers.getField(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "serviceConnectionDataForIntent"))
                    .remove(new Intent.FilterComparison(bind));
        }
    }

    /** Adds the app's widget to the home screen as a launcher does: its provider updates it, the widget shows its views. */
    private void addWidget() throws Exception {
        ResolveInfo provider = app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA).get(0);
        int layout;
        try (XmlResourceParser xml = app.getResources().getXml(provider.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))) {
            while (xml.next() != XmlResourceParser.START_TAG) { }
            layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        }
        widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(Class.forName(provider.activityInfo.name).asSubclass(AppWidgetProvider.class), layout);
    }

    private View widgetView() {
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
    }

    private static void widgetTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) widgetTexts(((ViewGroup) view).getChildAt(i), texts);
    }

    /** A car's media app connects its browser to the app's media browser service and shows the tree it serves. */
    private void connectCar() throws Exception {
        ResolveInfo found = app.getPackageManager().resolveService(new Intent("android.media.browse.MediaBrowserService").setPackage(app.getPackageName()), 0);
        String carPackage = "com.android.car.media";
        // The car's package, here in the app's process (a binder call in one process carries its uid).
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName(), carPackage);
        Context carContext = new android.content.ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return carPackage;
            }
        };
        boolean[] answered = {false};
        car = new MediaBrowserCompat(carContext, new ComponentName(app, found.serviceInfo.name), new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                answered[0] = true;
            }

            @Override
            public void onConnectionFailed() {
                answered[0] = true;
            }
        }, null);
        car.connect();
        await(() -> answered[0]);
        if (!car.isConnected()) throw new IllegalStateException("the app's media browser service refused the car");
        notes.add("car: " + car.getRoot());
        browse(car.getRoot(), "  ", 0);
    }

    /** The car's list under this parent, with its folders' lists (two levels down). */
    private void browse(String parent, String indent, int depth) throws Exception {
        List<MediaBrowserCompat.MediaItem> children = new ArrayList<>();
        boolean[] loaded = {false};
        car.subscribe(parent, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> items) {
                children.addAll(items);
                loaded[0] = true;
            }

            @Override
            public void onError(String id) {
                loaded[0] = true;
            }
        });
        await(() -> loaded[0]);
        car.unsubscribe(parent);
        if (children.isEmpty()) notes.add(indent + "(empty)");
        for (MediaBrowserCompat.MediaItem item : children) {
            carItems.put(String.valueOf(item.getDescription().getTitle()), item);
            notes.add(indent + item.getDescription().getTitle() + (item.isPlayable() ? "  (plays)" : ""));
            if (item.isBrowsable() && depth < 1) browse(item.getMediaId(), indent + "  ", depth + 1);
        }
    }

    private MediaControllerCompat.TransportControls carControls() throws Exception {
        if (car == null) throw new IllegalStateException("no car connected (step car connects it)");
        return new MediaControllerCompat(app, car.getSessionToken()).getTransportControls();
    }

    /** Runs the main looper (and the app's threads) until the condition holds, ten seconds at most. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The windows a person sees, the topmost first: the foreground activity's dialogs, sheets and popups, then its own. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (stack.isEmpty()) return windows;
        Activity activity = foreground();
        View decor = activity.getWindow().getDecorView();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root != decor && root.isShown() && owner(root.getContext()) == activity) windows.add(0, root);
        }
        windows.add(decor);
        return windows;
    }

    private static Activity owner(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The shown view with this id name (ID, or ID@TEXT: the one in the row that shows TEXT) in the topmost window that holds one. */
    private View view(String spec) {
        String idName = spec.split("@", 2)[0];
        int own = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        int id = own != 0 ? own : app.getResources().getIdentifier(idName, "id", "android");
        for (View window : windows()) {
            View found = spec.contains("@") ? inRow(window, id, spec.substring(idName.length() + 1)) : find(window, v -> v.getId() == id);
            if (found != null) return found;
        }
        throw new IllegalArgumentException("no shown view " + spec + " on " + foreground().getClass().getName());
    }

    /** The view with this id inside the nearest ancestor (a list's row) of a view that shows the text, that holds one; null unless shown. */
    private static View inRow(View window, int id, String text) {
        View shows = find(window, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        for (Object row = shows; row instanceof View; row = ((View) row).getParent()) {
            View found = ((View) row).findViewById(id);
            if (found != null) return found.isShown() ? found : null;
        }
        return null;
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A finger's tap on the middle of the shown part of the view whose text or description is this text, in the
     * topmost window that holds one; a dialog or popup takes the touches meant for the windows under it.
     */
    private void tap(String text) {
        for (View window : windows()) {
            java.util.function.Predicate<View> named = v -> {
                CharSequence description = v.getContentDescription();
                return (v instanceof TextView && text.contentEquals(((TextView) v).getText())) || (description != null && text.contentEquals(description));
            };
            // The one a person sees: not drawn over (e.g. the page's row under a panel showing the same title).
            View found = find(window, v -> named.test(v) && reachable(window, v));
            if (found == null) found = find(window, named);
            Rect shown = new Rect();
            if (found == null) found = composed(window, text, shown); // a Compose control: the bounds of its node
            if (found == null && (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0
                    && window != foreground().getWindow().getDecorView()) {
                throw new IllegalStateException("a dialog or popup over the screen holds no \"" + text + "\" (tap one of its own, or back)");
            }
            if (found == null) continue;
            if (shown.isEmpty() && !found.getGlobalVisibleRect(shown)) throw new IllegalStateException("\"" + text + "\" is off the screen");
            float x = shown.exactCenterX(), y = shown.exactCenterY(); // in the window
            View hit = hit(window, (int) x, (int) y);
            if (hit != null && !within(hit, found) && !within(found, hit)) {
                notes.add("(tap:" + text + " landed on " + hit.getClass().getSimpleName()
                        + (hit.getId() > 0 ? " " + app.getResources().getResourceEntryName(hit.getId()) : "") + ", drawn over it)");
            }
            long down = SystemClock.uptimeMillis();
            touch(window, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            touch(window, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            return;
        }
        throw new IllegalArgumentException("no shown view reads \"" + text + "\" on " + foreground().getClass().getName());
    }

    /**
     * The Compose view in the window that shows a node (its semantics, merged as a control's) whose text or description
     * is this text, with the node's bounds in the window; null for none.
     */
    private static View composed(View window, String text, Rect bounds) {
        SemanticsNode[] node = {null};
        View root = find(window, v -> v instanceof RootForTest && (node[0] = node(((RootForTest) v).getSemanticsOwner().getRootSemanticsNode(), text)) != null);
        if (root == null) return null;
        androidx.compose.ui.geometry.Rect at = node[0].getBoundsInWindow();
        bounds.set((int) at.getLeft(), (int) at.getTop(), (int) at.getRight(), (int) at.getBottom());
        if (bounds.isEmpty()) throw new IllegalStateException("\"" + text + "\" is off the screen");
        return root;
    }

    @SuppressWarnings("unchecked")
    private static SemanticsNode node(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        for (SemanticsPropertyKey<?> key : List.of(SemanticsProperties.INSTANCE.getText(), SemanticsProperties.INSTANCE.getContentDescription())) {
            for (Object shown : config.contains(key) ? (List<Object>) config.get(key) : List.of()) {
                if (text.equals(shown.toString())) return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = node(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts a Compose view shows (its semantics nodes' texts), in their order. */
    @SuppressWarnings("unchecked")
    private static void composeTexts(SemanticsNode node, List<String> texts) {
        SemanticsConfiguration config = node.getConfig();
        for (SemanticsPropertyKey<?> key : List.of(SemanticsProperties.INSTANCE.getText(), SemanticsProperties.INSTANCE.getEditableText())) {
            if (!config.contains(key)) continue;
            Object value = config.get(key);
            for (Object shown : value instanceof List ? (List<Object>) value : List.of(value)) {
                if (shown.toString().length() > 0) texts.add(shown.toString().replace('\n', ' '));
            }
        }
        for (SemanticsNode child : node.getChildren()) composeTexts(child, texts);
    }

    /**
     * A finger's drag (ID[@X,Y]=DX,DY[,hold]): down on the middle of the shown view with that id (or X,Y dp from its top
     * left corner), a long press first with ",hold", moves by DX,DY dp a few dp a frame, and up.
     */
    private void drag(String spec) {
        String[] parts = spec.split("=", 2);
        String[] by = parts[1].split(","), at = parts[0].split("@", 2);
        View found = view(at[0]);
        View window = found.getRootView();
        Rect shown = new Rect();
        if (!found.getGlobalVisibleRect(shown)) throw new IllegalStateException(at[0] + " is off the screen");
        float density = app.getResources().getDisplayMetrics().density;
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        if (at.length > 1) {
            int[] corner = new int[2];
            found.getLocationInWindow(corner);
            x = corner[0] + Float.parseFloat(at[1].split(",")[0]) * density;
            y = corner[1] + Float.parseFloat(at[1].split(",")[1]) * density;
        }
        float dx = Float.parseFloat(by[0]) * density, dy = Float.parseFloat(by[1]) * density;
        long down = SystemClock.uptimeMillis();
        touch(window, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The press is held frame by frame: a jump of the clock would hold the screen's pending frame, and the press's checks that wait for it, till the end.
        for (int held = 0; by.length > 2 && held < ViewConfiguration.getLongPressTimeout() + 100; held += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        int moves = (int) Math.max(20, Math.max(Math.abs(dx), Math.abs(dy)) / (3 * density)); // a finger's few dp a frame
        for (int i = 1; i <= moves; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(window, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / moves, y + dy * i / moves, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        touch(window, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The innermost shown view drawn at the point (children drawn later lie over earlier ones). */
    private static View hit(View view, int x, int y) {
        Rect rect = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View inner = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (inner != null) return inner;
            }
        }
        return view;
    }

    /** Whether a finger on the middle of the view's shown part reaches it: no other view is drawn over it there. */
    private static boolean reachable(View window, View view) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) return false;
        View hit = hit(window, (int) shown.exactCenterX(), (int) shown.exactCenterY());
        return hit == null || within(hit, view) || within(view, hit);
    }

    private static boolean within(View view, View ancestor) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) return true;
        }
        return false;
    }

    private static void touch(View window, MotionEvent event) {
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Runs the main looper for two seconds, opens the activities that were started, drops the ones that finished. */
    private void settle() throws Throwable {
        // The clock moves on as it does on a device (the launcher opens its next screen 100 ms on).
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50); // the app's background threads run in real time
            if (uncaught != null) throw uncaught;
            // The activities started meanwhile, in the order they were asked for (Robolectric hands the latest first):
            // startActivities' home, then the screen over it.
            LinkedList<Intent> started = new LinkedList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.addFirst(next);
            for (Intent next : started) start(next);
            if (!started.isEmpty()) continue;
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) runStarted(service);
            // A started service that stopped itself for its latest start is destroyed, as the system does.
            for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> service : new ArrayList<>(startedServices.keySet())) {
                org.robolectric.shadows.ShadowService shadow = shadowOf(service.get());
                if (shadow.isStoppedBySelf() && shadow.getStopSelfId() == startedServices.get(service)) {
                    startedServices.remove(service);
                    service.destroy();
                }
            }
            for (Screen screen : new ArrayList<>(stack)) {
                if (screen.get().isFinishing()) remove(screen, true);
            }
        }
    }

    private Activity foreground() {
        if (acting != null) return acting;
        if (stack.isEmpty()) throw new IllegalStateException("no screen in the foreground");
        return stack.getFirst().get();
    }

    private void report(int n, String step) throws Exception {
        out.println("== " + n + " " + step);
        for (String note : notes) out.println(note);
        notes.clear();
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (Toast toast : shown.subList(Math.min(toasts, shown.size()), shown.size())) {
            Object text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            out.println("toast: " + (text != null ? text : toast.getView() != null ? String.join(" | ", texts(toast.getView())) : ""));
        }
        toasts = shown.size();
        reportSystem();
        ShadowActivity.PermissionsRequest asked = permissionRequest();
        if (asked != null) out.println("system dialog: allow " + String.join(", ", asked.requestedPermissions) + "? (grant / deny)");
        if (stack.isEmpty()) {
            out.println("(no screen)");
            return;
        }
        Activity activity = foreground();
        out.println("screen: " + activity.getClass().getName());
        List<View> windows = windows();
        for (View window : windows) {
            if (window == activity.getWindow().getDecorView()) continue;
            int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
            out.println(type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? "popup:" : "dialog:");
            for (String text : texts(window)) out.println("    " + text);
            webPages(window);
        }
        if (windows.size() > 1) out.println("under it:");
        for (String text : texts(activity.getWindow().getDecorView())) out.println("  " + text);
        webPages(activity.getWindow().getDecorView());
        out.println("picture: " + picture("step-" + n, windows).getPath());
    }

    /** The page each shown WebView loaded, as a phone's renderer shows it (the host's draws none): address, title, text. */
    private void webPages(View view) {
        if (!view.isShown()) return;
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            if (url != null) out.println("web page: " + url + " | " + page(url, (WebView) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) webPages(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Fills the form of the page the shown web view loaded with these fields (NAME=VALUE joined by &) and submits it as its
     * button does: a redirect goes to the web view's client (shouldOverrideUrlLoading) and, unless it takes it, is loaded;
     * another answer is the page shown next (noted).
     */
    private void submitForm(String fields) throws Exception {
        WebView web = (WebView) find(foreground().getWindow().getDecorView(), v -> v instanceof WebView);
        if (web == null || shadowOf(web).getLastLoadedUrl() == null) throw new IllegalStateException("no web page is shown");
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        String html;
        try (InputStream in = page.openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher form = Pattern.compile("(?is)<form[^>]*action=\"([^\"]*)\"").matcher(html);
        if (!form.find()) throw new IllegalStateException("the shown page has no form: " + page);
        StringBuilder body = new StringBuilder();
        for (String pair : fields.split("&")) {
            String[] parts = pair.split("=", 2);
            body.append(body.length() > 0 ? "&" : "").append(java.net.URLEncoder.encode(parts[0], StandardCharsets.UTF_8)).append('=')
                    .append(java.net.URLEncoder.encode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
        }
        URL action = new URL(page, form.group(1));
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) action.openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String location = post.getHeaderField("Location");
        if (post.getResponseCode() / 100 == 3 && location != null) {
            String next = new URL(action, location).toString();
            if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next)) web.loadUrl(next);
        } else {
            try (InputStream in = post.getResponseCode() < 400 ? post.getInputStream() : post.getErrorStream()) {
                notes.add("(web page answered: " + action + " | " + text(new String(in.readAllBytes(), StandardCharsets.UTF_8)) + ")");
            }
        }
    }

    private String page(String url, WebView web) {
        String html;
        try (InputStream in = url.startsWith("file:///android_asset/") ? app.getAssets().open(url.substring(22)) : new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "(not loaded: " + e + ")";
        }
        // A script shows what it asks the app's JavaScript interfaces for (NAME.METHOD(), e.g. bridge.getDesc()) in its place.
        Matcher script = Pattern.compile("(?s)<script>(.*?)</script>").matcher(html);
        StringBuffer shown = new StringBuffer();
        while (script.find()) {
            StringBuilder answers = new StringBuilder();
            for (Matcher call = Pattern.compile("(\\w+)\\.(\\w+)\\(\\)").matcher(script.group(1)); call.find(); ) {
                Object bridge = shadowOf(web).getJavascriptInterface(call.group(1));
                if (bridge != null) answers.append((Object) ReflectionHelpers.callInstanceMethod(bridge, call.group(2)));
            }
            script.appendReplacement(shown, Matcher.quoteReplacement(answers.toString()));
        }
        html = script.appendTail(shown).toString();
        return text(html);
    }

    /** A page's title and text. */
    private static String text(String html) {
        Matcher title = Pattern.compile("(?s)<title>(.*?)</title>").matcher(html);
        String text = html.replaceAll("(?s)<head>.*?</head>|<[^>]+>", " ").replaceAll("\\s+", " ").trim();
        return (title.find() ? title.group(1).trim() : "") + " | " + text;
    }

    /** The screen as a person sees it: the activity's window, then each window over it where the system puts it. */
    private File picture(String name, List<View> windows) throws Exception {
        View decor = windows.get(windows.size() - 1);
        int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            if (window.getWidth() <= 0 || window.getHeight() <= 0) continue;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (window != decor && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(params.gravity == 0 ? Gravity.TOP | Gravity.START : params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, width, height), window == decor ? 0 : params.x, window == decor ? 0 : params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File(dir, name + ".png");
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        return png;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        texts(view, texts);
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) { // a text drawn out of sight (clipped away) is not seen
            TextView text = (TextView) view;
            CharSequence value = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (value != null && value.length() > 0) texts.add(value.toString().replace('\n', ' '));
        }
        if (view instanceof RootForTest) composeTexts(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), texts);
        }
    }

    /**
     * The back key that no callback of the activity takes: as on a phone (Activity.onBackPressed, then
     * finishAfterTransition), the activity's own finish() runs, overrides included (Robolectric's went round them).
     */
    @Implements(Activity.class)
    public static class BackKey extends ShadowActivity {
        @RealObject private Activity activity;

        @Implementation
        @Override
        protected void onBackPressed() {
            activity.finish();
        }
    }

    /**
     * The system's activity manager: an activity of the app's own code that the manifest doesn't declare is refused
     * (ActivityNotFoundException, in the app's call), and the activity that asks for a result is noted.
     */
    @Implements(Instrumentation.class)
    public static class Phone extends ShadowInstrumentation {
        static final Map<Intent, Activity> forResult = Collections.synchronizedMap(new IdentityHashMap<>());

        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                Intent intent, int requestCode, Bundle options) {
            asked(who, intent, requestCode);
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                Intent intent, int requestCode, Bundle options) {
            asked(who, intent, requestCode);
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        /** A service the manifest doesn't declare can't be bound: bindService answers false and nothing connects. */
        @Override
        protected boolean bindService(Intent intent, int flags, java.util.concurrent.Executor executor, android.content.ServiceConnection connection) {
            return declared(intent) && super.bindService(intent, flags, executor, connection);
        }

        @Override
        protected boolean bindService(Intent intent, android.content.ServiceConnection connection, int flags) {
            return declared(intent) && super.bindService(intent, connection, flags);
        }

        private static boolean declared(Intent intent) {
            return RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0) != null;
        }

        private static void asked(Context who, Intent intent, int requestCode) {
            refuseUndeclared(intent);
            if (requestCode >= 0 && who instanceof Activity) forResult.put(intent, (Activity) who);
        }

        static void refuseUndeclared(Intent intent) {
            Application app = RuntimeEnvironment.getApplication();
            ComponentName component = intent.getComponent();
            if (component == null || !component.getPackageName().equals(app.getPackageName())) return;
            String name = component.getClassName();
            if (!name.startsWith(app.getPackageName() + ".") && !name.startsWith("unnamed.")) return; // a library's: its own manifest declares it
            try {
                app.getPackageManager().getActivityInfo(component, 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new ActivityNotFoundException("Unable to find explicit activity class " + component.toShortString()
                        + "; have you declared this activity in your AndroidManifest.xml?");
            }
        }
    }

    /**
     * The system's broadcasts: a sent intent reaches the receivers as it was when sent, through a parcel (Robolectric
     * handed them the sender's own object, which the publish service rewrites for its next state before they run).
     */
    @Implements(className = org.robolectric.shadows.ShadowContextImpl.CLASS_NAME)
    public static class Broadcasts extends org.robolectric.shadows.ShadowContextImpl {
        @Implementation
        @Override
        protected void sendBroadcast(Intent intent) {
            super.sendBroadcast(crossed(intent));
        }
    }

    /** The system picker's documents: a picked file as the content the app opens and queries. */
    public static class PickedFiles extends ContentProvider {
        static final String AUTHORITY = "com.android.externalstorage.documents";

        static Uri uri(File file) {
            return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("document").appendPath(file.getPath()).build();
        }

        private static File file(Uri uri) {
            return new File(uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = file(uri);
            String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                if (columns[i].equals(OpenableColumns.DISPLAY_NAME)) row[i] = file.getName();
                if (columns[i].equals(OpenableColumns.SIZE)) row[i] = file.length();
                if (columns[i].equals(MediaStore.MediaColumns.MIME_TYPE)) row[i] = getType(uri);
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return URLConnection.guessContentTypeFromName(file(uri).getName());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
