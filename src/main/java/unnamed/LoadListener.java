/*
 * Callback for an image load's outcome, failed or ready, each method returning a boolean.
 */
package unnamed;

public interface LoadListener {
    public abstract boolean onLoadFailed(LoadException exception, Object model, ImageTarget target, boolean isFirst);

    public abstract boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource2 dataSource, boolean isFirst);
}
