/*
 * Turns a Firebase snapshot whose children are records into model objects and adds them to a
 * caller-supplied ArrayMap keyed by child key. The mode chosen at construction picks the type: 0
 * builds PlayHistory entries and any other value builds PlayedEpisodeId entries. The map is not
 * cleared first, so keys already present are overwritten and other entries stay, and the size
 * logged afterwards counts both. invoke always returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.firebase.database.DataSnapshot;
import com.elrinix.app.podcast.model.PlayHistory;
import com.elrinix.app.podcast.model.PlayedEpisodeId;

import java.util.Map;
import java.util.Set;

public final class FirebaseHistoryLoader implements Function1 {
    public final int mode;
    public final ArrayMap results;

    public FirebaseHistoryLoader(ArrayMap arrayMap, int mode) {
        this.mode = mode;
        this.results = arrayMap;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Map map = null;
        ArrayMap results = this.results;
        DataSnapshot dataSnapshot = (DataSnapshot) o;
        switch (mode) {
            case 0:
                {
                    // play history entries, keyed by episode id
                    Object value = dataSnapshot.getValue();
                    // A snapshot whose value is absent or not a map, such as a list or a scalar,
                    // leaves map null, so nothing is added and only the size is logged.
                    if (value instanceof Map) {
                        map = (Map) value;
                    }
                    Logger4.debug("get all from fb: map = %s", map);
                    if (map != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            PlayHistory ph = new PlayHistory().fromMap((Map) entry.getValue());
                            // A record that fromMap turns into null is dropped. An empty or
                            // missing episode id is filled in from the child key, so no stored
                            // entry lacks an id.
                            if (ph != null) {
                                if (TextUtils.isEmpty(ph.getEpiId())) {
                                    ph.setEpiId((String) entry.getKey());
                                }
                                results.put(entry.getKey(), ph);
                            }
                        }
                    }
                    Logger4.debug(StringFormatter2.formatIntWithPrefix(results.size(), "get all from fb: 5: all history size = "));
                    return unit;
                }
            default:
                {
                    // played episode ids
                    Logger4.debug("get all played from fb: 4");
                    Object value = dataSnapshot.getValue();
                    if (value instanceof Map) {
                        map = (Map) value;
                    }
                    Logger4.debug("all played map = %s", map);
                    if (map != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            // Unlike mode 0, the child key goes into fromMap itself, and the built
                            // object is stored as returned.
                            results.put(entry.getKey(),
                                    new PlayedEpisodeId()
                                    .fromMap((Map) entry.getValue(), (String) entry.getKey()));
                        }
                    }
                    Logger4.debug(StringFormatter2.formatIntWithPrefix(results.size(), "get all played from fb: 5: all played size = "));
                    return unit;
                }
        }
    }
}
