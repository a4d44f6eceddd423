package com.elrinix.app.podcast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.elrinix.app.podcast.model.TokenInfo;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import podcastserver.PodcastServer;
import unnamed.TokenStorage;

/**
 * The start command: runs the app in Robolectric, its host (see README "Start"), which does a phone's part: online,
 * the manifest's providers made at start, its services bound when the app binds them, the media session relayed to
 * its controllers.
 * -Dstart.launch: launcher (default) | an activity class | intent:ACTION[:DATA] | service:CLASS | broadcast:ACTION
 * -Dstart.steps: space-separated steps: click:ID, type:ID=TEXT, back, wait:MS.
 * -Dstart.login=EMAIL:PASSWORD: log in on the server stand-in first; the app keeps the login it issued.
 * After the launch and each step it prints the foreground screen and its visible texts to
 * target/start/report.txt and saves target/start/step-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {SessionService.class, SessionController.class})
public class Start {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    private PrintStream out;
    private File dir;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The system binds the app's own services: each bindService creates the declared service and hands the
        // connection the binder its onBind returns.
        System.setProperty("robolectric.bindRealServices", "true");
        // The system makes the manifest's providers as the process starts (androidx.startup: the process lifecycle).
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Device.online();
        // Frames come as the clock moves (every 16 ms), not at once: the launcher's splash asks for a
        // new frame until its next screen starts.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        PodcastServer.start(); // the app's base URL, client key and secret point at it
        devicehost.Microphone.install(); // the recorder hears the stand-in microphone
        String login = System.getProperty("start.login", "").trim();
        if (!login.isEmpty()) logIn(login);
        dir = new File("target/start");
        dir.mkdirs();
        out = new PrintStream(new FileOutputStream(new File(dir, "report.txt")), true, "UTF-8");
        launch(System.getProperty("start.launch", "launcher"));
        settle();
        report(0, "launch");
        String steps = System.getProperty("start.steps", "").trim();
        int n = 0;
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            apply(step);
            settle();
            report(++n, step);
        }
        out.close();
    }

    /** users/login on the server stand-in with the client's key and secret; the token goes where the app keeps it. */
    private void logIn(String login) throws Exception {
        String[] parts = login.split(":", 2);
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(PodcastServer.BASE_URL) + "users/login").openConnection();
        String client = System.getProperty(PodcastServer.CLIENT_KEY) + ":" + System.getProperty(PodcastServer.CLIENT_SECRET);
        http.setRequestProperty("Authorization", "Basic " + Base64.getUrlEncoder().encodeToString(client.getBytes(StandardCharsets.UTF_8)));
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream body = http.getOutputStream()) {
            body.write(("email=" + URLEncoder.encode(parts[0], "UTF-8") + "&password=" + URLEncoder.encode(parts.length > 1 ? parts[1] : "", "UTF-8")
                    + "&scope=mobile_app").getBytes(StandardCharsets.UTF_8));
        }
        TokenInfo token = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), TokenInfo.class);
        if (token == null || token.getAccess_token() == null) throw new IllegalArgumentException("login refused for " + parts[0]);
        TokenStorage.saveToken(token, app, false);
    }

    private void launch(String target) throws Exception {
        if (target.equals("launcher")) {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            start(intent);
        } else if (target.startsWith("intent:")) {
            String[] parts = target.substring(7).split(":", 2);
            Intent intent = new Intent(parts[0]).setPackage(app.getPackageName());
            if (parts.length > 1) intent.setData(Uri.parse(parts[1]));
            start(intent);
        } else if (target.startsWith("service:")) {
            Class<?> type = Class.forName(target.substring(8));
            Robolectric.buildService(type.asSubclass(android.app.Service.class), new Intent(app, type)).create().startCommand(0, 1);
        } else if (target.startsWith("broadcast:")) {
            app.sendBroadcast(new Intent(target.substring(10)).setPackage(app.getPackageName()));
        } else {
            start(new Intent(app, Class.forName(target)));
        }
    }

    private void start(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty() && !app.getPackageName().equals(intent.getPackage()) && out != null) {
                out.println("(a system screen was asked for: " + intent.getAction() + ")"); // e.g. the permission dialog
                return;
            }
            if (found.isEmpty()) throw new IllegalArgumentException("no activity for " + intent);
            intent.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private void apply(String step) {
        Activity activity = foreground();
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(step.substring(5))));
        } else if (step.startsWith("click:")) {
            view(activity, step.substring(6)).performClick();
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            ((EditText) view(activity, parts[0])).setText(parts.length > 1 ? parts[1] : "");
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName + " on " + activity.getClass().getName());
        return view;
    }

    /** Runs the main looper for two seconds, opens the activities that were started, drops the ones that finished. */
    private void settle() throws Exception {
        // The clock moves on as it does on a device (the launcher opens its next screen 100 ms on).
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50); // the app's background threads run in real time
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
                continue;
            }
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
            }
        }
    }

    private Activity foreground() {
        if (stack.isEmpty()) throw new IllegalStateException("no screen in the foreground");
        return stack.peek().get();
    }

    private void report(int n, String step) throws Exception {
        out.println("== " + n + " " + step);
        if (stack.isEmpty()) {
            out.println("(no screen)");
            return;
        }
        Activity activity = foreground();
        out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        for (String text : texts) out.println("  " + text);
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, "step-" + n + ".png");
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        out.println("picture: " + png.getPath());
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence value = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (value != null && value.length() > 0) texts.add(value.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), texts);
        }
    }
}
