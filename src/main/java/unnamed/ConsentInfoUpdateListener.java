package unnamed;

/**
 * Callback with only a success hook; no failure method is declared here.
 */
public interface ConsentInfoUpdateListener {
    public abstract void onConsentInfoUpdateSuccess();
}
