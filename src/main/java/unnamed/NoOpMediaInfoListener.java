/*
 * MediaPlayer info listener that ignores every event and returns false, which reports the event as
 * unhandled.
 */
package unnamed;

import android.media.MediaPlayer;

public final class NoOpMediaInfoListener implements MediaPlayer.OnInfoListener {
   @Override
   public final boolean onInfo(MediaPlayer mp, int what, int extra) {
      return false;
   }
}
