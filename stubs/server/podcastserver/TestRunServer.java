// Part of the REST server stand-in: starts it before any test runs (surefire's "listener" in pom.xml).
package podcastserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Started before the first test so that every test's app finds the base URL, key and secret set
 * (no test reaches the hosts the code names). Tests talk to it over HTTP only (standin/reset).
 */
public final class TestRunServer extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        PodcastServer.start();
    }
}
