/*
 * Mutable holder for a timestamp and a count.
 */
package unnamed;

import java.util.Date;

public final class TimestampHolder {

    public Date timestamp;
    public int count;
}
