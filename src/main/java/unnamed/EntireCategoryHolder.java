/*
 * A mutable holder for one EntireCategory, which stays null until it is assigned.
 */
package unnamed;

import com.elrinix.app.podcast.model.EntireCategory;

public final class EntireCategoryHolder {
   public EntireCategory category;
}
