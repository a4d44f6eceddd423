// Stand-in for Agora RTM's RtmChannel: a channel whose messages go to the other joined clients of this process.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    final RtmClient client;
    final String channelId;
    final RtmChannelListener listener;
    private String joinedAs;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    private List<RtmChannel> others(Map<String, RtmChannel> members) {
        List<RtmChannel> list = new ArrayList<>();
        for (RtmChannel ch : members.values()) if (ch != this) list.add(ch);
        return list;
    }

    // The others see the new member and the new count; the joiner gets the count too.
    public void join(ResultCallback<Void> callback) {
        String me = client.userId();
        if (me == null) {
            RtmClient.fail(callback, RtmClient.ERR_NOT_LOGGED_IN);
            return;
        }
        List<RtmChannel> others;
        int count;
        synchronized (RtmClient.LOCK) {
            // Membership lives in one process-wide map, so only clients of this process can share
            // a channel, whereas Agora RTM keeps channel membership on its servers.
            Map<String, RtmChannel> members = RtmClient.MEMBERS.computeIfAbsent(channelId, k -> new LinkedHashMap<>());
            RtmChannel before = members.put(me, this);
            if (before != null && before != this) before.joinedAs = null;
            joinedAs = me;
            others = others(members);
            count = members.size();
        }
        RtmClient.succeed(callback, null);
        RtmChannelMember member = new RtmChannelMember(me, channelId);
        for (RtmChannel ch : others) {
            if (ch.listener != null) RtmClient.post(() -> {
                ch.listener.onMemberJoined(member);
                ch.listener.onMemberCountUpdated(count);
            });
        }
        if (listener != null) RtmClient.post(() -> listener.onMemberCountUpdated(count));
    }

    public void leave(ResultCallback<Void> callback) {
        String me;
        List<RtmChannel> others;
        int count;
        synchronized (RtmClient.LOCK) {
            me = joinedAs;
            Map<String, RtmChannel> members = RtmClient.MEMBERS.get(channelId);
            if (me == null || members == null || !members.remove(me, this)) {
                joinedAs = null;
                me = null;
                others = null;
                count = 0;
            } else {
                joinedAs = null;
                others = others(members);
                count = members.size();
                if (members.isEmpty()) RtmClient.MEMBERS.remove(channelId);
            }
        }
        if (me == null) {
            RtmClient.fail(callback, RtmClient.ERR_NOT_JOINED);
            return;
        }
        RtmClient.succeed(callback, null);
        RtmChannelMember member = new RtmChannelMember(me, channelId);
        for (RtmChannel ch : others) {
            if (ch.listener != null) RtmClient.post(() -> {
                ch.listener.onMemberLeft(member);
                ch.listener.onMemberCountUpdated(count);
            });
        }
    }

    public void release() {
        boolean joined;
        synchronized (RtmClient.LOCK) {
            joined = joinedAs != null;
        }
        if (joined) leave(null);
    }

    // Each other member gets its own copy of the message, from this member.
    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        String me;
        List<RtmChannel> others;
        synchronized (RtmClient.LOCK) {
            me = joinedAs;
            Map<String, RtmChannel> members = RtmClient.MEMBERS.get(channelId);
            others = me == null || members == null ? null : others(members);
        }
        if (message == null) {
            RtmClient.fail(callback, RtmClient.ERR_INVALID_ARGUMENT);
            return;
        }
        if (others == null) {
            RtmClient.fail(callback, RtmClient.ERR_NOT_JOINED);
            return;
        }
        RtmClient.succeed(callback, null);
        RtmChannelMember from = new RtmChannelMember(me, channelId);
        for (RtmChannel ch : others) {
            RtmMessage copy = message.copy();
            if (ch.listener != null) RtmClient.post(() -> ch.listener.onMessageReceived(copy, from));
        }
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        List<RtmChannelMember> list = new ArrayList<>();
        boolean joined;
        synchronized (RtmClient.LOCK) {
            joined = joinedAs != null;
            Map<String, RtmChannel> members = RtmClient.MEMBERS.get(channelId);
            if (joined && members != null) {
                for (String id : members.keySet()) list.add(new RtmChannelMember(id, channelId));
            }
        }
        if (!joined) RtmClient.fail(callback, RtmClient.ERR_NOT_JOINED);
        else RtmClient.succeed(callback, list);
    }
}
