/*
 * Checks at class load whether java.sql.Date is available. If it is, the three SQL date and time
 * adapter factories are published; if not, they are set to null.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeSupport {
    public static final boolean sqlDateSupported;
    public static SqlDateTypeAdapterFactory dateFactory;
    public static TimeTypeAdapterFactory timestampFactory;
    public static TimestampAdapterFactory sqlTypeFactory;

    static {
        boolean z;
        try {
            // Where the java.sql classes are missing, forName throws ClassNotFoundException, and
            // that alone clears the flag.
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException unused) {
            z = false;
        }
        sqlDateSupported = z;
        if (z) {
            new dp4(Date.class, 0);
            new dp4(Timestamp.class, 1);
            dateFactory = SqlDateTypeAdapter.FACTORY;
            timestampFactory = TimeTypeAdapter.FACTORY;
            sqlTypeFactory = TimestampAdapter.FACTORY;
        } else {
            // When sqlDateSupported is false, all three factories are null, so callers must check
            // the flag or the value before using one.
            dateFactory = null;
            timestampFactory = null;
            sqlTypeFactory = null;
        }
    }
}
