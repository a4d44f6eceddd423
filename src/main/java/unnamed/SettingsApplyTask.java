/*
 * Runs settings work as named tasks, with mode picking the job. A nonzero mode merges a received
 * SettingsFrame into the connection's current settings and stores the result in u. It then
 * schedules a mode-0 task through n, writes the merged frame through A, and adds the change in a()
 * to field f of each stream in b. Mode 0 only passes the connection and the merged frame, read
 * from a Ref.ObjectRef, to connectionHandler.a.a. Both modes return -1.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import java.io.IOException;

public final class SettingsApplyTask extends AsyncTask2 {
    public final int mode;
    /**
     * A ConnectionHandler in mode 0 and an Http2ReaderTask otherwise.
     */
    public final Object task;
    /**
     * A Ref.ObjectRef holding the merged frame in mode 0, and the received SettingsFrame
     * otherwise.
     */
    public final Object asyncTaskFuture;

    public SettingsApplyTask(int mode, String name, Object task, Object asyncTaskFuture) {
        super(name, true);
        this.mode = mode;
        this.task = task;
        this.asyncTaskFuture = asyncTaskFuture;
    }

    @Override
    public final long execute() {
        switch (this.mode) {
            case 0:
                ConnectionHandler connectionHandler = (ConnectionHandler) this.task;
                connectionHandler.a.a(connectionHandler, (SettingsFrame) ((Ref.ObjectRef) this.asyncTaskFuture).a);
                return -1L;
            default:
                Http2ReaderTask http2ReaderTask = (Http2ReaderTask) this.task;
                SettingsFrame settingsFrame = (SettingsFrame) this.asyncTaskFuture;
                Ref.ObjectRef resultHolder = new Ref.ObjectRef();
                ConnectionHandler connectionHandler2 = http2ReaderTask.connection;
                long realSize;
                StreamWindow2[] streamWindow2Arr;
                // A is locked before the connection, and the write through A still holds A after
                // the merge releases the connection lock. The stream updates run after both locks
                // are released.
                synchronized (connectionHandler2.A) {
                    synchronized (connectionHandler2) {
                        // Merge the current settings with the newly received ones
                        SettingsFrame settingsFrame3 = connectionHandler2.u;
                        SettingsFrame settingsFrame4 = new SettingsFrame();
                        Object obj = settingsFrame3.b;
                        // Bit i of a marks setting i as present in b. Current values are copied
                        // first so the second loop overrides them. For example, if the current
                        // frame has bits 1 and 4 and the new one has bit 4, the result keeps
                        // setting 1 and takes setting 4 from the new frame.
                        for (int i = 0; i < 10; i++) {
                            if ((settingsFrame3.a & (1 << i)) != 0) {
                                settingsFrame4.b(i, ((int[]) obj)[i]);
                            }
                        }
                        for (int i2 = 0; i2 < 10; i2++) {
                            if ((settingsFrame.a & (1 << i2)) != 0) {
                                settingsFrame4.b(i2, ((int[]) settingsFrame.b)[i2]);
                            }
                        }
                        resultHolder.a = settingsFrame4;
                        // The difference in a() between the merged and the current settings. For
                        // example, 65535 to 100000 gives 34465.
                        realSize = ((long) ((SettingsFrame) resultHolder.a).a()) - settingsFrame3.a();
                        // Streams are copied out under the lock only when that value changed and
                        // at least one stream exists.
                        if (realSize != 0L && !connectionHandler2.b.isEmpty()) {
                            streamWindow2Arr = (StreamWindow2[]) connectionHandler2.b.values().toArray(new StreamWindow2[0]);
                        } else {
                            streamWindow2Arr = null;
                        }
                        SettingsFrame settingsFrame5 = (SettingsFrame) resultHolder.a;
                        connectionHandler2.u = settingsFrame5;
                        pv4 taskRunner = connectionHandler2.n;
                        // The mode-0 task gets resultHolder itself and reads the merged frame from
                        // it when it runs.
                        taskRunner.c(new SettingsApplyTask(0, connectionHandler2.c + " onSettings", connectionHandler2, resultHolder), 0L);
                    }
                    try {
                        connectionHandler2.A.b((SettingsFrame) resultHolder.a);
                    } catch (IOException e) {
                        // A write failure is handed to connectionHandler2.b(2, 2, e) instead of
                        // propagating, and the stream updates below still run.
                        connectionHandler2.b(2, 2, e);
                    }
                }
                // Apply the window size change to every open stream
                if (streamWindow2Arr != null) {
                    // Each stream is updated under its own monitor, so waiters see the new f.
                    for (StreamWindow2 streamWindow2 : streamWindow2Arr) {
                        synchronized (streamWindow2) {
                            streamWindow2.f += realSize;
                            // Only growth wakes threads waiting on the stream; a shrink just
                            // lowers f.
                            if (realSize > 0L) {
                                streamWindow2.notifyAll();
                            }
                        }
                    }
                }
                return -1L;
        }
    }
}
