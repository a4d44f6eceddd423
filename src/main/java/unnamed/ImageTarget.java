/*
 * Declares a destination for an image load. It stores its current request and reports its size
 * asynchronously through a callback that can be removed again. It is also told when a load starts,
 * fails, is cleared or delivers a resource with its data source.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget extends LifecycleCallbacks
{
    AsyncRequest getRequest();
    
    void getSize(final SizeReadyCallback2 callback);
    
    void onLoadCleared(final Drawable drawable);
    
    void onLoadFailed(final Drawable drawable);
    
    void onLoadStarted(final Drawable drawable);
    
    void onResourceReady(final Object resource, final DataSource3 dataSource);
    
    void removeCallback(final SizeReadyCallback2 callback);
    
    void setRequest(final AsyncRequest request);
}
