/*
 * Splits breakpoint records between an in-memory store and SQLite for the download library. Most
 * lookups and id queries go through the SQLite store's memory part. update, findOrCreate and
 * block-progress writes go to SQLite only for ids in the handler holder's databaseIds set, and to
 * the memory store for all other ids. Task end, removal and scheduled syncs post messages keyed by
 * download id to the holder's Handler. syncCacheToDatabase copies one record from memory into the
 * info table.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.liulishuo.okdownload.core.breakpoint.BreakpointStoreOnSQLite;

public final class HybridBreakpointStore implements BreakpointRecordStore {
  /**
   * Its delegate is read as a BreakpointHandlerHolder, both for the Handler that receives per-id
   * messages and for databaseIds, the set that decides between SQLite and memory routing.
   */
  public final TaggedDelegate handlerHolder = new TaggedDelegate(this);
    public final BreakpointStoreOnSQLite sqliteStore;
  public final InfoStore memoryStore;
  public final BreakpointInfoStore infoStore;

    public HybridBreakpointStore(BreakpointStoreOnSQLite sqliteStore) {
    this.sqliteStore = sqliteStore;
    // memoryStore and infoStore are the very objects held in sqliteStore.b and sqliteStore.a, so
    // calls through either path act on one shared state.
    this.memoryStore = sqliteStore.b;
    this.infoStore = sqliteStore.a;
  }

  @Override
  public final BreakpointRecord findOtherInfo(DownloadRequest request, BreakpointRecord ignored) {
    return this.sqliteStore.b.findOtherInfo(request, ignored);
  }

  @Override
  public final boolean isDirty(int id) {
    return this.sqliteStore.b.isDirty(id);
  }

  @Override
  public final void scheduleSyncToFilesystem(int id) {
    this.sqliteStore.c(id);
    Handler handler = ((BreakpointHandlerHolder) this.handlerHolder.delegate).handler;
    handler.removeMessages(id);
    // Each call first drops any pending message for this id, so a burst of calls within 1500 ms
    // leaves only one delayed message, timed from the last call.
    handler.sendEmptyMessageDelayed(id, 1500L);
  }

  @Override
  public final String findInfoByFilePath(String path) {
    return this.sqliteStore.b.findInfoByFilePath(path);
  }

  @Override
  public final boolean isCompleted(int id) {
    return this.sqliteStore.e(id);
  }

  @Override
  public final void onTaskEnd(int id, int cause, Exception exception) {
    this.memoryStore.onTaskEnd(id, cause, exception);
    TaggedDelegate holder = this.handlerHolder;
    // Cause 1 takes the same path as remove: pending messages for the id are dropped, and a -3
    // message carrying the id in arg1 is posted.
    if (cause == 1) {
      Handler handler = ((BreakpointHandlerHolder) holder.delegate).handler;
      handler.removeMessages(id);
      Message message = handler.obtainMessage(-3);
      message.arg1 = id;
      handler.sendMessage(message);
      return;
    }
    BreakpointHandlerHolder handlers = (BreakpointHandlerHolder) holder.delegate;
    Handler handler = handlers.handler;
    handler.removeMessages(id);
    try {
      // Ids already in databaseIds skip the immediate flush, but the finally block still runs on
      // that return, so every end with a cause other than 1 posts exactly one -2 message.
      if (handlers.databaseIds.contains(id)) {
        return;
      }
      // An empty message whose what equals the id is sent at once, replacing the delayed one
      // cleared above.
      handler.sendEmptyMessage(id);
    } finally {
      Message message = handler.obtainMessage(-2);
      message.arg1 = id;
      handler.sendMessage(message);
    }
  }

  // Ids in databaseIds go to SQLite; all others stay in the memory store.
  @Override
  public final boolean update(BreakpointRecord record) throws StoreException {
    int id = record.id;
    if (!((BreakpointHandlerHolder) this.handlerHolder.delegate).databaseIds.contains(id)) {
      return this.memoryStore.update(record);
    }
    return this.sqliteStore.g(record);
  }

  @Override
  public final BreakpointRecord get(int id) {
    return this.sqliteStore.b.get(id);
  }

  @Override
  public final boolean isOnlyMemoryCache() {
    return false;
  }

  @Override
  public final void onSyncToFilesystemSuccess(BreakpointRecord record, int blockIndex, long increaseLength) {
    int id = record.id;
    if (!((BreakpointHandlerHolder) this.handlerHolder.delegate).databaseIds.contains(id)) {
      this.memoryStore.onSyncToFilesystemSuccess(record, blockIndex, increaseLength);
      return;
    }
    // Same routing rule as update: block progress is written to SQLite only for database ids.
    this.sqliteStore.i(record, blockIndex, increaseLength);
  }

  @Override
  public final boolean clearDirty(int id) {
    return this.sqliteStore.j(id);
  }

  @Override
  public final int findOrCreateId(DownloadRequest request) {
    return this.sqliteStore.b.findOrCreateId(request);
  }

  @Override
  public final BreakpointRecord findOrCreate(DownloadRequest request) throws StoreException {
    int id = request.id;
    if (!((BreakpointHandlerHolder) handlerHolder.delegate).databaseIds.contains(id)) {
      return this.memoryStore.findOrCreate(request);
    }
    return this.sqliteStore.l(request);
  }

  public final void syncCacheToDatabase(int id) throws StoreException {
    // The stored row is removed first. A missing record, a record without a filename, or one whose
    // total offset is 0 therefore ends with no row at all for the id.
    this.infoStore.removeInfo(id);
    BreakpointRecord record = this.memoryStore.get(id);
    if (record != null && record.filenameHolder.filename != null && record.getTotalOffset() > 0L) {
      this.infoStore.insert(record);
    }
  }

  @Override
  public final void remove(int id) {
    // Unlike onTaskEnd, removal always posts -3 and never -2, after clearing the id from memory.
    this.memoryStore.remove(id);
    Handler handler = ((BreakpointHandlerHolder) this.handlerHolder.delegate).handler;
    handler.removeMessages(id);
    Message message = handler.obtainMessage(-3);
    message.arg1 = id;
    handler.sendMessage(message);
  }
}
