/*
 * Callback for ad event listeners, told when an ad leaves the application.
 */
package unnamed;

public interface AdLeaveListener extends AdEventListener {
   void onAdLeftApplication();
}
