/*
 * Contract for handling an intent, starting a scheduled job and answering its stop.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceDelegate {
    void handleIntent(Intent intent);

    void startJob(JobParameters jobParameters);

    boolean stopJob(int i);
}
