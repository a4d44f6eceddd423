package unnamed;

public final class SessionFactory extends TaggedDelegate {
    /**
     * Every session this factory hands out is a CacheEntryEvictor.
     */
    @Override
    public final SessionType newSession(DownloadTask task, BreakpointInfo info, BreakpointStore store) {
        return new CacheEntryEvictor(task, info, store);
    }
}
