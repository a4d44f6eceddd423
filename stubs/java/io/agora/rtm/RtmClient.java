// Stand-in for Agora RTM's RtmClient: log-in, channels, attributes and messages relayed between the clients of this process.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RtmClient {
    static final int STATE_DISCONNECTED = 1;
    static final int STATE_CONNECTING = 2;
    static final int STATE_CONNECTED = 3;
    static final int STATE_ABORTED = 5;
    static final int REASON_LOGIN = 1;
    static final int REASON_LOGIN_SUCCESS = 2;
    static final int REASON_LOGOUT = 6;
    static final int REASON_REMOTE_LOGIN = 8;

    static final int ERR_INVALID_ARGUMENT = 1;
    static final int ERR_NOT_LOGGED_IN = 2;
    static final int ERR_NOT_JOINED = 3;
    static final int ERR_PEER_UNREACHABLE = 4;

    // Everything the clients of this process share: who is logged in, and each channel's members and attributes.
    static final Object LOCK = new Object();
    static final Map<String, RtmClient> LOGGED_IN = new HashMap<>();
    static final Map<String, Map<String, RtmChannel>> MEMBERS = new HashMap<>();
    static final Map<String, LinkedHashMap<String, String>> ATTRIBUTES = new HashMap<>();
    static final Map<String, List<RtmAttribute>> USER_ATTRIBUTES = new HashMap<>();
    private static Handler main;

    final String appId;
    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    private String userId;

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("app id is empty");
        }
        return new RtmClient(appId, listener);
    }

    // Callbacks reach the app on the main looper, in the order they were posted.
    static void post(Runnable r) {
        synchronized (LOCK) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    static <T> void succeed(ResultCallback<T> cb, T result) {
        if (cb != null) post(() -> cb.onSuccess(result));
    }

    static void fail(ResultCallback<?> cb, int code) {
        if (cb == null) return;
        String text;
        switch (code) {
            case ERR_INVALID_ARGUMENT: text = "invalid argument"; break;
            case ERR_NOT_LOGGED_IN: text = "not logged in"; break;
            case ERR_NOT_JOINED: text = "not in the channel"; break;
            default: text = "peer unreachable"; break;
        }
        ErrorInfo info = new ErrorInfo(code, text);
        post(() -> cb.onFailure(info));
    }

    static RtmClient loggedIn(String userId) {
        synchronized (LOCK) {
            return userId == null ? null : LOGGED_IN.get(userId);
        }
    }

    String userId() {
        synchronized (LOCK) {
            return userId;
        }
    }

    private void stateChanged(int state, int reason) {
        if (listener != null) post(() -> listener.onConnectionStateChanged(state, reason));
    }

    // A second log-in with the same user id takes over: the earlier client is aborted.
    public void login(String token, String userId, ResultCallback<Void> callback) {
        // The token is never checked in this stub, unlike the real RTM service, which can refuse a
        // log-in whose token is invalid or expired.
        if (userId == null || userId.isEmpty()) {
            fail(callback, ERR_INVALID_ARGUMENT);
            return;
        }
        RtmClient previous;
        synchronized (LOCK) {
            if (this.userId != null) LOGGED_IN.remove(this.userId, this);
            previous = LOGGED_IN.put(userId, this);
            this.userId = userId;
        }
        stateChanged(STATE_CONNECTING, REASON_LOGIN);
        if (previous != null && previous != this) {
            previous.dropChannels();
            synchronized (LOCK) {
                previous.userId = null;
            }
            previous.stateChanged(STATE_ABORTED, REASON_REMOTE_LOGIN);
        }
        succeed(callback, null);
        stateChanged(STATE_CONNECTED, REASON_LOGIN_SUCCESS);
    }

    public void logout(ResultCallback<Void> callback) {
        String me;
        synchronized (LOCK) {
            me = userId;
            if (me != null) LOGGED_IN.remove(me, this);
            if (me != null) USER_ATTRIBUTES.remove(me);
        }
        if (me == null) {
            fail(callback, ERR_NOT_LOGGED_IN);
            return;
        }
        dropChannels();
        synchronized (LOCK) {
            userId = null;
        }
        succeed(callback, null);
        stateChanged(STATE_DISCONNECTED, REASON_LOGOUT);
    }

    // Frees the client: a logged-in client logs out first.
    public void release() {
        if (userId() != null) logout(null);
    }

    private void dropChannels() {
        List<RtmChannel> mine = new ArrayList<>();
        synchronized (LOCK) {
            for (Map<String, RtmChannel> members : MEMBERS.values()) {
                for (RtmChannel ch : members.values()) if (ch.client == this) mine.add(ch);
            }
        }
        for (RtmChannel ch : mine) ch.leave(null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        if (channelId == null || channelId.isEmpty()) return null;
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage(null, null);
    }

    public RtmMessage createMessage(byte[] rawMessage) {
        return new RtmMessage(null, rawMessage);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    // Joined members hear of the change when the options ask for it; they get the channel's full attribute list.
    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes,
                                             ChannelAttributeOptions options, ResultCallback<Void> callback) {
        if (channelId == null || attributes == null) {
            fail(callback, ERR_INVALID_ARGUMENT);
            return;
        }
        if (userId() == null) {
            fail(callback, ERR_NOT_LOGGED_IN);
            return;
        }
        List<RtmChannelAttribute> all;
        List<RtmChannel> members;
        synchronized (LOCK) {
            LinkedHashMap<String, String> map = ATTRIBUTES.computeIfAbsent(channelId, k -> new LinkedHashMap<>());
            for (RtmChannelAttribute a : attributes) map.put(a.getKey(), a.getValue());
            all = attributeList(map, null);
            Map<String, RtmChannel> joined = MEMBERS.get(channelId);
            members = joined == null ? new ArrayList<>() : new ArrayList<>(joined.values());
        }
        succeed(callback, null);
        if (options != null && options.getEnableNotificationToChannelMembers()) {
            for (RtmChannel ch : members) {
                if (ch.listener != null) post(() -> ch.listener.onAttributesUpdated(new ArrayList<>(all)));
            }
        }
    }

    public void getChannelAttributesByKeys(String channelId, List<String> keys,
                                           ResultCallback<List<RtmChannelAttribute>> callback) {
        if (channelId == null) {
            fail(callback, ERR_INVALID_ARGUMENT);
            return;
        }
        if (userId() == null) {
            fail(callback, ERR_NOT_LOGGED_IN);
            return;
        }
        List<RtmChannelAttribute> found;
        synchronized (LOCK) {
            LinkedHashMap<String, String> map = ATTRIBUTES.get(channelId);
            found = map == null ? new ArrayList<>() : attributeList(map, keys);
        }
        succeed(callback, found);
    }

    // The logged-in user's attributes replace those it set before; they go with its log-out.
    public void setLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback) {
        String me = userId();
        if (me == null) {
            fail(callback, ERR_NOT_LOGGED_IN);
            return;
        }
        synchronized (LOCK) {
            USER_ATTRIBUTES.put(me, attributes == null ? new ArrayList<>() : new ArrayList<>(attributes));
        }
        succeed(callback, null);
    }

    // A user's attributes as it set them (none when it set none).
    public void getUserAttributes(String userId, ResultCallback<List<RtmAttribute>> callback) {
        if (userId() == null) {
            fail(callback, ERR_NOT_LOGGED_IN);
            return;
        }
        List<RtmAttribute> found;
        synchronized (LOCK) {
            found = new ArrayList<>(USER_ATTRIBUTES.getOrDefault(userId, new ArrayList<>()));
        }
        succeed(callback, found);
    }

    // Media files are kept on the real service's servers; this stand-in relays no media, so a download fails.
    public void downloadMediaToFile(String mediaId, String filePath, RtmRequestId requestId, ResultCallback<Void> callback) {
        fail(callback, userId() == null ? ERR_NOT_LOGGED_IN : ERR_INVALID_ARGUMENT);
    }

    private static List<RtmChannelAttribute> attributeList(Map<String, String> map, List<String> keys) {
        List<RtmChannelAttribute> list = new ArrayList<>();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (keys == null || keys.contains(e.getKey())) list.add(new RtmChannelAttribute(e.getKey(), e.getValue()));
        }
        return list;
    }
}
