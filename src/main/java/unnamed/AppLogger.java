package unnamed;

/** The app's logger under another name: see Logger4. */
public class AppLogger extends Logger4 {
}
