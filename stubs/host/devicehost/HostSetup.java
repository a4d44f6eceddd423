// Part of the device stand-ins: puts them in place before the first test (surefire's "listener" in pom.xml).
package devicehost;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Installs the AndroidKeyStore stand-in, which Robolectric lacks, for every test and the start command. */
public final class HostSetup extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        AndroidKeyStoreStandIn.install();
    }
}
