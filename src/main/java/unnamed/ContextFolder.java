package unnamed;

import kotlin.jvm.functions.Function2;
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
        // Each kind is a fold step taking the accumulator first and the next element second.
        switch (kind) {
            case 0: {
                ExecutionContext context = (ExecutionContext) first;
                ContextElement element = (ContextElement) second;
                ExecutionContext result = element;
                // Any element with the same key is removed first, so the new one replaces it; if
                // nothing else remains the result is the element alone.
                ExecutionContext removed = context.minusKey(element.getKey());
                if(removed != EmptyContext.INSTANCE) {
                    // the interceptor, if present, is moved to the outermost position
                    ContextInterceptor interceptor = (ContextInterceptor) removed.get(InterceptorKey.INSTANCE);
                    if(interceptor == null) {
                        result = new JoinedContext(element, removed);
                    } else {
                        ExecutionContext left = removed.minusKey(InterceptorKey.INSTANCE);
                        if(left == EmptyContext.INSTANCE) {
                            result = new JoinedContext(interceptor, result);
                        } else {
                            result = new JoinedContext(interceptor, new JoinedContext(element, left));
                        }
                    }
                }
                return result;
            }
            case 1: {
                boolean booleanValue = (Boolean) first;
                ContextElement element = (ContextElement) second;
                return booleanValue;
            }
            case 2:
                return ((ExecutionContext) first).plus((ContextElement) second);
            case 3:
                return ((ExecutionContext) first).plus((ContextElement) second);
            case 4: {
                String text = (String) first;
                // Compares second's length with first's, so longer strings order first.
                return CompareUtil.compare(((String) second).length(), text.length());
            }
            case 5:
                return CompareUtil.compareValues(first, second);
            case 6: {
                List list = (List) first;
                Map map = (Map) second;
                Integer historySize = list != null ? Integer.valueOf(list.size()) : null;
                Integer playedSize = map != null ? Integer.valueOf(map.size()) : null;
                LogUtil.d("after migration: history size = " + historySize + ", played size = " + playedSize);
                ArrayMap historyMap = PlayHistoryCache.historyMap;
                // Both caches are cleared before refilling, so a null or empty input leaves them
                // empty.
                historyMap.clear();
                if((list != null ? list.size() : 0) > 0 && list != null) {
                    for (PlayHistory history : (List<PlayHistory>) list) {
                        historyMap.put(history.getEpiId(), history);
                    }
                }
                LogUtil.d(StringUtil.appendInt(historyMap.size(), "fill data: history, size = "));
                // The refresh runs once, and the flag is reset after it.
                if(HistoryStore.needsRefresh) {
                    HistoryStore.refresh();
                    HistoryStore.needsRefresh = false;
                }
                Integer mapSize = null;
                if(map != null) {
                    mapSize = map.size();
                }
                LogUtil.d(TextUtil.concat("fill data: played 0, size = ", mapSize));
                Map playedMap = PlayedEpisodeCache.playedMap;
                playedMap.clear();
                if((map != null ? map.size() : 0) > 0) {
                    playedMap.putAll(map);
                }
                LogUtil.d(StringUtil.appendInt(playedMap.size(), "fill data: played 1, size = "));
                return VoidResult.INSTANCE;
            }
            case 7: {
                int intValue = (Integer) first;
                ContextElement element = (ContextElement) second;
                return intValue + 1;
            }
            case 8: {
                ContextElement element = (ContextElement) second;
                if(element instanceof ThreadContextItem) {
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
                    // Counts thread-context items: from 0 the first item becomes the accumulator
                    // itself, and any non-Integer then counts as 1, so two items give 2. Other
                    // elements leave the value unchanged.
                    if(intValue == 0) {
                        first = element;
                    } else {
                        first = intValue + 1;
                    }
                }
                return first;
            }
            case 9: {
                ThreadContextItem item = (ThreadContextItem) first;
                ContextElement element = (ContextElement) second;
                Object found = null;
                // Keeps the first thread-context item found; later ones are ignored.
                if(item != null) {
                    found = item;
                } else if(element instanceof ThreadContextItem) {
                    found = (ThreadContextItem) element;
                }
                return found;
            }
            default: {
                ThreadContextState state = (ThreadContextState) first;
                ContextElement element = (ContextElement) second;
                if(element instanceof ThreadContextItem) {
                    ThreadContextItem item = (ThreadContextItem) element;
                    // Each thread-context item updates the thread context and is recorded with the
                    // value it returns.
                    state.append(item, item.updateThreadContext(state.context));
                }
                return state;
            }
        }
    }
}
