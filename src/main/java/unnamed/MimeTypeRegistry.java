/*
 * At class load, collects the strings from four StringArraySource instances into an ordered list
 * and a map from each string back to its source.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class MimeTypeRegistry {

    public static final ArrayList extensions = new ArrayList();

    public static final HashMap extensionGroups = new HashMap();

    static {
        StringArraySource[] sources = {new PodcastUiHelper(27), new PodcastUiHelper(28), new PodcastUiHelper(29), new FanClubHelper(0)};
        for (int i = 0; i < sources.length; i++) {
            StringArraySource rawRegistry = sources[i];
            for (String extension : rawRegistry.getItems()) {
                extensions.add(extension);
                // A string supplied by more than one source appears more than once in extensions
                // but maps to the last such source in this order.
                extensionGroups.put(extension, rawRegistry);
            }
        }
    }

    public File cacheDir;

}
