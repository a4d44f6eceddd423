/*
 * A failed request state that carries the IOException as its error and passes null to the parent
 * constructor.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptionResult extends RequestState2 {

    public IoExceptionResult(IOException iOException) {
        super(null);
        this.failed = true;
        this.error = iOException;
    }
}
