// Stand-in for the Agora RTC voice engine (its native engine can't load on the JVM): channels, roles, mute, audio mixing and effects between the engines of this process.
package io.agora.rtc2;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps a registry, shared by the whole process, of channels and the engines joined to each, and
 * turns joins, leaves, role changes and mutes into the callbacks that the other engines' handlers
 * would receive. Unlike the SDK, it carries no audio between engines: each one only hears its own
 * microphone, and membership, role and mute are the only things the others learn.
 */
public class LocalRtcEngine extends RtcEngine {
    private static final int NOT_SUPPORTED = -Constants.ERR_NOT_SUPPORTED;
    private static final Object LOCK = new Object();
    // channel name -> engines in it, by uid
    private static final Map<String, Map<Integer, LocalRtcEngine>> CHANNELS = new HashMap<>();
    private static final AtomicInteger NEXT_UID = new AtomicInteger(1000);
    // event handler (one per room manager, i.e. per device) -> its engine
    private static final Map<IAgoraEventHandler, LocalRtcEngine> ENGINES = new LinkedHashMap<>();
    private static Handler main;

    private final IRtcEngineEventHandler handler;
    private volatile String channel;
    private int uid;
    private long joinedAt;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private int channelProfile;
    private boolean videoEnabled = true;
    private boolean localAudioMuted;
    private int recordingVolume = 100;
    private int playbackVolume = 100;
    private int mixingPlayoutVolume = 100;
    private int mixingPublishVolume = 100;
    private int volumeIndicationInterval;
    private String mixingPath;
    private int mixingState = Constants.AUDIO_MIXING_STATE_STOPPED;
    private long mixingStartedAt;
    private long mixingPosition;
    private IAudioFrameObserver audioFrameObserver;
    private final List<String> parameters = new ArrayList<>();
    private final EffectManager effects = new EffectManager();

    private LocalRtcEngine(RtcEngineConfig config) {
        IAgoraEventHandler h = config.mEventHandler;
        handler = h instanceof IRtcEngineEventHandler ? (IRtcEngineEventHandler) h : null;
        channelProfile = config.mChannelProfile;
    }

