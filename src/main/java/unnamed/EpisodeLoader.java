/*
 * Holds two coroutine bodies that fill a shared Ref.ObjectRef, chosen by switchingField. Tag 0
 * treats $db_id as an audio file path, builds an AudioEditState for it and starts decoding. Every
 * other tag treats $db_id as a podcast id and finds the first episode in play history that belongs
 * to it. create copies the lambda for a new continuation, keeping the same holder and id, and
 * invoke runs create followed by invokeSuspend.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.Episode;

import java.io.File;
import java.util.ArrayList;

public final class EpisodeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int switchingField;
    /**
     * Results are handed back by writing element, not through the return value, which is Unit or
     * null.
     */
    public final Ref.ObjectRef $episodeHolder;
    public final String $db_id;

    public EpisodeLoader(Ref.ObjectRef resultHolder, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.switchingField = i;
        this.$episodeHolder = resultHolder;
        this.$db_id = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.switchingField;
        String str = this.$db_id;
        Ref.ObjectRef resultHolder = this.$episodeHolder;
        switch (i) {
            // create keeps tag 0 as 0 and maps every other tag to 1, which takes the same default
            // path.
            case 0:
                return new EpisodeLoader(resultHolder, str, continuation, 0);
            default:
                return new EpisodeLoader(resultHolder, str, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchingField;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                // Tag 0 returns whatever invokeSuspend returns; other tags always return Unit.
                return ((EpisodeLoader) create(coroutineScope, continuation2)).invokeSuspend(unit);
            default:
                ((EpisodeLoader) create(coroutineScope, continuation2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.switchingField;
        Unit unit = Unit.INSTANCE;
        String str = this.$db_id;
        final Ref.ObjectRef holder = this.$episodeHolder;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                AudioEditState audioEditState = new AudioEditState();
                audioEditState.file = null;
                // The new state is stored in the holder before decoding starts, so the holder
                // already refers to it when start is called.
                holder.element = audioEditState;
                Logger4.debug("start decode audio: ".concat(str));
                AudioEditState audioEditState2 = (AudioEditState) holder.element;
                if (audioEditState2 != null) {
                    audioEditState2.offset = 0;
                    audioEditState2.numFrames = 0;
                    // Counters restart at zero, and gains starts as a 1024-entry buffer.
                    audioEditState2.gains = new int[1024];
                    AudioDecoder audioDecoder = new AudioDecoder(str);
                    File file = new File(str);
                    audioEditState2.file = file;
                    // The extension is the text after the last dot: "/x/show.mp3" gives "mp3", and
                    // a path with no dot gives the whole path.
                    String[] split = file.getPath().split("\\.");
                    String str2 = split[split.length - 1];
                    audioEditState2.fileSize = (int) audioEditState2.file.length();
                    audioDecoder.processor.audioCallback = new AudioDecodeCallback(audioEditState2, 1);
                    audioDecoder.start(null);
                } else {
                    unit = null;
                }
                return unit;
            default:
                // Other tags scan the history ids in stored order; the first episode whose podcast
                // id equals $db_id wins.
                ResultKt.throwOnFailure(obj);
                Episode episode = null;
                LazyValue lazyValue = PlayHistoryManager.databaseRef;
                ArrayList historyIds = PlayHistoryManager.getHistoryIds();
                int size = historyIds.size();
                int index = 0;
                while (index < size) {
                    String msg = (String) historyIds.get(index);
                    index++;
                    try {
                        Episode candidate = DatabaseManager.findEpisode(msg);
                        // A missing episode yields null, and equals(null) is false, so that entry
                        // is skipped.
                        if (str.equals(candidate != null ? candidate.getPodcastId() : null)) {
                            episode = candidate;
                            break;
                        }
                    } catch (DbException e) {
                        // A failed lookup ends only that entry; the scan moves on to the next id.
                        Logger4.error("error: " + e);
                    }
                }
                // Stays null when no history entry belongs to the podcast.
                holder.element = episode;
                return unit;
        }
    }
}
