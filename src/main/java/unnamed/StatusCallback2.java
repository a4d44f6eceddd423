/*
 * Callback with a single method that receives a Play services Status result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusCallback2
{
    void onResult(final Status p0);
}
