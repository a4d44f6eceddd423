// Stand-in for Agora RTM's SendMessageOptions: per-send flags (nothing is stored offline here).
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;

    public SendMessageOptions() {
    }
}
