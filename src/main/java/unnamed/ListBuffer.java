package unnamed;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;

import com.elrinix.app.podcast.model.HostRecordingsRangeList;

import io.agora.rtm.SendMessageOptions;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy values; kind selects which one. 13-15 are DownloadManager2's file manager,
 * download notification and database; 19 LazyHolder's JSON parser; LiveRoomManager's: 20 the room's
 * property/product repository, 21 the blocked user ids, 23 the pending media requests by id, 24 the
 * options every channel message is sent with, 26 the host's recording ranges, 27 its task list; 28 the
 * home screen's profile cache.
 */
public final class ListBuffer implements Function0 {
    public final int kind;

    public ListBuffer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 13:
                return new DownloadFileManager();
            case 14:
                return new DownloadNotification(DownloadManager2.INSTANCE.getAppContext());
            case 15:
                return DatabaseManager.getDbUtils();
            case 19:
                return AppUtils5.getJsonParser();
            case 21:
                return new HashSet();
            case 27:
                return new ArrayList();
            case 28:
                return new UserProfileCache();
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
