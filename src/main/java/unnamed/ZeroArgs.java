package unnamed;

import io.agora.rtc2.RtcEngineConfig;

import kotlin.jvm.functions.Function0;

/**
 * LiveRoomManager's lazy engine settings. Kind 0 is the RTC engine configuration (the service's
 * context, the app id, the RTC event handler); kind 1 the RTM client listener.
 */
public final class ZeroArgs implements Function0 {
    public final LiveRoomManager manager;
    public final int kind;

    public ZeroArgs(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = manager.service;
            config.mAppId = manager.appId;
            config.mEventHandler = new LiveRtcEventHandler(manager);
            return config;
        }
        return new RtmEventListener(manager);
    }
}
