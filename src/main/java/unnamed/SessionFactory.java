package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.DownloadStore;
import com.liulishuo.okdownload.core.file.MultiPointOutputStream;
import com.liulishuo.okdownload.core.file.ProcessFileStrategy;

public final class SessionFactory extends ProcessFileStrategy {
    /**
     * Every session this factory hands out is okdownload's MultiPointOutputStream (CacheEntryEvictor
     * is a copy of its per-block close).
     */
    @Override
    public final MultiPointOutputStream createProcessStream(DownloadTask task, BreakpointInfo info, DownloadStore store) {
        return new MultiPointOutputStream(task, info, store);
    }
}
