/*
 * Supplies the current thread's ThreadLocalRandom as the Random, so each thread draws from its own
 * generator without shared locking.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomBase {
    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
