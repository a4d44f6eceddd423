/*
 * Adapts one object to many callback interfaces: the int type and the untyped delegate decide
 * which callbacks an instance can serve. Each callback casts delegate to the type it expects, so
 * firing one that does not match the delegate throws ClassCastException. One constructor wraps an
 * InputStream in a markable Glide buffer that close and resetBuffer then use; another builds a
 * map, a one-count latch or a lock from a type code. Task listeners count down a latch, cast
 * availability swaps AudioPlayerController's player, RTM channel events update LiveRoomManager's
 * live data and user-id set, and onNext routes to either an Action1 or a LoginCallback.
 */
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
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.elrinix.app.podcast.live.LivecastService;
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
        OnSuccessListener, OnFailureListener,
        OnCanceledListener, RtmChannelListener, ObserverCallback {
    /**
     * Selects the branch taken in onNext and the delegate built by the int constructor; the stream
     * constructor fixes it at 23.
     */
    public final int type;
    public Object delegate = null;

    /**
     * The caller must pass a delegate whose type matches the callbacks this instance will receive.
     */
    public StreamWrapper(Object object, int type) {
        this.type = type;
        this.delegate = object;
    }

    public StreamWrapper(InputStream inputStream, ArrayPool arrayPool) {
        type = 23;
        RecyclableBufferedInputStream markableInputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        delegate = markableInputStream;
        // Marks the start with a read limit of 5242880 bytes (5 × 1024 × 1024), so resetBuffer can
        // rewind to the beginning as long as no more than that has been read since.
        markableInputStream.mark(5242880);
    }

    /**
     * Only valid on stream-wrapping instances, because the delegate is cast to the buffered stream
     * before release is called.
     */
    public void close() {
        ((RecyclableBufferedInputStream) delegate).release();
    }

    /**
     * Rewinds to the mark set in the constructor and returns the same stream so it can be read
     * again from its start; reset throws IOException if the mark is no longer valid.
     */
    public Object resetBuffer() throws IOException {
        var stream = (RecyclableBufferedInputStream) this.delegate;
        stream.reset();
        return stream;
    }

/**
 * Forwards the whole attribute list to LiveRoomManager with the flags true and false.
 */
@Override
    public void onAttributesUpdated(List list) {
        Logger4.d("on channel attributes update: " + list);
        ((LiveRoomManager) this.delegate).handleChannelAttributes(list, true, false);
    }

    /**
     * onCanceled, onFailure and onSuccess all count down the same latch, so whichever completion
     * arrives first releases a one-count latch, and later calls leave it at zero.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Moves playback to the cast player and keeps the current play-when-ready state; does nothing
     * while castPlayer is null.
     */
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

    /**
     * Returns to the local ExoPlayer with playWhenReady false, so playback does not resume by
     * itself after the cast session ends.
     */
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
        // The getClass calls throw NullPointerException on a null name or context before any
        // inflation.
        str.getClass();
        context.getClass();
        // A null attribute set yields null, which under the Factory2 contract lets the inflater
        // create the view itself.
        return attributeSet != null ? ((LayoutInflater.Factory2) delegate).onCreateView(view, str, context, attributeSet) : null;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onError2(String str) {
        Logger4.e("request failed:%s", new Object[]{str});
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
        // Posts only on change: with 3 stored and i = 3 nothing is posted, while with 3 stored and
        // i = 4 the value 4 is posted; a null LiveData is ignored.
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
            // Increments the stored count, so 4 becomes 5; if nothing is stored yet it posts null
            // rather than 1.
            toast.postValue(value != null ? value + 1 : null);
        }
        if (member != null) {
            String userId = member.getUserId();
            // Adds the joining user's id only when the id and the synced set are both present and
            // the id is not already in the set.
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
                // The decrement is clamped at zero, so 3 becomes 2 and 0 stays 0; a missing stored
                // value leaves newCount null, and null is still posted.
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
            // Removes the leaving user's id; a null member means null is removed.
            TypeIntrinsics.asMutableCollection(collection).remove(userId);
        }
        if (toast != null) {
            toast.postValue(newCount);
        }
    }

    @Override
    public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
        Logger4.d("one msg received: " + (message != null ? message.getText() : null) + ", " + (member != null ? member.getUserId() : null));
        var roomManager = (LiveRoomManager) this.delegate;
        // Message handling is passed to AdsUtil together with the manager and its service.
        AdsUtil.handleChannelMessage(roomManager.service, roomManager, message, member);
    }

    @Override
    public void onNext(Object value) {
        switch (type) {
            // Type 7 hands the value unchanged to the Action1 delegate.
            case 7: {
                ((Action1) this.delegate).call(value);
                break;
            }
            default: {
                var token = ((TokenInfo) value);
                var accessToken = token.getAccess_token();
                LoginCallback callback = (LoginCallback) this.delegate;
                // Any other type expects a TokenInfo: a non-null access token counts as success,
                // and otherwise the token's error is passed to onFailure.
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

public StreamWrapper(int i) {
        type = i;

        // Builds the delegate from the code: 2 gives a ConcurrentHashMap, 14 a latch of count 1
        // for the task listeners, and 28 a ReentrantLock; any other code leaves delegate null.
        switch (i) {
            case 2:
                delegate = new ConcurrentHashMap();
                break;

            case 14:
                delegate = new CountDownLatch(1);
                break;
            case 28:
                delegate = new ReentrantLock();
                break;
            default:
        }
    }

}
