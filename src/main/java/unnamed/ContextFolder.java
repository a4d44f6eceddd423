/*
 * Picks one of several two-argument operations by kind. Kinds 0–3 and 7–9 are coroutine-context
 * folds, merges and counters, kinds 4 and 5 are comparators, and kind 6 loads play history. Any
 * other kind returns null. Each branch casts both arguments to the types it expects, so an
 * argument that does not match its kind throws ClassCastException. Kind 6 changes state that other
 * code shares: it clears and refills the static history and played-episode caches, and it may
 * trigger a playlist restore once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.ThreadContextElement;
import android.util.ArrayMap;

import com.elrinix.app.podcast.model.PlayHistory;

import java.util.List;
import java.util.Map;

public final class ContextFolder implements Function2 {
    public final int kind;

    public ContextFolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                // CoroutineContext.plus's fold step: replaces the element's key here
                // and keeps the interceptor outermost.
                CoroutineContext acc = (CoroutineContext) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Removing the element's key first means an existing entry under that key is
                // dropped, and the new element takes its place.
                CoroutineContext removed = acc.minusKey(element.getKey());
                // If nothing else is left, the element itself is returned, with no CombinedContext
                // wrapper.
                if(removed == EmptyCoroutineContext.INSTANCE) {
                    return element;
                }
                ContinuationInterceptor interceptor = removed.get(ContinuationInterceptor.Key);
                if(interceptor == null) {
                    return new CombinedContext(removed, element);
                }
                // Example: acc = [Job, Dispatcher] and element = Name. Then removed keeps both,
                // the interceptor is Dispatcher, left is Job, and the result is ((Job, Name),
                // Dispatcher).
                CoroutineContext left = removed.minusKey(ContinuationInterceptor.Key);
                // When the interceptor was the only thing left, the element goes in front so the
                // interceptor stays last.
                if(left == EmptyCoroutineContext.INSTANCE) {
                    return new CombinedContext(element, interceptor);
                }
                return new CombinedContext(new CombinedContext(left, element), interceptor);
            }
            case 1: {
                boolean booleanValue = (Boolean) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Returns the accumulated boolean unchanged and ignores the element.
                return booleanValue;
            }
            case 2:
                // Kinds 2 and 3 both add the element with plus, which replaces any element that
                // has the same key.
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            case 3:
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            case 4: {
                String text = (String) first;
                // Compares the second length to the first, so longer strings sort first. For
                // example, first "ab" and second "abc" give compare(3, 2) = 1, which puts "ab"
                // after "abc".
                return Intrinsics.compare(((String) second).length(), text.length());
            }
            case 5:
                // compareValues orders null before any non-null value.
                return ComparisonsKt.compareValues((Comparable) first, (Comparable) second);
            case 6: {
                List list = (List) first;
                Map map = (Map) second;
                // These sizes are only used in the log line, and a null input prints as "null".
                Integer historySize = list != null ? Integer.valueOf(list.size()) : null;
                Integer playedSize = map != null ? Integer.valueOf(map.size()) : null;
                LogUtil.d("after migration: history size = " + historySize + ", played size = " + playedSize);
                ArrayMap historyMap = PlayHistoryManager.historyCache;
                // The cache is cleared before the refill, so entries from an earlier load do not
                // survive. Two entries with the same epiId keep the later one, because put
                // replaces.
                historyMap.clear();
                if((list != null ? list.size() : 0) > 0 && list != null) {
                    for (PlayHistory history : (List<PlayHistory>) list) {
                        historyMap.put(history.getEpiId(), history);
                    }
                }
                LogUtil.d(StringFormatter2.appendNumber(historyMap.size(), "fill data: history, size = "));
                // The flag is cleared right after the restore, so one setting of loadEpisode leads
                // to at most one restoreLastPlaylist call.
                if(MediaPlaybackManager.loadEpisode) {
                    MediaPlaybackManager.restoreLastPlaylist();
                    MediaPlaybackManager.loadEpisode = false;
                }
                Integer mapSize = null;
                if(map != null) {
                    mapSize = map.size();
                }
                LogUtil.d(StringConcat.concat("fill data: played 0, size = ", mapSize));
                Map playedMap = PlayedHistory.playedEpisodesMap;
                // The played map is replaced as a whole. A null or empty input leaves it empty.
                playedMap.clear();
                if((map != null ? map.size() : 0) > 0) {
                    playedMap.putAll(map);
                }
                LogUtil.d(StringFormatter2.appendNumber(playedMap.size(), "fill data: played 1, size = "));
                return Unit.INSTANCE;
            }
            case 7: {
                int intValue = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Adds one per element, so folding from 0 over three elements gives 3.
                return intValue + 1;
            }
            case 8: {
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Non-thread elements pass the accumulator through unchanged. For a thread
                // element: an accumulator of 0 becomes the element itself, an Integer n becomes n
                // + 1, and any non-Integer accumulator counts as 1 and becomes 2.
                if(element instanceof ThreadContextElement) {
                    Integer count = null;
                    if(first instanceof Integer) {
                        count = (Integer) first;
                    }
                    int intValue;
                    if(count != null) {
                        intValue = count;
                    } else {
                        intValue = 1;
                    }
                    if(intValue == 0) {
                        first = element;
                    } else {
                        first = intValue + 1;
                    }
                }
                return first;
            }
            case 9: {
                ThreadContextElement item = (ThreadContextElement) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                Object found = null;
                // Keeps the first ThreadContextElement it meets. Once item is non-null, later
                // elements are ignored.
                if(item != null) {
                    found = item;
                } else if(element instanceof ThreadContextElement) {
                    found = (ThreadContextElement) element;
                }
                return found;
            }
            default:
                // The thread-state fold (kotlinx's internal ThreadState) is library-only.
                return null;
        }
    }
}
