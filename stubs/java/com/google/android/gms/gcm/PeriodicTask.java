// Stand-in for Play services GCM's PeriodicTask: a task the network manager runs every period.
package com.google.android.gms.gcm;

public class PeriodicTask {
    final Class<? extends GcmTaskService> service;
    final String tag;
    final long periodSeconds;
    /**
     * Flex, persistence, network and charging are only stored; the scheduler stub reads just
     * service, tag, period and updateCurrent, while Play services also honours these constraints.
     */
    final long flexSeconds;
    final boolean persisted;
    final boolean updateCurrent;
    final int requiredNetwork;
    final boolean requiresCharging;

    private PeriodicTask(Builder b) {
        service = b.service;
        tag = b.tag;
        periodSeconds = b.period;
        flexSeconds = b.flex;
        persisted = b.persisted;
        updateCurrent = b.updateCurrent;
        requiredNetwork = b.requiredNetwork;
        requiresCharging = b.requiresCharging;
    }

    public String getTag() {
        return tag;
    }

    public long getPeriod() {
        return periodSeconds;
    }

    public static class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private long period = -1;
        private long flex = -1;
        private boolean persisted;
        private boolean updateCurrent;
        private int requiredNetwork;
        private boolean requiresCharging;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPeriod(long seconds) {
            period = seconds;
            return this;
        }

        public Builder setFlex(long seconds) {
            flex = seconds;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public PeriodicTask build() {
            if (service == null) throw new IllegalArgumentException("Must provide an endpoint for this task by calling setService(ComponentName).");
            if (tag == null || tag.length() > 100) throw new IllegalArgumentException("Must provide a tag of at most 100 characters.");
            if (period <= 0) throw new IllegalArgumentException("Must call setPeriod(long) to establish an execution interval for this periodic task.");
            if (flex < 0 || flex > period) flex = period;
            return new PeriodicTask(this);
        }
    }
}
