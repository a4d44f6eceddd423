/*
 * Extends a coroutine job with a current value and a coroutine-based transform.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface ValueSource extends Job
{
    Object getValue();

    Object transform(ViewModelActionCoroutine coroutine);

}
