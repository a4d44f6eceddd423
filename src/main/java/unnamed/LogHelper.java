package unnamed;

/** The app's logger under another name: see Logger4. */
public class LogHelper extends Logger4 {
}
