package unnamed;

import androidx.collection.ArrayMap;

import com.elrinix.app.podcast.model.HostRecordingsRangeList;

import io.agora.rtm.SendMessageOptions;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of LiveRoomManager's lazy values; kind selects which one. 20 is the room's
 * property/product repository, 23 the pending media requests by id, 24 the options every channel
 * message is sent with, 26 the host's recording ranges.
 */
public final class ListBuffer implements Function0 {
    public final int kind;

    public ListBuffer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 20:
                return new LiveRoomPropertyHelper();
            case 23:
                return new ArrayMap();
            case 24:
                return new SendMessageOptions();
            case 26:
                return new HostRecordingsRangeList();
            default:
                return null;
        }
    }
}
