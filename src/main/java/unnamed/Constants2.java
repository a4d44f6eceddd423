/*
 * Holds one shared Registry; loading this class also reads PatternHolder.pattern, which forces
 * PatternHolder's static initialization.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public abstract class Constants2 {
    public static final Registry sharedInstance = new Registry();

    static {
        Charset charset = StandardCharsets.UTF_8;
        Pattern pattern = PatternHolder.pattern;
    }
}