    // One engine per device, as with the real engine: a second create with the same event handler hands back the
    // same one; another room manager of this process (a second device in a test) gets its own.
    public static synchronized RtcEngine create(RtcEngineConfig config) {
        // A null config, context or app id gives null here, where the SDK's create throws an
        // exception.
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            return null;
        }
        // Agora's server side for the app's server (its kicking rule), which the server stand-in runs outside this
        // class loader: it is handed the ban of a channel through the process's properties.
        System.getProperties().put(KICKING_RULE, (java.util.function.Consumer<String>) LocalRtcEngine::ban);
        return ENGINES.computeIfAbsent(config.mEventHandler, h -> new LocalRtcEngine(config));
    }

    /** The property under which the ban of a channel (a java.util.function.Consumer of its name) is found. */
    public static final String KICKING_RULE = "agora.rtc.kickingRule";

    // A kicking rule on a channel: every engine in it is put out, its connection failed as banned by the server.
    private static void ban(String channelName) {
        List<LocalRtcEngine> banned;
        synchronized (LOCK) {
            Map<Integer, LocalRtcEngine> engines = CHANNELS.remove(channelName);
            banned = engines == null ? new ArrayList<>() : new ArrayList<>(engines.values());
            for (LocalRtcEngine engine : banned) engine.channel = null;
        }
        for (LocalRtcEngine engine : banned) {
            engine.report(() -> engine.handler.onConnectionStateChanged(Constants.CONNECTION_STATE_FAILED, Constants.CONNECTION_CHANGED_BANNED_BY_SERVER));
        }
    }

    // Releases the engines of this process.
    public static synchronized void destroy() {
        for (LocalRtcEngine engine : new ArrayList<>(ENGINES.values())) engine.leaveChannel();
        ENGINES.clear();
    }

    /**
     * Every callback is posted to the main looper here, whereas the SDK calls its handlers on its
     * own worker thread.
     */
    private void report(Runnable r) {
        if (handler == null) return;
        synchronized (LOCK) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    private List<LocalRtcEngine> othersIn(String name) {
        List<LocalRtcEngine> list = new ArrayList<>();
        Map<Integer, LocalRtcEngine> engines = CHANNELS.get(name);
        if (engines != null) for (LocalRtcEngine e : engines.values()) if (e != this) list.add(e);
        return list;
    }

    @Override
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        // The token and optionalInfo are never checked, so a join that the service would refuse
        // for a bad token succeeds here; every elapsed value in the callbacks is 0.
        if (channelName == null || channelName.isEmpty()) return -Constants.ERR_INVALID_CHANNEL_NAME;
        List<LocalRtcEngine> others;
        synchronized (LOCK) {
            if (channel != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            Map<Integer, LocalRtcEngine> engines = CHANNELS.computeIfAbsent(channelName, k -> new LinkedHashMap<>());
            // With a uid of 0, the next number from a process-wide counter starting at 1000 is
            // used (1000, then 1001, and so on), not a uid assigned by the service.
            int id = optionalUid != 0 ? optionalUid : NEXT_UID.getAndIncrement();
            if (engines.containsKey(id)) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            others = othersIn(channelName);
            engines.put(id, this);
            channel = channelName;
            uid = id;
            joinedAt = SystemClock.elapsedRealtime();
        }
        final String name = channelName;
        final int me = uid;
        report(() -> {
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, Constants.CONNECTION_CHANGED_CONNECTING);
            handler.onJoinChannelSuccess(name, me, 0);
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
        });
        // The stored channel profile is never consulted, so in a communication-profile channel
        // audience members stay unseen here as well.
        for (LocalRtcEngine other : others) {
            // In a live channel only broadcasters are seen by the others.
            if (other.role == Constants.CLIENT_ROLE_BROADCASTER) report(() -> handler.onUserJoined(other.uid, 0));
            if (role == Constants.CLIENT_ROLE_BROADCASTER) other.report(() -> other.handler.onUserJoined(me, 0));
        }
        return 0;
    }

    @Override
    public int joinChannel(String token, String channelName, int uid, ChannelMediaOptions options) {
        // Only clientRoleType is read from the options; the publish and subscribe flags are
        // ignored. The role is set before the join is tried, so it stays changed even if the join
        // is rejected.
        if (options != null && options.clientRoleType != null) role = options.clientRoleType;
        return joinChannel(token, channelName, (String) null, uid);
    }

    @Override
    public int leaveChannel() {
        String name;
        int me;
        int seconds;
        List<LocalRtcEngine> others;
        synchronized (LOCK) {
            if (channel == null) return 0;
            name = channel;
            me = uid;
            Map<Integer, LocalRtcEngine> engines = CHANNELS.get(name);
            if (engines != null) {
                engines.remove(me);
                if (engines.isEmpty()) CHANNELS.remove(name);
            }
            others = othersIn(name);
            seconds = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            channel = null;
        }
        if (mixingState != Constants.AUDIO_MIXING_STATE_STOPPED) stopAudioMixing();
        effects.stopAllEffects();
        // Only the total duration and the user count are filled in; every other statistic keeps
        // its default.
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = seconds;
        stats.users = others.size() + 1;
        report(() -> {
            handler.onLeaveChannel(stats);
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL);
        });
        if (role == Constants.CLIENT_ROLE_BROADCASTER) {
            for (LocalRtcEngine other : others) other.report(() -> other.handler.onUserOffline(me, Constants.USER_OFFLINE_QUIT));
        }
        return 0;
    }

    @Override
    public int leaveChannel(LeaveChannelOptions options) {
        return leaveChannel();
    }

    // Becoming a broadcaster makes this engine seen by the others in the channel; becoming audience hides it again.
    @Override
    public int setClientRole(int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        int old;
        List<LocalRtcEngine> others;
        synchronized (LOCK) {
            old = role;
            role = newRole;
            others = channel == null ? null : othersIn(channel);
        }
        if (others == null || old == newRole) return 0;
        final int me = uid;
        report(() -> handler.onClientRoleChanged(old, newRole, new ClientRoleOptions()));
        for (LocalRtcEngine other : others) {
            if (newRole == Constants.CLIENT_ROLE_BROADCASTER) other.report(() -> other.handler.onUserJoined(me, 0));
            else other.report(() -> other.handler.onUserOffline(me, Constants.USER_OFFLINE_BECOME_AUDIENCE));
        }
        return 0;
    }

    @Override
    public int setClientRole(int role, ClientRoleOptions options) {
        return setClientRole(role);
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        List<LocalRtcEngine> others;
        synchronized (LOCK) {
            boolean changed = localAudioMuted != muted;
            localAudioMuted = muted;
            others = channel == null || !changed || role != Constants.CLIENT_ROLE_BROADCASTER ? null : othersIn(channel);
        }
        if (others != null) {
            final int me = uid;
            for (LocalRtcEngine other : others) other.report(() -> other.handler.onUserMuteAudio(me, muted));
        }
        return 0;
    }

    private static boolean volumeInRange(int volume) {
        return volume >= 0 && volume <= 400;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        // The volume is only stored here and is never applied to the frames handed to the
        // observer, unlike the SDK, which scales the captured signal.
        if (!volumeInRange(volume)) return -Constants.ERR_INVALID_ARGUMENT;
        recordingVolume = volume;
        return 0;
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        if (!volumeInRange(volume)) return -Constants.ERR_INVALID_ARGUMENT;
        playbackVolume = volume;
        return 0;
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    // Parameters are a JSON object; they are kept as given.
    @Override
    public int setParameters(String json) {
        // The JSON is neither parsed nor applied, so no parameter changes the engine's behaviour
        // here.
        if (json == null) return -Constants.ERR_INVALID_ARGUMENT;
        parameters.add(json);
        return 0;
    }

    @Override
    public int setChannelProfile(int profile) {
        if (channel != null) return -Constants.ERR_REFUSED;
        channelProfile = profile;
        return 0;
    }

    @Override
    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    @Override
    public int setAudioProfile(int profile) {
        return 0;
    }

    @Override
    public int disableVideo() {
        // Only this flag changes here; there is no video path for it to turn off.
        videoEnabled = false;
        return 0;
    }

    // As on a device, the engine captures the microphone (an AudioRecord: the host's microphone stand-in) and
    // hands the registered observer each frame of 1024 16-bit mono samples while it is in a channel.
    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        audioFrameObserver = observer;
        if (observer != null) {
            Thread capture = new Thread(() -> capture(observer), "rtc-capture");
            capture.setDaemon(true);
            capture.start();
        }
        return 0;
    }

    private void capture(IAudioFrameObserver observer) {
        int rate = 44100, samples = 1024;
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, samples * 4);
        mic.startRecording();
        short[] pcm = new short[samples];
        while (audioFrameObserver == observer) {
            long started = System.nanoTime();
            int n = mic.read(pcm, 0, samples);
            String name = channel;
            if (n > 0 && name != null) {
                ByteBuffer frame = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN);
                frame.asShortBuffer().put(pcm, 0, n);
                // Only onRecordAudioFrame is ever called; the playback, mixed and ear-monitoring
                // frame callbacks never fire. The frame format is always 44.1 kHz mono 16-bit,
                // because setRecordingAudioFrameParameters answers "not supported".
                observer.onRecordAudioFrame(name, 0, n, 2, 1, rate, frame, System.currentTimeMillis(), 0);
            }
            long left = samples * 1000L / rate - (System.nanoTime() - started) / 1000000; // a silent source doesn't block
            if (left > 0) {
                try {
                    Thread.sleep(left);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        mic.stop();
        mic.release();
    }

    private volatile Thread recording;

    // As a device's engine does, records the channel's audio as this device hears it (here its microphone) into an
    // AAC file of ADTS frames (44.1 kHz mono), encoded by the device's AAC encoder, until stopAudioRecording.
    @Override
    public int startAudioRecording(String filePath, int quality) {
        // The quality argument is ignored, and the file is always ADTS AAC whatever its name,
        // where the SDK chooses the format from the file's extension.
        if (recording != null) return -Constants.ERR_REFUSED;
        Thread thread = recording = new Thread(() -> record(filePath), "rtc-recording");
        thread.setDaemon(true);
        thread.start();
        return 0;
    }

    @Override
    public int stopAudioRecording() {
        Thread thread = recording;
        recording = null;
        try {
            if (thread != null) thread.join(3000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return 0;
    }

    private void record(String filePath) {
        int rate = 44100, samples = 1024;
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, samples * 4);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(filePath))) {
            MediaCodec aac = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, 1);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            aac.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            aac.start();
            mic.startRecording();
            short[] pcm = new short[samples];
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (boolean end = false; !end; ) {
                end = recording != Thread.currentThread();
                int n = end ? 0 : Math.max(mic.read(pcm, 0, samples), 0);
                int in = aac.dequeueInputBuffer(10000);
                if (in >= 0) {
                    ByteBuffer buffer = aac.getInputBuffer(in);
                    buffer.clear();
                    buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(pcm, 0, n);
                    aac.queueInputBuffer(in, 0, n * 2, 0, end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                }
                for (int o; (o = aac.dequeueOutputBuffer(info, 0)) >= 0; aac.releaseOutputBuffer(o, false)) {
                    if (info.size == 0 || (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) continue;
                    int length = info.size + 7; // an ADTS header (AAC LC, 44.1 kHz, mono) before each frame
                    out.write(new byte[] {(byte) 0xff, (byte) 0xf1, 0x50, (byte) (0x40 | length >> 11), (byte) (length >> 3),
                        (byte) ((length & 7) << 5 | 0x1f), (byte) 0xfc});
                    byte[] frame = new byte[info.size];
                    aac.getOutputBuffer(o).get(frame);
                    out.write(frame);
                }
            }
            aac.stop();
            aac.release();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            mic.stop();
            mic.release();
        }
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        return effects;
    }

    private void mixingState(int state, int reason) {
        mixingState = state;
        report(() -> handler.onAudioMixingStateChanged(state, reason));
    }

    // A local file must exist; a URL is taken as given.
    @Override
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        if (filePath == null || filePath.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        if (!filePath.contains("://") && !new File(filePath).isFile()) {
            mixingState(Constants.AUDIO_MIXING_STATE_FAILED, Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN);
            return 0;
        }
        if (mixingState != Constants.AUDIO_MIXING_STATE_STOPPED) {
            mixingState(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER);
        }
        mixingPath = filePath;
        mixingPosition = Math.max(0, startPos);
        // No file is decoded or played and loopback and cycle are ignored; the position is just
        // the clock's progress since this point, so it keeps growing past the file's length and no
        // completion state is ever reported.
        mixingStartedAt = SystemClock.elapsedRealtime();
        mixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_OK);
        return 0;
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        return startAudioMixing(filePath, loopback, cycle, 0);
    }

    @Override
    public int stopAudioMixing() {
        if (mixingState == Constants.AUDIO_MIXING_STATE_STOPPED) return 0;
        mixingPath = null;
        mixingPosition = 0;
        mixingState(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER);
        return 0;
    }

    @Override
    public int pauseAudioMixing() {
        if (mixingState != Constants.AUDIO_MIXING_STATE_PLAYING) return -Constants.ERR_INVALID_STATE;
        mixingPosition = getAudioMixingCurrentPosition();
        mixingState(Constants.AUDIO_MIXING_STATE_PAUSED, Constants.AUDIO_MIXING_REASON_OK);
        return 0;
    }

    @Override
    public int resumeAudioMixing() {
        if (mixingState != Constants.AUDIO_MIXING_STATE_PAUSED) return -Constants.ERR_INVALID_STATE;
        mixingStartedAt = SystemClock.elapsedRealtime();
        mixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_OK);
        return 0;
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        if (mixingState == Constants.AUDIO_MIXING_STATE_PLAYING) {
            return (int) (mixingPosition + SystemClock.elapsedRealtime() - mixingStartedAt);
        }
        return (int) mixingPosition;
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) return -Constants.ERR_INVALID_ARGUMENT;
        mixingPlayoutVolume = volume;
        mixingPublishVolume = volume;
        return 0;
    }

    @Override
    public int adjustAudioMixingPlayoutVolume(int volume) {
        if (volume < 0 || volume > 100) return -Constants.ERR_INVALID_ARGUMENT;
        mixingPlayoutVolume = volume;
        return 0;
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        return mixingPlayoutVolume;
    }

    // Sound effects by id: a local file must exist to play.
    private final class EffectManager implements IAudioEffectManager {
        private final Map<Integer, String> playing = new LinkedHashMap<>();
        private final Map<Integer, String> preloaded = new HashMap<>();
        private double volume = 100;

        @Override public double getEffectsVolume() { return volume; }
        @Override public int setEffectsVolume(double v) { volume = v; return 0; }
        @Override public int setVolumeOfEffect(int id, double v) { return playing.containsKey(id) ? 0 : -Constants.ERR_INVALID_ARGUMENT; }
        @Override public int playEffect(int id, String path, int loop, double pitch, double pan, double gain) {
            return playEffect(id, path, loop, pitch, pan, gain, false, 0);
        }
        @Override public int playEffect(int id, String path, int loop, double pitch, double pan, double gain, boolean publish) {
            return playEffect(id, path, loop, pitch, pan, gain, publish, 0);
        }
        @Override public int playEffect(int id, String path, int loop, double pitch, double pan, double gain, boolean publish, int startPos) {
            if (path == null || (!path.contains("://") && !new File(path).isFile())) return -Constants.ERR_INVALID_ARGUMENT;
            playing.put(id, path);
            return 0;
        }
        @Override public int stopEffect(int id) { playing.remove(id); return 0; }
        @Override public int stopAllEffects() { playing.clear(); return 0; }
        @Override public int preloadEffect(int id, String path) { preloaded.put(id, path); return 0; }
        @Override public int preloadEffect(int id, String path, int startPos) { preloaded.put(id, path); return 0; }
        @Override public int unloadEffect(int id) { preloaded.remove(id); return 0; }
        @Override public int pauseEffect(int id) { return playing.containsKey(id) ? 0 : -Constants.ERR_INVALID_ARGUMENT; }
        @Override public int pauseAllEffects() { return 0; }
        @Override public int resumeEffect(int id) { return playing.containsKey(id) ? 0 : -Constants.ERR_INVALID_ARGUMENT; }
        @Override public int resumeAllEffects() { return 0; }
    }

    // What this engine does not do: the rest of the engine's calls answer "not supported".
    @Override public java.lang.String getParameters(java.lang.String a0) { return null; }
    @Override public int sendCustomReportMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4) { return NOT_SUPPORTED; }
    @Override public int preloadChannel(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return NOT_SUPPORTED; }
    @Override public int preloadChannel(java.lang.String a0, java.lang.String a1, int a2) { return NOT_SUPPORTED; }
    @Override public int updatePreloadChannelToken(java.lang.String a0) { return NOT_SUPPORTED; }
    @Override public int renewToken(java.lang.String a0) { return NOT_SUPPORTED; }
    @Override public int registerLocalUserAccount(java.lang.String a0, java.lang.String a1) { return NOT_SUPPORTED; }
    @Override public int joinChannelWithUserAccount(java.lang.String a0, java.lang.String a1, java.lang.String a2, io.agora.rtc2.ChannelMediaOptions a3) { return NOT_SUPPORTED; }
    @Override public int joinChannelWithUserAccount(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return NOT_SUPPORTED; }
    @Override public int getUserInfoByUserAccount(java.lang.String a0, io.agora.rtc2.UserInfo a1) { return NOT_SUPPORTED; }
    @Override public int getUserInfoByUid(int a0, io.agora.rtc2.UserInfo a1) { return NOT_SUPPORTED; }
    @Override public io.agora.rtc2.DeviceInfo getAudioDeviceInfo() { return null; }
    @Override public int enableWebSdkInteroperability(boolean a0) { return NOT_SUPPORTED; }
    /**
     * This gives -ERR_NOT_SUPPORTED instead of one of the connection-state constants the SDK
     * returns, even while the engine is in a channel.
     */
    @Override public int getConnectionState() { return NOT_SUPPORTED; }
    @Override public int enableAudio() { return NOT_SUPPORTED; }
    @Override public int disableAudio() { return NOT_SUPPORTED; }
    @Override public int pauseAudio() { return NOT_SUPPORTED; }
    @Override public int resumeAudio() { return NOT_SUPPORTED; }
    @Override public int setAudioScenario(int a0) { return NOT_SUPPORTED; }
    @Override public int setHighQualityAudioParameters(boolean a0, boolean a1, boolean a2) { return NOT_SUPPORTED; }
    @Override public int enableAudioQualityIndication(boolean a0) { return NOT_SUPPORTED; }
    @Override public int enableLocalAudio(boolean a0) { return NOT_SUPPORTED; }
    @Override public int muteRemoteAudioStream(int a0, boolean a1) { return NOT_SUPPORTED; }
    @Override public int adjustUserPlaybackSignalVolume(int a0, int a1) { return NOT_SUPPORTED; }
    @Override public int muteAllRemoteAudioStreams(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setDefaultMuteAllRemoteAudioStreams(boolean a0) { return NOT_SUPPORTED; }
    @Override public int enableVideo() { return NOT_SUPPORTED; }
    @Override public int setVideoProfile(int a0, boolean a1) { return NOT_SUPPORTED; }
    @Override public int setVideoEncoderConfiguration(io.agora.rtc2.video.VideoEncoderConfiguration a0) { return NOT_SUPPORTED; }
    @Override public io.agora.rtc2.video.CodecCapInfo[] queryCodecCapability() { return null; }
    @Override public int setCameraCapturerConfiguration(io.agora.rtc2.video.CameraCapturerConfiguration a0) { return NOT_SUPPORTED; }
    @Override public int setupLocalVideo(io.agora.rtc2.video.VideoCanvas a0) { return NOT_SUPPORTED; }
    @Override public int setupRemoteVideo(io.agora.rtc2.video.VideoCanvas a0) { return NOT_SUPPORTED; }
    @Override public int setLocalRenderMode(int a0, int a1) { return NOT_SUPPORTED; }
    @Override public int setLocalRenderMode(int a0) { return NOT_SUPPORTED; }
    @Override public int setRemoteRenderMode(int a0, int a1) { return NOT_SUPPORTED; }
    @Override public int setRemoteRenderMode(int a0, int a1, int a2) { return NOT_SUPPORTED; }
    @Override public int startPreview(io.agora.rtc2.Constants.VideoSourceType a0) { return NOT_SUPPORTED; }
    @Override public int startPreview() { return NOT_SUPPORTED; }
    @Override public int stopPreview() { return NOT_SUPPORTED; }
    @Override public int stopPreview(io.agora.rtc2.Constants.VideoSourceType a0) { return NOT_SUPPORTED; }
    @Override public int enableLocalVideo(boolean a0) { return NOT_SUPPORTED; }
    @Override public int startCameraCapture(io.agora.rtc2.Constants.VideoSourceType a0, io.agora.rtc2.video.CameraCapturerConfiguration a1) { return NOT_SUPPORTED; }
    @Override public int stopCameraCapture(io.agora.rtc2.Constants.VideoSourceType a0) { return NOT_SUPPORTED; }
    @Override public int startLocalVideoTranscoder(io.agora.rtc2.LocalTranscoderConfiguration a0) { return NOT_SUPPORTED; }
    @Override public int updateLocalTranscoderConfiguration(io.agora.rtc2.LocalTranscoderConfiguration a0) { return NOT_SUPPORTED; }
    @Override public int stopLocalVideoTranscoder() { return NOT_SUPPORTED; }
    @Override public int muteLocalVideoStream(boolean a0) { return NOT_SUPPORTED; }
    @Override public int muteRemoteVideoStream(int a0, boolean a1) { return NOT_SUPPORTED; }
    @Override public int muteAllRemoteVideoStreams(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setDefaultMuteAllRemoteVideoStreams(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setBeautyEffectOptions(boolean a0, io.agora.rtc2.video.BeautyOptions a1) { return NOT_SUPPORTED; }
    @Override public int setBeautyEffectOptions(boolean a0, io.agora.rtc2.video.BeautyOptions a1, io.agora.rtc2.Constants.MediaSourceType a2) { return NOT_SUPPORTED; }
    @Override public int setLowlightEnhanceOptions(boolean a0, io.agora.rtc2.video.LowLightEnhanceOptions a1, io.agora.rtc2.Constants.MediaSourceType a2) { return NOT_SUPPORTED; }
    @Override public int setLowlightEnhanceOptions(boolean a0, io.agora.rtc2.video.LowLightEnhanceOptions a1) { return NOT_SUPPORTED; }
    @Override public int setVideoDenoiserOptions(boolean a0, io.agora.rtc2.video.VideoDenoiserOptions a1) { return NOT_SUPPORTED; }
    @Override public int setVideoDenoiserOptions(boolean a0, io.agora.rtc2.video.VideoDenoiserOptions a1, io.agora.rtc2.Constants.MediaSourceType a2) { return NOT_SUPPORTED; }
    @Override public int setColorEnhanceOptions(boolean a0, io.agora.rtc2.video.ColorEnhanceOptions a1, io.agora.rtc2.Constants.MediaSourceType a2) { return NOT_SUPPORTED; }
    @Override public int setColorEnhanceOptions(boolean a0, io.agora.rtc2.video.ColorEnhanceOptions a1) { return NOT_SUPPORTED; }
    @Override public int enableVirtualBackground(boolean a0, io.agora.rtc2.video.VirtualBackgroundSource a1, io.agora.rtc2.video.SegmentationProperty a2) { return NOT_SUPPORTED; }
    @Override public int enableVirtualBackground(boolean a0, io.agora.rtc2.video.VirtualBackgroundSource a1, io.agora.rtc2.video.SegmentationProperty a2, io.agora.rtc2.Constants.MediaSourceType a3) { return NOT_SUPPORTED; }
    @Override public int setDefaultAudioRoutetoSpeakerphone(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setEnableSpeakerphone(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setRouteInCommunicationMode(int a0) { return NOT_SUPPORTED; }
    @Override public boolean isSpeakerphoneEnabled() { return false; }
    @Override public int enableInEarMonitoring(boolean a0, int a1) { return NOT_SUPPORTED; }
    @Override public int enableInEarMonitoring(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setInEarMonitoringVolume(int a0) { return NOT_SUPPORTED; }
    @Override public int setLocalVoicePitch(double a0) { return NOT_SUPPORTED; }
    @Override public int setLocalVoiceFormant(double a0) { return NOT_SUPPORTED; }
    @Override public int setLocalVoiceEqualization(io.agora.rtc2.Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY a0, int a1) { return NOT_SUPPORTED; }
    @Override public int setLocalVoiceReverb(io.agora.rtc2.Constants.AUDIO_REVERB_TYPE a0, int a1) { return NOT_SUPPORTED; }
    @Override public int setHeadphoneEQPreset(int a0) { return NOT_SUPPORTED; }
    @Override public int setHeadphoneEQParameters(int a0, int a1) { return NOT_SUPPORTED; }
    @Override public int setAudioEffectPreset(int a0) { return NOT_SUPPORTED; }
    @Override public int setVoiceBeautifierPreset(int a0) { return NOT_SUPPORTED; }
    @Override public int setVoiceConversionPreset(int a0) { return NOT_SUPPORTED; }
    @Override public int setAudioEffectParameters(int a0, int a1, int a2) { return NOT_SUPPORTED; }
    @Override public int setVoiceBeautifierParameters(int a0, int a1, int a2) { return NOT_SUPPORTED; }
    @Override public int setVoiceConversionParameters(int a0, int a1, int a2) { return NOT_SUPPORTED; }
    @Override public int enableSoundPositionIndication(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setRemoteVoicePosition(int a0, double a1, double a2) { return NOT_SUPPORTED; }
    @Override public int enableSpatialAudio(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setRemoteUserSpatialAudioParams(int a0, io.agora.rtc2.SpatialAudioParams a1) { return NOT_SUPPORTED; }
    @Override public int setRemoteVideoSubscriptionOptions(int a0, io.agora.rtc2.video.VideoSubscriptionOptions a1) { return NOT_SUPPORTED; }
    @Override public int setAINSMode(boolean a0, int a1) { return NOT_SUPPORTED; }
    @Override public int adjustAudioMixingPublishVolume(int a0) { return NOT_SUPPORTED; }
    @Override public int getAudioMixingPublishVolume() { return NOT_SUPPORTED; }
    @Override public int getAudioMixingDuration() { return NOT_SUPPORTED; }
    @Override public int setAudioMixingPosition(int a0) { return NOT_SUPPORTED; }
    @Override public int setAudioMixingDualMonoMode(io.agora.rtc2.Constants.AudioMixingDualMonoMode a0) { return NOT_SUPPORTED; }
    @Override public int setAudioMixingPitch(int a0) { return NOT_SUPPORTED; }
    @Override public int selectAudioTrack(int a0) { return NOT_SUPPORTED; }
    @Override public int getAudioTrackCount() { return NOT_SUPPORTED; }
    @Override public int startAudioRecording(io.agora.rtc2.internal.AudioRecordingConfiguration a0) { return NOT_SUPPORTED; }
    @Override public int startEchoTest(io.agora.rtc2.EchoTestConfiguration a0) { return NOT_SUPPORTED; }
    @Override public int startEchoTest(int a0) { return NOT_SUPPORTED; }
    @Override public int startEchoTest() { return NOT_SUPPORTED; }
    @Override public int stopEchoTest() { return NOT_SUPPORTED; }
    @Override public int startLastmileProbeTest(io.agora.rtc2.internal.LastmileProbeConfig a0) { return NOT_SUPPORTED; }
    @Override public int stopLastmileProbeTest() { return NOT_SUPPORTED; }
    @Override public int setExternalAudioSink(boolean a0, int a1, int a2) { return NOT_SUPPORTED; }
    @Override public int pullPlaybackAudioFrame(byte[] a0, int a1) { return NOT_SUPPORTED; }
    @Override public int pullPlaybackAudioFrame(java.nio.ByteBuffer a0, int a1) { return NOT_SUPPORTED; }
    @Override public int startRecordingDeviceTest(int a0) { return NOT_SUPPORTED; }
    @Override public int stopRecordingDeviceTest() { return NOT_SUPPORTED; }
    @Override public int setExternalAudioSource(boolean a0, int a1, int a2) { return NOT_SUPPORTED; }
    @Override public int setExternalAudioSource(boolean a0, int a1, int a2, boolean a3, boolean a4) { return NOT_SUPPORTED; }
    @Override public int createCustomAudioTrack(io.agora.rtc2.Constants.AudioTrackType a0, io.agora.rtc2.audio.AudioTrackConfig a1) { return NOT_SUPPORTED; }
    @Override public int destroyCustomAudioTrack(int a0) { return NOT_SUPPORTED; }
    @Override public int pushExternalAudioFrame(byte[] a0, long a1) { return NOT_SUPPORTED; }
    @Override public int pushExternalAudioFrame(java.nio.ByteBuffer a0, long a1, int a2, int a3, io.agora.rtc2.Constants.BytesPerSample a4, int a5) { return NOT_SUPPORTED; }
    @Override public int pushExternalAudioFrame(byte[] a0, long a1, int a2, int a3, io.agora.rtc2.Constants.BytesPerSample a4, int a5) { return NOT_SUPPORTED; }
    @Override public int pushExternalAudioFrame(java.nio.ByteBuffer a0, long a1, int a2) { return NOT_SUPPORTED; }
    @Override public int setExternalVideoSource(boolean a0, boolean a1, io.agora.rtc2.Constants.ExternalVideoSourceType a2) { return NOT_SUPPORTED; }
    @Override public int setExternalVideoSource(boolean a0, boolean a1, io.agora.rtc2.Constants.ExternalVideoSourceType a2, io.agora.rtc2.EncodedVideoTrackOptions a3) { return NOT_SUPPORTED; }
    @Override public boolean pushExternalVideoFrame(io.agora.rtc2.video.AgoraVideoFrame a0) { return false; }
    @Override public boolean pushExternalVideoFrame(io.agora.base.VideoFrame a0) { return false; }
    @Override public int pushExternalEncodedVideoFrame(java.nio.ByteBuffer a0, io.agora.rtc2.video.EncodedVideoFrameInfo a1) { return NOT_SUPPORTED; }
    @Override public boolean isTextureEncodeSupported() { return false; }
    @Override public int registerAudioEncodedFrameObserver(io.agora.rtc2.internal.AudioEncodedFrameObserverConfig a0, io.agora.rtc2.IAudioEncodedFrameObserver a1) { return NOT_SUPPORTED; }
    @Override public int setRecordingAudioFrameParameters(int a0, int a1, int a2, int a3) { return NOT_SUPPORTED; }
    @Override public int setPlaybackAudioFrameParameters(int a0, int a1, int a2, int a3) { return NOT_SUPPORTED; }
    @Override public int setMixedAudioFrameParameters(int a0, int a1, int a2) { return NOT_SUPPORTED; }
    @Override public int setEarMonitoringAudioFrameParameters(int a0, int a1, int a2, int a3) { return NOT_SUPPORTED; }
    @Override public int addVideoWatermark(java.lang.String a0, io.agora.rtc2.video.WatermarkOptions a1) { return NOT_SUPPORTED; }
    @Override public int addVideoWatermark(io.agora.rtc2.video.AgoraImage a0) { return NOT_SUPPORTED; }
    @Override public int clearVideoWatermarks() { return NOT_SUPPORTED; }
    @Override public int setRemoteUserPriority(int a0, int a1) { return NOT_SUPPORTED; }
    @Override public int setLocalPublishFallbackOption(int a0) { return NOT_SUPPORTED; }
    @Override public int setRemoteSubscribeFallbackOption(int a0) { return NOT_SUPPORTED; }
    @Override public int setHighPriorityUserList(int[] a0, int a1) { return NOT_SUPPORTED; }
    @Override public int enableDualStreamMode(boolean a0) { return NOT_SUPPORTED; }
    @Override public int enableDualStreamMode(boolean a0, io.agora.rtc2.SimulcastStreamConfig a1) { return NOT_SUPPORTED; }
    @Override public int setDualStreamMode(io.agora.rtc2.Constants.SimulcastStreamMode a0) { return NOT_SUPPORTED; }
    @Override public int setDualStreamMode(io.agora.rtc2.Constants.SimulcastStreamMode a0, io.agora.rtc2.SimulcastStreamConfig a1) { return NOT_SUPPORTED; }
    @Override public int setRemoteVideoStreamType(int a0, int a1) { return NOT_SUPPORTED; }
    @Override public int setRemoteDefaultVideoStreamType(int a0) { return NOT_SUPPORTED; }
    @Override public int setSubscribeAudioBlocklist(int[] a0) { return NOT_SUPPORTED; }
    @Override public int setSubscribeAudioAllowlist(int[] a0) { return NOT_SUPPORTED; }
    @Override public int setSubscribeVideoBlocklist(int[] a0) { return NOT_SUPPORTED; }
    @Override public int setSubscribeVideoAllowlist(int[] a0) { return NOT_SUPPORTED; }
    @Override public int setEncryptionSecret(java.lang.String a0) { return NOT_SUPPORTED; }
    @Override public int setEncryptionMode(java.lang.String a0) { return NOT_SUPPORTED; }
    @Override public int enableEncryption(boolean a0, io.agora.rtc2.internal.EncryptionConfig a1) { return NOT_SUPPORTED; }
    @Override public int startRtmpStreamWithoutTranscoding(java.lang.String a0) { return NOT_SUPPORTED; }
    @Override public int startRtmpStreamWithTranscoding(java.lang.String a0, io.agora.rtc2.live.LiveTranscoding a1) { return NOT_SUPPORTED; }
    @Override public int updateRtmpTranscoding(io.agora.rtc2.live.LiveTranscoding a0) { return NOT_SUPPORTED; }
    @Override public int stopRtmpStream(java.lang.String a0) { return NOT_SUPPORTED; }
    @Override public int createDataStream(io.agora.rtc2.DataStreamConfig a0) { return NOT_SUPPORTED; }
    @Override public int createDataStream(boolean a0, boolean a1) { return NOT_SUPPORTED; }
    @Override public int sendStreamMessage(int a0, byte[] a1) { return NOT_SUPPORTED; }
    @Override public int setVideoQualityParameters(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setLocalVideoMirrorMode(int a0) { return NOT_SUPPORTED; }
    @Override public int switchCamera() { return NOT_SUPPORTED; }
    @Override public boolean isCameraZoomSupported() { return false; }
    @Override public boolean isCameraTorchSupported() { return false; }
    @Override public boolean isCameraFocusSupported() { return false; }
    @Override public boolean isCameraExposurePositionSupported() { return false; }
    @Override public boolean isCameraAutoFocusFaceModeSupported() { return false; }
    @Override public boolean isCameraFaceDetectSupported() { return false; }
    @Override public boolean isCameraExposureSupported() { return false; }
    @Override public int setCameraZoomFactor(float a0) { return NOT_SUPPORTED; }
    @Override public float getCameraMaxZoomFactor() { return 0; }
    @Override public int setCameraFocusPositionInPreview(float a0, float a1) { return NOT_SUPPORTED; }
    @Override public int setCameraExposurePosition(float a0, float a1) { return NOT_SUPPORTED; }
    @Override public int enableFaceDetection(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setCameraTorchOn(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setCameraAutoFocusFaceModeEnabled(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setCameraExposureFactor(int a0) { return NOT_SUPPORTED; }
    @Override public java.lang.String getCallId() { return null; }
    @Override public int rate(java.lang.String a0, int a1, java.lang.String a2) { return NOT_SUPPORTED; }
    @Override public int complain(java.lang.String a0, java.lang.String a1) { return NOT_SUPPORTED; }
    @Override public int setLogFile(java.lang.String a0) { return NOT_SUPPORTED; }
    @Override public int setLogFilter(int a0) { return NOT_SUPPORTED; }
    @Override public int setLogLevel(int a0) { return NOT_SUPPORTED; }
    @Override public int setLogFileSize(long a0) { return NOT_SUPPORTED; }
    @Override public java.lang.String uploadLogFile() { return null; }
    @Override public long getNativeHandle() { return 0; }
    @Override public long getNativeMediaPlayer(int a0) { return 0; }
    @Override public boolean enableHighPerfWifiMode(boolean a0) { return false; }
    @Override public int queryScreenCaptureCapability() { return NOT_SUPPORTED; }
    @Override public void monitorHeadsetEvent(boolean a0) { }
    @Override public void monitorBluetoothHeadsetEvent(boolean a0) { }
    @Override public void setPreferHeadset(boolean a0) { }
    @Override public java.lang.String getParameter(java.lang.String a0, java.lang.String a1) { return null; }
    @Override public int registerMediaMetadataObserver(io.agora.rtc2.IMetadataObserver a0, int a1) { return NOT_SUPPORTED; }
    @Override public int unregisterMediaMetadataObserver(io.agora.rtc2.IMetadataObserver a0, int a1) { return NOT_SUPPORTED; }
    @Override public int startOrUpdateChannelMediaRelay(io.agora.rtc2.video.ChannelMediaRelayConfiguration a0) { return NOT_SUPPORTED; }
    @Override public int startChannelMediaRelay(io.agora.rtc2.video.ChannelMediaRelayConfiguration a0) { return NOT_SUPPORTED; }
    @Override public int stopChannelMediaRelay() { return NOT_SUPPORTED; }
    @Override public int updateChannelMediaRelay(io.agora.rtc2.video.ChannelMediaRelayConfiguration a0) { return NOT_SUPPORTED; }
    @Override public int pauseAllChannelMediaRelay() { return NOT_SUPPORTED; }
    @Override public int resumeAllChannelMediaRelay() { return NOT_SUPPORTED; }
    @Override public int updateChannelMediaOptions(io.agora.rtc2.ChannelMediaOptions a0) { return NOT_SUPPORTED; }
    @Override public int muteRecordingSignal(boolean a0) { return NOT_SUPPORTED; }
    @Override public int setPlaybackAudioFrameBeforeMixingParameters(int a0, int a1) { return NOT_SUPPORTED; }
    @Override public int enableAudioSpectrumMonitor(int a0) { return NOT_SUPPORTED; }
    @Override public int disableAudioSpectrumMonitor() { return NOT_SUPPORTED; }
    @Override public int registerAudioSpectrumObserver(io.agora.rtc2.audio.IAudioSpectrumObserver a0) { return NOT_SUPPORTED; }
    @Override public int unRegisterAudioSpectrumObserver(io.agora.rtc2.audio.IAudioSpectrumObserver a0) { return NOT_SUPPORTED; }
    /**
     * The effect calls made directly on the engine answer "not supported" here; only the manager
     * returned by getAudioEffectManager tracks effects.
     */
    @Override public double getEffectsVolume() { return 0; }
    @Override public int setEffectsVolume(double a0) { return NOT_SUPPORTED; }
    @Override public int preloadEffect(int a0, java.lang.String a1, int a2) { return NOT_SUPPORTED; }
    @Override public int preloadEffect(int a0, java.lang.String a1) { return NOT_SUPPORTED; }
    @Override public int playEffect(int a0, java.lang.String a1, int a2, double a3, double a4, double a5, boolean a6) { return NOT_SUPPORTED; }
    @Override public int playEffect(int a0, java.lang.String a1, int a2, double a3, double a4, double a5, boolean a6, int a7) { return NOT_SUPPORTED; }
    @Override public int playAllEffects(int a0, double a1, double a2, double a3, boolean a4) { return NOT_SUPPORTED; }
    @Override public int getVolumeOfEffect(int a0) { return NOT_SUPPORTED; }
    @Override public int setVolumeOfEffect(int a0, double a1) { return NOT_SUPPORTED; }
    @Override public int pauseEffect(int a0) { return NOT_SUPPORTED; }
    @Override public int pauseAllEffects() { return NOT_SUPPORTED; }
    @Override public int resumeEffect(int a0) { return NOT_SUPPORTED; }
    @Override public int resumeAllEffects() { return NOT_SUPPORTED; }
    @Override public int stopEffect(int a0) { return NOT_SUPPORTED; }
    @Override public int stopAllEffects() { return NOT_SUPPORTED; }
    @Override public int unloadEffect(int a0) { return NOT_SUPPORTED; }
    @Override public int unloadAllEffects() { return NOT_SUPPORTED; }
    @Override public int getEffectDuration(java.lang.String a0) { return NOT_SUPPORTED; }
    @Override public int setEffectPosition(int a0, int a1) { return NOT_SUPPORTED; }
    @Override public int getEffectCurrentPosition(int a0) { return NOT_SUPPORTED; }
    @Override public int registerVideoEncodedFrameObserver(io.agora.rtc2.video.IVideoEncodedFrameObserver a0) { return NOT_SUPPORTED; }
    @Override public int takeSnapshot(int a0, java.lang.String a1) { return NOT_SUPPORTED; }
    @Override public int enableContentInspect(boolean a0, io.agora.rtc2.video.ContentInspectConfig a1) { return NOT_SUPPORTED; }
    @Override public int setAudioOptionParams(java.lang.String a0) { return NOT_SUPPORTED; }
    @Override public java.lang.String getAudioOptionParams() { return null; }
    @Override public int loadExtensionProvider(java.lang.String a0) { return NOT_SUPPORTED; }
    @Override public int registerExtension(java.lang.String a0, java.lang.String a1, io.agora.rtc2.Constants.MediaSourceType a2) { return NOT_SUPPORTED; }
    @Override public int enableExtension(java.lang.String a0, java.lang.String a1, io.agora.rtc2.ExtensionInfo a2, boolean a3) { return NOT_SUPPORTED; }
    @Override public int enableExtension(java.lang.String a0, java.lang.String a1, boolean a2, io.agora.rtc2.Constants.MediaSourceType a3) { return NOT_SUPPORTED; }
    @Override public int enableExtension(java.lang.String a0, java.lang.String a1, boolean a2) { return NOT_SUPPORTED; }
    @Override public int setExtensionProperty(java.lang.String a0, java.lang.String a1, io.agora.rtc2.ExtensionInfo a2, java.lang.String a3, java.lang.String a4) { return NOT_SUPPORTED; }
    @Override public int setExtensionProperty(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, io.agora.rtc2.Constants.MediaSourceType a4) { return NOT_SUPPORTED; }
    @Override public int setExtensionProperty(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return NOT_SUPPORTED; }
    @Override public java.lang.String getExtensionProperty(java.lang.String a0, java.lang.String a1, io.agora.rtc2.ExtensionInfo a2, java.lang.String a3) { return null; }
    @Override public java.lang.String getExtensionProperty(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    @Override public java.lang.String getExtensionProperty(java.lang.String a0, java.lang.String a1, java.lang.String a2, io.agora.rtc2.Constants.MediaSourceType a3) { return null; }
    @Override public int setExtensionProviderProperty(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return NOT_SUPPORTED; }
    @Override public int startScreenCapture(io.agora.rtc2.ScreenCaptureParameters a0) { return NOT_SUPPORTED; }
    @Override public int setScreenCaptureScenario(io.agora.rtc2.Constants.ScreenScenarioType a0) { return NOT_SUPPORTED; }
    @Override public int stopScreenCapture() { return NOT_SUPPORTED; }
    @Override public int setVideoScenario(io.agora.rtc2.Constants.VideoScenario a0) { return NOT_SUPPORTED; }
    @Override public int updateScreenCaptureParameters(io.agora.rtc2.ScreenCaptureParameters a0) { return NOT_SUPPORTED; }
    @Override public int registerVideoFrameObserver(io.agora.rtc2.video.IVideoFrameObserver a0) { return NOT_SUPPORTED; }
    @Override public io.agora.mediaplayer.IMediaPlayer createMediaPlayer() { return null; }
    @Override public io.agora.rtc2.AgoraMediaRecorder createMediaRecorder(io.agora.rtc2.RecorderStreamInfo a0) { return null; }
    @Override public void destroyMediaRecorder(io.agora.rtc2.AgoraMediaRecorder a0) { }
    @Override public io.agora.mediaplayer.IMediaPlayerCacheManager getMediaPlayerCacheManager() { return null; }
    @Override public io.agora.rtc2.IH265Transcoder getH265Transcoder() { return null; }
    @Override public int enableExternalAudioSourceLocalPlayback(boolean a0) { return NOT_SUPPORTED; }
    @Override public int adjustCustomAudioPublishVolume(int a0, int a1) { return NOT_SUPPORTED; }
    @Override public int adjustCustomAudioPlayoutVolume(int a0, int a1) { return NOT_SUPPORTED; }
    @Override public int startRhythmPlayer(java.lang.String a0, java.lang.String a1, io.agora.rtc2.audio.AgoraRhythmPlayerConfig a2) { return NOT_SUPPORTED; }
    @Override public int stopRhythmPlayer() { return NOT_SUPPORTED; }
    @Override public int configRhythmPlayer(io.agora.rtc2.audio.AgoraRhythmPlayerConfig a0) { return NOT_SUPPORTED; }
    @Override public int setDirectCdnStreamingAudioConfiguration(int a0) { return NOT_SUPPORTED; }
    @Override public int setDirectCdnStreamingVideoConfiguration(io.agora.rtc2.video.VideoEncoderConfiguration a0) { return NOT_SUPPORTED; }
    /**
     * This and getNtpWallTimeInMs return 0 instead of a time.
     */
    @Override public long getCurrentMonotonicTimeInMs() { return 0; }
    @Override public int startDirectCdnStreaming(io.agora.rtc2.IDirectCdnStreamingEventHandler a0, java.lang.String a1, io.agora.rtc2.DirectCdnStreamingMediaOptions a2) { return NOT_SUPPORTED; }
    @Override public int stopDirectCdnStreaming() { return NOT_SUPPORTED; }
    @Override public int updateDirectCdnStreamingMediaOptions(io.agora.rtc2.DirectCdnStreamingMediaOptions a0) { return NOT_SUPPORTED; }
    @Override public int createCustomVideoTrack() { return NOT_SUPPORTED; }
    @Override public int createCustomEncodedVideoTrack(io.agora.rtc2.EncodedVideoTrackOptions a0) { return NOT_SUPPORTED; }
    @Override public int destroyCustomVideoTrack(int a0) { return NOT_SUPPORTED; }
    @Override public int destroyCustomEncodedVideoTrack(int a0) { return NOT_SUPPORTED; }
    @Override public int setCloudProxy(int a0) { return NOT_SUPPORTED; }
    @Override public int setLocalAccessPoint(io.agora.rtc2.proxy.LocalAccessPointConfiguration a0) { return NOT_SUPPORTED; }
    @Override public int enableCustomAudioLocalPlayback(int a0, boolean a1) { return NOT_SUPPORTED; }
    @Override public int SetAdvancedAudioOptions(io.agora.rtc2.audio.AdvancedAudioOptions a0) { return NOT_SUPPORTED; }
    @Override public int setAVSyncSource(java.lang.String a0, int a1) { return NOT_SUPPORTED; }
    @Override public int enableVideoImageSource(boolean a0, io.agora.rtc2.video.ImageTrackOptions a1) { return NOT_SUPPORTED; }
    @Override public int enableWirelessAccelerate(boolean a0) { return NOT_SUPPORTED; }
    @Override public int getNetworkType() { return NOT_SUPPORTED; }
    @Override public long getNtpWallTimeInMs() { return 0; }
    @Override public int startMediaRenderingTracing() { return NOT_SUPPORTED; }
    @Override public int enableInstantMediaRendering() { return NOT_SUPPORTED; }
    @Override public int setupAudioAttributes(android.media.AudioAttributes a0) { return NOT_SUPPORTED; }
    @Override public boolean isFeatureAvailableOnDevice(int a0) { return false; }
}
