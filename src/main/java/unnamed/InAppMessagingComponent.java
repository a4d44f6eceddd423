/*
 * Serves the in-app messaging display and its image loader through the AppComponent interface by
 * reading provider fields that other code assigns, since this class never sets them.
 */
package unnamed;

import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.display.internal.FiamImageLoader;
import com.google.firebase.inappmessaging.display.internal.injection.components.AppComponent;

public final class InAppMessagingComponent implements AppComponent {
    public Provider imageLoaderProvider;
    public Provider4 imageLoaderScope;
    public Provider4 imageLoaderDependency;
    public Provider displayFactory;
    public Provider imageLoaderInstance;
    public Provider4 displayScope;
    public Provider4 displayDependency;
    public Provider displayProvider;
    public Provider displayInstance;

    @Override
    public FirebaseInAppMessagingDisplay providesFirebaseInAppMessagingUI() {
        // Throws NullPointerException if displayInstance was never assigned, and
        // ClassCastException if its provider returns another type; fiamImageLoader behaves the
        // same with imageLoaderInstance.
        return (FirebaseInAppMessagingDisplay) displayInstance.get();
    }

    @Override
    public FiamImageLoader fiamImageLoader() {
        return (FiamImageLoader) imageLoaderInstance.get();
    }
}
