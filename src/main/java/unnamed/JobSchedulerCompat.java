package unnamed;

import android.app.job.JobScheduler;

public abstract class JobSchedulerCompat {
    /**
     * JobScheduler.forNamespace exists only from API 34, so callers must gate on that level.
     */
    public static JobScheduler forWorkManagerNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
