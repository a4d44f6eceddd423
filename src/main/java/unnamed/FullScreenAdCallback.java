package unnamed;

/**
 * Adds two callbacks: an ad failing to show, and the user leaving the application.
 */
public interface FullScreenAdCallback extends AdListener {
    void onAdFailedToShow(AdError error);

    void onAdLeftApplication();
}
