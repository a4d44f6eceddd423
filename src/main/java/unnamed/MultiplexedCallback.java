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
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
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
        implements Deferred.DeferredHandler,
                OnSuccessListener,
                EmitterSource,
                androidx.core.view.OnApplyWindowInsetsListener,
                ValueTransformer,
                com.google.android.gms.tasks.Continuation,
                InstanceFactory,
                ConsumerCallback,
                InstanceSupplier,
                SplashScreen.KeepOnScreenCondition,
                com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
                ActivityResultHandler,
                Action1,
                ResultCallback6 {
    public final Object target;
    public final int type;

    public MultiplexedCallback(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept2(final PlaybackEvent event) {
        ProgrammaticContextualTriggerFlowableModule.b((ProgrammaticContextualTriggerFlowableModule) target, event);
    }

    @Override
    public void accept(final Object o) {
        FirebaseInAppMessaging.a((FirebaseInAppMessaging) target, (TriggeredInAppMessage) o);
    }

    @Override
    public Object apply(final Object o) {
        return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) o);
    }

    @Override
    public Object create() {
        switch (this.type) {
            case 7:
                final Constructor<Object> c = (Constructor<Object>) target;
                try {
                    return c.newInstance((Object[]) null);
                } catch (final InstantiationException cause) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(c) + "' with no args", cause);
                } catch (final InvocationTargetException ex) {
                    ErrorReporter.report("Failed to invoke constructor '" + ReflectionHelper.constructorToString(c) + "' with no args", ex.getCause());
                    return null;
                } catch (final IllegalAccessException ex2) {
                    final ReflectionAccessor accessor = ReflectionHelper.accessor;
                    ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", ex2);
                    return null;
                }
            default:
                final Class<?> rawType = (Class<?>) target;
                try {
                    return InstanceAllocator.INSTANCE.newInstance(rawType);
                } catch (final Exception rootCause) {
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", rootCause);
                }
        }
    }

    public RequestRecord send(final FragmentForYouBinding httpRequest) throws IOException {
        final UploadBackend backend = (UploadBackend) target;
        final URL url = (URL) httpRequest.url;
        final String prefix = "TRuntime.";
        final String logTag = prefix.concat("CctTransportBackend");
        if (Log.isLoggable(logTag, 4)) {
            Log.i(logTag, String.format("Making request to: %s", new Object[] { url }));
        }
        final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(130000);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        final String apiKey = (String) httpRequest.apiKey;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Write the gzip-compressed request body; failures here map to 500 or 400 results
        try (final OutputStream outputStream = httpURLConnection.getOutputStream();
                final GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            backend.encoder.encode((LogBatchRequest) httpRequest.request, new BufferedWriter(new OutputStreamWriter(gzipStream)));
        } catch (final ConnectException | UnknownHostException e) {
            com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new RequestRecord(500, (URL) null, 0L);
        } catch (final EncodingException | IOException e) {
            com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new RequestRecord(400, (URL) null, 0L);
        }
        final int responseCode = httpURLConnection.getResponseCode();
        final Integer value = responseCode;
        final String statusTag = prefix.concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", new Object[] { value }));
        }
        com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            final String headerField = httpURLConnection.getHeaderField("Location");
            return new RequestRecord(responseCode, new URL(headerField), 0L);
        }
        if (responseCode != 200) {
            return new RequestRecord(responseCode, (URL) null, 0L);
        }
        try (final InputStream inputStream = httpURLConnection.getInputStream();
                final InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(inputStream)
                        : inputStream) {
            return new RequestRecord(responseCode, (URL) null, UploadResponse.fromReader(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis);
        }
    }

    @Override
    public void call(final Object o) {
        switch (this.type) {
            default: {
                ((PlaybackSyncTask) target).invoke(o);
                break;
            }
            case 25: {
                final ContextFolder folder = (ContextFolder) target;
                Logger4.error(SharedUtils.concatWithThrowable("error: ", (Throwable) o));
                folder.invoke(EmptyListHolder.INSTANCE, EmptyValueHolder.INSTANCE);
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
    public Object get() {
        final com.bumptech.glide.Glide glide = (com.bumptech.glide.Glide) target;
        return new GlideWrapper(glide);
    }

    @Override
    public void handle(final Provider provider) {
        switch (this.type) {
            case 22: {
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) target, provider);
                break;
            }
            case 9: {
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, provider);
                break;
            }
            case 1: {
                AndroidAuthTokenProvider.d((AndroidAuthTokenProvider) target, provider);
                break;
            }
            case 0: {
                AndroidAppCheckTokenProvider.b((AndroidAppCheckTokenProvider) target, provider);
                break;
            }
            default: {
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) target, provider);
                break;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        final BaseActivity baseActivity = (BaseActivity) target;
        final boolean visible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        baseActivity.getBaseViewModel().imeVisible.setValue(visible);
        final int bottom = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        final Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        baseActivity.onSystemUiChanged(bottom, insets.bottom, visible);
        final StringBuilder sb = new StringBuilder("is keyboard visible: ");
        sb.append(visible);
        sb.append(", systemBars.bottom = ");
        sb.append(insets.bottom);
        sb.append(", keyBoardHeight = ");
        sb.append(bottom);
        Logger4.debug(sb.toString());
        return windowInsetsCompat;
    }

    @Override
    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
        final PodcastForYouActivity podcastForYouActivity = (PodcastForYouActivity) target;
        final BaseQuickAdapter currentAdapter = podcastForYouActivity.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        final Object item = currentAdapter.getItem(position);
        if (item != null) {
            final Podcast podcast = (Podcast) item;
            if (podcastForYouActivity.getViewModel().getPendingItems().contains(podcast)) {
                podcastForYouActivity.getViewModel().getPendingItems().remove(podcast);
            }
            else {
                podcastForYouActivity.getViewModel().getPendingItems().add(podcast);
            }
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(final Object o) {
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
        return launcherActivity.launchData == null || Intrinsics.areEqual(((RemoteConfigViewModel) launcherActivity.remoteConfigViewModel.getValue()).fetchingStateView.getValue(), Boolean.FALSE);
    }

    @Override
    public Object then(final Task task) {
        return CrashlyticsWorker.d((Runnable) target, task);
    }

    @Override
    public Object callForResult(final Object o) {
        switch (this.type) {
            default: {
                return (HashMap) ((Function1) target).invoke(o);
            }
            case 23: {
                return (TransformResult) ((PlaybackSyncTask) target).invoke(o);
            }
            case 19: {
                return (CommonBean) ((TaskFunction) target).invoke(o);
            }
        }
    }
}
