// Stand-in for xUtils 2's exception.DbException: a failed database operation (wraps the SQLite error).
// Unchecked here: much of the app (Kotlin-compiled code) calls the database without catching it.
package com.lidroid.xutils.exception;

public class DbException extends RuntimeException {
    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }

    public DbException(String message, Throwable cause) {
        super(message, cause);
    }
}
