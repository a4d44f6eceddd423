/*
 * Read-only ad request settings: keywords, a families flag, a testing flag and a child-directed
 * treatment tag.
 */
package unnamed;

import java.util.Set;

public interface AdConfiguration {
    Set getKeywords();

    boolean isDesignedForFamilies();

    boolean isTesting();

    int taggedForChildDirectedTreatment();
}
