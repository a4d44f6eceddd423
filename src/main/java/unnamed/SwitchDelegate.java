/*
 * Overrides two delegating hooks, with kind choosing the behavior. Kind 0 wraps an AppUtils
 * delegate and may add a ConfiguredLauncher around created jobs. Kind 1 belongs to a ChildState
 * and passes its state updates on to the parent group. Calls a kind does not handle fall through
 * to the base class.
 */
package unnamed;

public final class SwitchDelegate extends DelegatingBase {
    public final int kind;
    public final Object source;

    public SwitchDelegate(Object source, int i2) {
        super();
        this.kind = i2;
        this.source = source;
    }

    @Override
    public CoroutineLauncher createJob(LaunchArgs launchArgs) {
        switch (this.kind) {
            case 0:
                LaunchConfig launchConfig = (LaunchConfig) launchArgs.getConfig();
                CoroutineLauncher createJob = super.createJob(launchArgs);
                // A job is wrapped only when a LaunchConfig was supplied and its attributes have
                // no entry for os2.d; if an entry exists, the job stays unwrapped.
                if (launchConfig != null) {
                    AttributeMap attributes = createJob.getAttributes();
                    AttributeKey key = os2.d;
                    if (attributes.entries.get(key) == null) {
                        createJob = new ConfiguredLauncher(createJob, launchConfig);
                    }
                }
                return createJob;
            default:
                return super.createJob(launchArgs);
        }
    }

    @Override
    public void dispatch(lj0 connectivityState, ms2 update) {
        switch (this.kind) {
            case 1:
                ChildState childState = (ChildState) this.source;
                ChildGroup group = childState.parent;
                // Updates for a child already removed from its group are ignored.
                if (group.children.containsKey(childState.key)) {
                    childState.state = connectivityState;
                    childState.lastUpdate = update;
                    // State is still recorded while the child is closed or the group is
                    // mid-update, but no refresh or group recalculation runs then.
                    if (!childState.closed && !group.updating) {
                        if (connectivityState == lj0.IDLE) {
                            childState.target.requestRefresh();
                        }
                        group.updateState();
                    }
                }
                return;
            default:
                super.dispatch(connectivityState, update);
                return;
        }
    }

    @Override
    public final AppUtils getDelegate() {
        int i2 = this.kind;
        Object obj = this.source;
        switch (i2) {
            case 0:
                return (AppUtils) obj;
            default:
                // For kind 1 the delegate is the parent group's helper, not the source itself.
                return ((ChildState) obj).parent.helper;
        }
    }
}
