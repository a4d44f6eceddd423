package unnamed;

import android.view.LayoutInflater;

/**
 * The activity's own factory, installed as the inflater's private factory, so that the views it
 * creates go through the view factory too; views it leaves to the inflater stay the inflater's.
 */
public final class PrivateFactoryWrapper extends Factory2Wrapper {
    public final CompatLayoutInflater inflater;

    public PrivateFactoryWrapper(LayoutInflater.Factory2 factory2, ViewFactory2 viewFactory, CompatLayoutInflater inflater) {
        super(factory2, viewFactory);
        this.inflater = inflater;
    }
}
