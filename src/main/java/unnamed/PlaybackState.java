/*
 * Mutable paused flag plus position and limit values, on top of AxisSettings.
 */
package unnamed;

public final class PlaybackState extends AxisSettings {
  public boolean paused;

  public int position;

  public int limit;
}
