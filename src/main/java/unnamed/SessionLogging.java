package unnamed;

import java.util.logging.Logger;

/**
 * The logger for TLS session details.
 */
public final class SessionLogging {
    public static final Logger logger = Logger.getLogger(SessionLogging.class.getName());
}
