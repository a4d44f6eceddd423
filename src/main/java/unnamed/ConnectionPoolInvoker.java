/*
 * Deferred call that hands a stored SQLite driver and path to one of three static
 * ConnectionPoolImpl methods, chosen by kind.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;

public final class ConnectionPoolInvoker implements Invokable {
    public final int kind;
    public final SQLiteDriver driver;
    public final String path;

    public ConnectionPoolInvoker(SQLiteDriver driver, String path, int i) {
        this.kind = i;
        this.driver = driver;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String path = this.path;
        SQLiteDriver driver = this.driver;
        // Kind 0 calls b, kind 1 calls c, and any other value calls d.
        switch (kind) {
            case 0:
                return ConnectionPoolImpl.b(driver, path);
            case 1:
                return ConnectionPoolImpl.c(driver, path);
            default:
                return ConnectionPoolImpl.d(driver, path);
        }
    }
}
