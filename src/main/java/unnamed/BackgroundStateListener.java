/*
 * Pauses the Firebase database persistent connection while the app is in the background and
 * resumes it in the foreground. Both calls pass the same reason string, so each resume undoes the
 * matching interrupt.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.connection.PersistentConnectionImpl;

public final class BackgroundStateListener implements FirebaseApp.BackgroundStateChangeListener {
  public final PersistentConnectionImpl connection;

  public BackgroundStateListener(PersistentConnectionImpl persistentConnectionImpl) {
    this.connection = persistentConnectionImpl;
  }

  @Override
  public void onBackgroundStateChanged(boolean background) {
    if (background) {
      this.connection.interrupt("app_in_background");
    } else {
      this.connection.resume("app_in_background");
    }
  }
}
