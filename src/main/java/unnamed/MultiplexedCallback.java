/*
 * A single callback object implementing several listener interfaces; each method dispatches on an
 * integer type and on a target whose expected class depends on the interface and the type. create
 * builds instances for Gson, either through a no-arg Constructor (type 7) or through the unsafe
 * allocator given a Class. call and onSuccess forward their argument to a function-like target,
 * and callForResult returns the target's result cast to the expected class. The insets, item-click
 * and splash-screen callbacks ignore type and cast target to a BaseActivity, PodcastForYouActivity
 * or LauncherActivity. A type that does not match the target's class fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.login.LauncherActivity;
import com.elrinix.app.podcast.ui.login.PodcastForYouActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class MultiplexedCallback
        implements OnSuccessListener,
                androidx.core.view.OnApplyWindowInsetsListener,
                InstanceFactory,
                SplashScreen.KeepOnScreenCondition,
                com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
                ActivityResultHandler,
                Action1 {
    /**
     * Receiver of every callback; its runtime class must match what the called interface method
     * and the type expect.
     */
    public final Object target;
    /**
     * Selects the branch in the methods that switch on it; onApplyWindowInsets, onItemClick and
     * shouldKeepOnScreen ignore it.
     */
    public final int type;

    public MultiplexedCallback(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object create() {
        switch (this.type) {
            case 7:
                // Type 7 expects target to be a no-argument Constructor.
                final Constructor<Object> c = (Constructor<Object>) target;
                try {
                    // Passing null as the argument array invokes the constructor with no
                    // arguments.
                    return c.newInstance((Object[]) null);
                } catch (final InstantiationException cause) {
                    // An InstantiationException, for example from an abstract class, is rethrown
                    // as a RuntimeException, while the other two failures are reported and yield
                    // null.
                    throw new RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(c) + "' with no args", cause);
                } catch (final InvocationTargetException ex) {
                    // The exception thrown by the constructor itself is unwrapped with getCause
                    // before it is reported.
                    ErrorReporter.report("Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(c) + "' with no args", ex.getCause());
                    return null;
                } catch (final IllegalAccessException ex2) {
                    ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", ex2);
                    return null;
                }
            default:
                // Every other type expects target to be a Class, which is allocated without
                // running any constructor.
                final Class<?> rawType = (Class<?>) target;
                try {
                    return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(rawType);
                } catch (final Exception rootCause) {
                    // Any allocation failure becomes a RuntimeException that names the class in
                    // its message.
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", rootCause);
                }
        }
    }

    @Override
    public void call(final Object o) {
        // Types 20 and 24 call a Function1, type 25 treats the argument as a Throwable, and every
        // other type calls a PlaybackSyncTask.
        switch (this.type) {
            default: {
                ((PlaybackSyncTask) target).invoke(o);
                break;
            }
            case 25: {
                final ContextFolder folder = (ContextFolder) target;
                // The error is logged, and the target then receives an empty list and an empty map
                // in place of data.
                Logger4.error(SharedUtils.concatWithThrowable("error: ", (Throwable) o));
                folder.invoke(kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.MapsKt.emptyMap());
                break;
            }
            case 24: {
                ((Function1) target).invoke(o);
                break;
            }
            case 20: {
                ((Function1) target).invoke(o);
                break;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        final BaseActivity baseActivity = (BaseActivity) target;
        // Keyboard visibility is published to the base view model before the padding and the
        // activity callback are applied.
        final boolean visible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        baseActivity.getBaseViewModel().imeVisible.setValue(visible);
        final int bottom = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        final Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // The padding matches the system-bar insets, while the keyboard height is passed
        // separately to onSystemUiChanged.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        baseActivity.onSystemUiChanged(bottom, insets.bottom, visible);
        final StringBuilder sb = new StringBuilder("is keyboard visible: ");
        sb.append(visible);
        sb.append(", systemBars.bottom = ");
        sb.append(insets.bottom);
        sb.append(", keyBoardHeight = ");
        sb.append(bottom);
        Logger4.debug(sb.toString());
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override
    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
        final PodcastForYouActivity podcastForYouActivity = (PodcastForYouActivity) target;
        final BaseQuickAdapter currentAdapter = podcastForYouActivity.adapter;
        // A null adapter means the lateinit property was read before it was assigned, so Kotlin's
        // uninitialized-property exception is thrown.
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        final Object item = currentAdapter.getItem(position);
        if (item != null) {
            final Podcast podcast = (Podcast) item;
            // A click toggles membership: a podcast that is already pending is removed, and
            // otherwise it is added.
            if (podcastForYouActivity.getViewModel().getPendingItems().contains(podcast)) {
                podcastForYouActivity.getViewModel().getPendingItems().remove(podcast);
            }
            else {
                podcastForYouActivity.getViewModel().getPendingItems().add(podcast);
            }
            // The whole list is refreshed so that every row reflects the new selection.
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(final Object o) {
        // Types 2 and 16 call a Function1, types 15 and 17 call a FirebaseHistoryLoader, and any
        // other type calls a PlaybackSyncTask.
        switch (this.type) {
            default: {
                ((PlaybackSyncTask) target).invoke(o);
                break;
            }
            case 17: {
                ((FirebaseHistoryLoader) target).invoke(o);
                break;
            }
            case 16: {
                ((Function1) target).invoke(o);
                break;
            }
            case 15: {
                ((FirebaseHistoryLoader) target).invoke(o);
                break;
            }
            case 2: {
                ((Function1) target).invoke(o);
                break;
            }
        }
    }

    @Override
    public boolean shouldKeepOnScreen() {
        final LauncherActivity launcherActivity = (LauncherActivity) target;
        // The splash stays while launchData is null or while fetchingStateView holds FALSE. For
        // example, once launchData is set and the state is TRUE or null, it can dismiss.
        return launcherActivity.launchData == null || Intrinsics.areEqual(launcherActivity.getRemoteConfigViewModel().getValue().fetchingStateView.getValue(), Boolean.FALSE);
    }

    @Override
    public Object callForResult(final Object o) {
        // Type 19 returns a CommonBean from a TaskFunction, type 23 a Pair from a
        // PlaybackSyncTask, and any other type a HashMap from a Function1; a result of another
        // class fails the cast.
        switch (this.type) {
            default: {
                return (HashMap) ((Function1) target).invoke(o);
            }
            case 23: {
                return (kotlin.Pair) ((PlaybackSyncTask) target).invoke(o);
            }
            case 19: {
                return (CommonBean) ((TaskFunction) target).invoke(o);
            }
        }
    }
}
