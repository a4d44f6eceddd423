package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;
import rx.functions.Action1;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.cast.CastPlayer;
import androidx.media3.cast.SessionAvailabilityListener;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.elrinix.app.podcast.model.TokenInfo;

import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class StreamWrapper implements ViewFactory,
        ValueObserver, SessionAvailabilityListener,
        InsetsProcessor, hg0, OnSuccessListener, OnFailureListener,
        OnCanceledListener, i61, Transformer, lu1, yq0,
        DataEncoder, RtmChannelListener, ObserverCallback {
    public final int type;
    public Object delegate = null;
    public static StreamWrapper instance = null;
    public static volatile StreamWrapper volatileInstance = null;

    public StreamWrapper(Object object, int type) {
        this.type = type;
        this.delegate = object;
    }

    public StreamWrapper(HomeBinding homeBinding) {
        this.type = 1;
        var context = (Context) homeBinding.a;
        var keysetName = (String) homeBinding.b;
        var prefFileName = (String) homeBinding.c;
        if (keysetName == null) {
            ErrorReporter.l("keysetName cannot be null");
            throw null;
        }
        Context context2 = context.getApplicationContext();
        if (prefFileName == null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context2);
            preferences.edit();
        } else {
            SharedPreferences preferences = context2.getSharedPreferences(prefFileName, 0);
            preferences.edit();
        }
        delegate = (StreamWrapper) homeBinding.k;
    }

    public StreamWrapper(PrimitiveKeyManager keyManager, Class cls) {
        type = 25;
        if (keyManager.factories.keySet().contains(cls) || Void.class.equals(cls)) {
            delegate = keyManager;
        } else {
            ErrorReporter.l(StringUtils2.m("Given internalKeyMananger ", keyManager.toString(), " does not support primitive class ", cls.getName()));
            throw null;
        }
    }

    public StreamWrapper(InputStream inputStream, yu2 arrayPool) {
        type = 23;
        MarkableInputStream markableInputStream = new MarkableInputStream(inputStream, arrayPool);
        delegate = markableInputStream;
        markableInputStream.mark(5242880);
    }

    public StreamWrapper(xc0 output) {
        type = 11;
        x82.a(output, "output");
        this.delegate = output;
        output.a = this;
    }

    public StreamWrapper(uc0 output) {
        type = 12;
        Charset charset = y82.a;
        delegate = output;
        output.a = this;
    }

    public static synchronized StreamWrapper getInstance() {
        if (instance == null) {
            instance = new StreamWrapper(0);
        }
        return instance;
    }

    public static StreamWrapper getSharedInstance() {
        if (volatileInstance == null) {
            synchronized (factoryLock) {
                if (volatileInstance == null) {
                    volatileInstance = new StreamWrapper(2);
                }
            }
        }

        var result = volatileInstance;
        dv2.o(result);
        return result;
    }

    @Override
    public void close() {
        ((MarkableInputStream) delegate).c();
    }

    @Override
    public DecodedResource apply3(DecodedResource resource, DecodeOptions options) {
        var resources = (Resources) delegate;
        if (resource == null) {
            return null;
        }
        return new yx(resources, resource);
    }

    public List discoverComponents(Object o) {
        var context = (Context) o;
        var cls = (Class) this.delegate;
        BaseBundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, cls), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", cls + " has no service info.");
                } else {
                    bundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            return Collections.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList();
        for (String str : bundle.keySet()) {
            if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(str)) && str.startsWith("com.google.firebase.components:")) {
                arrayList.add(str.substring(31));
            }
        }
        return arrayList;
    }

    @Override
    public Object apply(Object obj) {
        var list = (List) obj;
        Collections.sort(list, (SortComparator) this.delegate);
        return list;
    }

    @Override
    public Object resetBuffer() {
        var stream = (MarkableInputStream) this.delegate;
        stream.reset();
        return stream;
    }

    @Override
    public r64 build() {
        var builder = (r64) this.delegate;
        return builder != null ? builder : new r64();
    }

    public void addKey(me2 keySet) throws GeneralSecurityException {
        synchronized (this) {
            we2 newKeyEntry;

            synchronized (this) {
                var keyData = p24.d(keySet);
                wh3 outputPrefixType = keySet.x();
                newKeyEntry = newKeyEntry(keyData, outputPrefixType);
            }

            var builder = (ue2) this.delegate;
            builder.d();
            ((xe2) builder.b).w(newKeyEntry);
        }
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        return bindServiceTracked(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public we2 newKeyEntry(ee2 keyData, wh3 outputPrefixType) throws GeneralSecurityException {
        synchronized (this) {
            int i;

            synchronized (this) {
                // Draw random ids until one is not used by any key yet.
                for (i = e75.a(); hasKeyId(i); i = e75.a()) ;
            }

            if (outputPrefixType == wh3.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException("unknown output prefix type");
            }

            var builder = we2.B();
            builder.d();
            ((we2) builder.b).C(keyData);
            builder.d();
            ((we2) builder.b).D(i);
            builder.d();
            ((we2) builder.b).F();
            builder.d();
            ((we2) builder.b).E(outputPrefixType);
            return (we2) builder.a();
        }
    }

    @Override
    public void encode(Object o, Writer writer) throws IOException {
        JsonDataEncoderBuilder builder = ((JsonDataEncoderBuilder) this.delegate);
        wc2 encoderContext = new wc2(writer, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
        encoderContext.b(o, false);
        encoderContext.c();
        encoderContext.c.flush();
    }

    public ze2 getKeysetHandle() {
        synchronized (this) {
            switch (type) {
                case 1: {
                    return ((StreamWrapper) this.delegate).getKeysetHandle();
                }
                default: {
                    ze2 handle = ze2.a((xe2) ((ue2) this.delegate).a());
                    return handle;
                }
            }
        }
    }

    public boolean hasKeyId(int i) {
        synchronized (this) {
            Iterator<we2> it = Collections.unmodifiableList(((xe2) ((ue2) this.delegate).b).z()).iterator();
            while (it.hasNext()) {
                if (it.next().x() == i) {
                    return true;
                }
            }
            return false;
        }
    }

    public ee2 createKey(x20 serializedKeyFormat) throws GeneralSecurityException {
        PrimitiveKeyManager primitiveKeyManager = (PrimitiveKeyManager) this.delegate;
        try {
            ApiCallback keyFactory = primitiveKeyManager.c();
            g2 keyFormat = keyFactory.j(serializedKeyFormat);
            keyFactory.l(keyFormat);
            g2 key = keyFactory.a(keyFormat);
            var builder = ee2.A();
            String typeUrl = primitiveKeyManager.b();
            builder.d();
            ((ee2) builder.b).C(typeUrl);
            u20 keyValue = key.e();
            builder.d();
            ((ee2) builder.b).D(keyValue);
            de2 materialType = primitiveKeyManager.d();
            builder.d();
            ((ee2) builder.b).B(materialType);
            return (ee2) builder.a();
        } catch (ProtoParseException e) {
            ThrowingCallback.throwGeneralSecurity("Unexpected proto", e);
            return null;
        }
    }

    public void unbind(Context context, ServiceConnection serviceConnection) {
        var map = ((ConcurrentHashMap) this.delegate);
        if (!(serviceConnection instanceof s06) && map.containsKey(serviceConnection)) {
            try {
                ServiceConnection serviceConnection2 = (ServiceConnection) map.get(serviceConnection);

                try {
                    context.unbindService(serviceConnection2);
                } catch (IllegalArgumentException |
                         IllegalStateException | NoSuchElementException ignored) {
                }

                return;
            } finally {
                map.remove(serviceConnection);
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    public boolean bindServiceTracked(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        var map = ((ConcurrentHashMap) this.delegate);
        ComponentName component = intent.getComponent();
        if (component != null) {
            var packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                var appInfo = SharedInstanceHolder.getInstance(context).c(0, packageName);
                boolean isStopped = (appInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0;
                if (isStopped) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (serviceConnection instanceof s06) {
            if (executor == null) {
                executor = null;
            }
            if (executor != null) {
                return context.bindService(intent, i, executor, serviceConnection);
            }
            return context.bindService(intent, serviceConnection, i);
        }
        var previous = (ServiceConnection) map.putIfAbsent(serviceConnection, serviceConnection);
        if (previous != null && serviceConnection != previous) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
        }
        boolean bindService = false;
        try {
            if (executor == null) {
                executor = null;
            }
            if (executor != null) {
                bindService = context.bindService(intent, i, executor, serviceConnection);
            } else {
                bindService = context.bindService(intent, serviceConnection, i);
            }
            return bindService;
        } finally {
            if (!bindService) {
                map.remove(serviceConnection, serviceConnection);
            }
        }
    }

    @Override // com.google.firebase.encoders.DataEncoder
    public String encode(Object o) {
        StringWriter stringWriter = new StringWriter();
        try {
            encode(o, stringWriter);
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    public void writeBytes(int i, x20 bytes) {
        var output = (uc0) this.delegate;
        output.p(i, 2);
        output.q(bytes.size());
        var literal = (u20) bytes;
        output.l(literal.d, literal.h(), literal.size());
    }

    public void writeLengthDelimited(int i, Object obj, MessageSchema2 schema) {
        uc0 output = (uc0) this.delegate;
        var message = (g2) obj;
        output.p(i, 2);
        output.q(message.a(schema));
        schema.writeTo(message, output.a);
    }

    public void writeGroup(int i, Object obj, MessageSchema2 schema) {
        uc0 output = (uc0) this.delegate;
        var message = (g2) obj;
        output.p(i, 3);
        schema.writeTo(message, output.a);
        output.p(i, 4);
    }

    public void writeMessage(int i, Object obj, hd4 schema) throws IOException {
        var output = (xc0) this.delegate;
        var message = (t23) obj;
        output.w(i, 3);
        schema.d(message, output.a);
        output.w(i, 4);
    }

    @Override
    public void onAttributesUpdated(List list) {
        Logger4.d("on channel attributes update: " + list);
        ((LiveRoomManager) this.delegate).handleChannelAttributes(list, true, false);
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onCastSessionAvailable() {
        Logger4.d("on cast session available");
        var audioPlayerController = (AudioPlayerController) this.delegate;
        CastPlayer castPlayer = audioPlayerController.castPlayer;
        if (castPlayer != null) {
            boolean playWhenReady = audioPlayerController.player.getPlayWhenReady();
            audioPlayerController.switchPlayer(castPlayer, playWhenReady);
        }
    }

    @Override
    public void onCastSessionUnavailable() {
        Logger4.d("on cast session unavailable!!!");
        var audioPlayerController = (AudioPlayerController) this.delegate;
        audioPlayerController.switchPlayer(audioPlayerController.getExoPlayer(), false);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        str.getClass();
        context.getClass();
        return attributeSet != null ? ((LayoutInflater.Factory2) delegate).onCreateView(view, str, context, attributeSet) : null;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onError2(String str) {
        Logger4.c("request failed:%s", new Object[]{str});
        ((LoginCallback) this.delegate).onFailure(str);
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onMemberCountUpdated(int i) {
        Logger4.d("on member count updated: %d", i);
        MutableLiveData micCount = ((LiveRoomManager) this.delegate).micCount;
        if (micCount != null) {
            Integer value = (Integer) micCount.getValue();
            if (value != null && value == i) {
                return;
            }
        }
        if (micCount != null) {
            micCount.postValue(i);
        }
    }

    @Override
    public void onMemberJoined(RtmChannelMember member) {
        Set<String> set;
        Logger4.d("one member joined: user id = " + (member != null ? member.getUserId() : null));
        var roomManager = (LiveRoomManager) this.delegate;
        set = roomManager.syncedUserIds;
        MutableLiveData toast = roomManager.toastMessage;
        if (toast != null) {
            Integer value = (Integer) toast.getValue();
            toast.postValue(value != null ? value + 1 : null);
        }
        if (member != null) {
            String userId = member.getUserId();
            if (userId != null && set != null && !set.contains(userId) && set != null) {
                set.add(userId);
            }
        }
    }

    @Override
    public void onMemberLeft(RtmChannelMember member) {
        Set<String> set;
        Logger4.d("one member left: user id = " + (member != null ? member.getUserId() : null));
        var roomManager = (LiveRoomManager) this.delegate;
        MutableLiveData toast = roomManager.toastMessage;
        Integer newCount = null;
        if (toast != null) {
            Integer value = (Integer) toast.getValue();
            if (value != null) {
                newCount = value - 1;
                if (newCount < 0) {
                    newCount = 0;
                }
            }
        }
        set = roomManager.syncedUserIds;
        if (set != null) {
            Collection collection = (Collection) set;
            String userId = member != null ? member.getUserId() : null;
            TypeIntrinsics.asMutableCollection(collection).remove(userId);
        }
        if (toast != null) {
            newCount.getClass();
            toast.postValue(newCount);
        }
    }

    @Override
    public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
        Logger4.d(StringUtils2.m("one msg received: ", message != null ? message.getText() : null, ", ", member != null ? member.getUserId() : null));
        var roomManager = (LiveRoomManager) this.delegate;
        RoomMemberAdapter service = roomManager.service;
        AdsUtil.handleChannelMessage(service, roomManager, message, member);
    }

    @Override
    public void onNext(Object value) {
        switch (type) {
            case 7: {
                ((Action1) this.delegate).call(value);
                break;
            }
            default: {
                var token = ((TokenInfo) value);
                var accessToken = token.getAccess_token();
                LoginCallback callback = (LoginCallback) this.delegate;
                if (accessToken != null) {
                    callback.onSuccess(token);
                } else {
                    callback.onFailure(token.getError());
                }
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public Object getCryptoProviderInstance(String s) {
        var factory = (ProviderFactory4) this.delegate;

        final String[] PROVIDER_ARRAY = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        var arrayList = new ArrayList();
        for (String name : PROVIDER_ARRAY) {
            Provider provider = Security.getProvider(name);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        Provider provider = null;
        Exception exception = null;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            provider = (Provider) it.next();
            try {
                return factory.createEngine(s, provider);
            } catch (Exception e) {
                if (exception == null) {
                    exception = e;
                }
            }
        }
        Object engine = factory.createEngine(s, null);
        return engine;
    }

    public StreamWrapper(int i) {
        type = i;

        switch (i) {
            case 2:
                delegate = new ConcurrentHashMap();
                break;

            case 3: {
                // Use the descriptor-based factory when it is on the classpath.
                q23 messageInfoFactory;
                try {
                    messageInfoFactory = (q23) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception ignored) {
                    messageInfoFactory = defaultInfoFactory;
                }

                var factories = new q23[]{kt1.b, messageInfoFactory};

                vw2 compositeFactory = new vw2();
                compositeFactory.a = factories;
                Charset charset = x82.a;

                delegate = compositeFactory;
                break;
            }
            case 4: {
                r23 messageInfoFactory;
                try {
                    messageInfoFactory = (r23) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception ignored) {
                    messageInfoFactory = fallbackInfoFactory;
                }

                var factories = new r23[]{lt1.b, messageInfoFactory};

                ww2 compositeFactory = new ww2();
                compositeFactory.a = factories;
                Charset charset = y82.a;

                delegate = compositeFactory;
                break;
            }
            case 5:
                delegate = f65.g();
                break;
            case 14:
                delegate = new CountDownLatch(1);
                break;
            case 15:
                TimeUnit.MINUTES.getClass();
                qv4 clock = qv4.h;
                hz3 hz = new hz3(clock);
                delegate = hz;
                break;
            case 28:
                delegate = new ReentrantLock();
                break;
            default:
        }
    }

    public static final lt1 fallbackInfoFactory = new lt1(1);
    public static final kt1 defaultInfoFactory = new kt1(1);
    public static final Object classLock = new Object();
    public static final Object factoryLock = new Object();
    public static final hw3 settingsHolder = new hw3(8);
    public static final RootTelemetryConfiguration telemetryConfig = new RootTelemetryConfiguration(false, 0, false, 0, 0);
}
