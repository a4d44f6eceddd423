package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Hears the start, stop and destroy of the lifecycle it is added to (Glide's listener).
 */
public interface LifecycleListener2 extends LifecycleListener {
}
