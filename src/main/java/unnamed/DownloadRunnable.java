/*
 * Runs one of two jobs against a shared session, chosen by the mode given at construction. Mode 0
 * runs a sync and keeps any IOException on the session instead of throwing it. Any other mode
 * cancels the session once. It marks the pending blocks closed and, if a sync is still running,
 * flushes unsynced data under a per-path file lock. It then closes each pending block and reports
 * the task's end to the store.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class DownloadRunnable implements Runnable {
    public final int mRunnableMode;
    public final SessionType owner;

    public DownloadRunnable(SessionType owner, int download) {
        mRunnableMode = download;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mRunnableMode) {
            case 0:
                SessionType session = owner;

                // A failed sync is kept on the session instead of being thrown.
                try {
                    session.runSync();
                } catch (IOException e) {
                    session.syncException = e;
                    int downloadId = session.task.id;
                    e.toString();

                }
                break;

            default:
                session = owner;
                // The whole cancel runs while holding the session's monitor, so a second cancel on
                // the same session sees canceled already true and returns.
                synchronized (session) {
                    ArrayList<Integer> notifyProgressFailedBlockIds = session.pendingBlockIds;

                    // Returns at once when nothing is pending or a cancel already ran; setting the
                    // flag next makes later calls do nothing.
                    if (notifyProgressFailedBlockIds == null || session.canceled) {
                        return;
                    }

                    session.canceled = true;
                    session.closedBlockIds.addAll(notifyProgressFailedBlockIds);

                    try {
                        if (session.unsyncedLength.get() > 0) {
                                // A flush happens only when bytes are unsynced and a sync future
                                // exists that has not finished.
                                if (session.syncFuture != null && !session.syncFuture.isDone()) {

                                   DownloadTask downloadTask = session.task;
                                    // The path is filled in from the task's file when it is not
                                    // yet known, because the file lock is keyed by that path.
                                    if (session.path == null && downloadTask.getFile() != null) {

                                        session.path = downloadTask.getFile().getAbsolutePath();
                                    }

                                    ((DispatchHolder) DownloadContext.getInstance().fileStrategy.fileLock).increaseLock(session.path);

                                    try {
                                        // The lock is released in finally, so an exception from
                                        // ensureSync cannot leave the path locked.
                                        session.ensureSync(-1, true);
                                    } finally {
                                        ((DispatchHolder) DownloadContext.getInstance().fileStrategy.fileLock).decreaseLock(session.path);
                                    }

                                }

                            }
                    } finally {
                        // This runs in finally, so blocks are closed and the task end is reported
                        // even if the flush throws; a failing close is caught and the loop moves
                        // on to the next block.
                        Iterator it = session.pendingBlockIds.iterator();
                        while (it.hasNext()) {
                            Integer notifyProgressFailedBlockId = (Integer) it.next();
                            try {
                                session.close(notifyProgressFailedBlockId);

                            } catch (IOException e2) {
                                int downloadId = session.task.id;
                                e2.toString();


                            }
                        }

                        session.store.onTaskEnd(session.task.id, 3, null);
                    }
                }
                break;
        }
    }
}
