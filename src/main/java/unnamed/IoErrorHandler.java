/*
 * Kotlin one-argument callback for I/O failures: it casts its argument to IOException, sets the
 * loader's ioFailed flag and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.io.IOException;

public final class IoErrorHandler extends Lambda implements Function1 {
    public final ConfigLoader loader;

    public IoErrorHandler(ConfigLoader loader) {
        super(1);
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object obj) {
        IOException e = (IOException) obj;
        this.loader.ioFailed = true;
        return Unit.INSTANCE;
    }
}
