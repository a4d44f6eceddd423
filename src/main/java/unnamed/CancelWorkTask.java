/*
 * Runnable that cancels WorkManager work found by a name, using the given database and manager.
 * All inputs are fixed at construction, so the task can be handed to an executor and run later.
 * The mode picks which of two CancelWorkRunnable helpers does the cancelling.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

public final class CancelWorkTask
  implements Runnable
{
  public final WorkManagerImpl workManager;
  public final String name;
  public final WorkDatabase database;
  public final int mode;
  
  public CancelWorkTask(WorkDatabase database, String name, WorkManagerImpl workManager, int mode)
  {
    this.mode = mode;
    this.database = database;
    this.name = name;
    this.workManager = workManager;
  }
  
  @Override
  public final void run()
  {
    int mode = this.mode;
    WorkManagerImpl workManager = this.workManager;
    String name = this.name;
    WorkDatabase database = this.database;
    // Only mode 0 reaches b; every other value, negative ones included, goes to e.
    switch (mode)
    {
    case 0:
      CancelWorkRunnable.b(database, name, workManager);
      return;
    default: 
      CancelWorkRunnable.e(database, name, workManager);
      return;
    }
  }
}
