/*
 * Exposes a data object, a maximum visible count and a maximum highlight distance to callers.
 */
package unnamed;

public interface HighlightDataProvider {

    o80 getData();

    int getMaxVisibleCount();

    float getMaxHighlightDistance();
}
