// Stand-in for xUtils 2's db.sqlite.ColumnDbType: the SQLite type a column is declared with.
package com.lidroid.xutils.db.sqlite;

public enum ColumnDbType {
    INTEGER, REAL, TEXT, BLOB
}
