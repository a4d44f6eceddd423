package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
    public InstanceProvider primaryRef;
    public SchedulerType scheduler;
    public InstanceProvider secondaryRef;
    public SettingsType settings;
    public InstanceProvider pendingRef;
    public InstanceProvider closeableRef;
    public InstanceProvider tempRef;

    @Override
    public final void close() {
        ((ClosableTarget) (StorageTarget) this.closeableRef.get()).close();
    }
}
