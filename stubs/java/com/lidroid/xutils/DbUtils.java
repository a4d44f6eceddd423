// Stand-in for xUtils 2's DbUtils: a small ORM over android.database.sqlite (tables from annotated model classes, where clauses bound as parameters).
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.db.table.TableInfo;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {
    private static final Map<String, DbUtils> opened = new HashMap<>();

    private final SQLiteDatabase database;
    private final Set<String> tables = Collections.synchronizedSet(new HashSet<String>());
    private boolean allowTransaction = false;
    private boolean debug = false;

    /** Told when an existing database was written with another schema version. */
    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Opens (or creates) the database file; one DbUtils per file. A database last opened with another
     * version is handed to the listener first (a new file just takes the version).
     */
    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String path = app.getDatabasePath(dbName).getPath();
        DbUtils db = opened.get(path);
        if (db == null || !db.database.isOpen()) {
            db = new DbUtils(app.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            opened.put(path, db);
        }
        int old = db.database.getVersion();
        if (old != dbVersion) {
            // When the version changes and no listener is given, this stub keeps the old tables;
            // xUtils 2 drops every table of the database in that case.
            if (old != 0 && listener != null) listener.onUpgrade(db, old, dbVersion);
            db.database.setVersion(dbVersion);
        }
        return db;
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // ---- writing

    /** Inserts the entity (an auto-increment id is made by SQLite and not written back). */
    public void save(Object entity) throws DbException {
        run(() -> insert(entity, "INSERT"));
    }

    /** Inserts the entity and writes the id SQLite made back into it. */
    public boolean saveBindingId(Object entity) throws DbException {
        return run(() -> bindId(entity, insert(entity, "INSERT")));
    }

    /** Inserts the entity, or replaces the row with its id. */
    public void saveOrUpdate(Object entity) throws DbException {
        run(() -> saveOrUpdateOne(entity));
    }

    public void saveAll(List<?> entities) throws DbException {
        if (entities == null) return;
        run(() -> {
            for (Object e : entities) insert(e, "INSERT");
            return null;
        });
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null) return;
        run(() -> {
            for (Object e : entities) saveOrUpdateOne(e);
            return null;
        });
    }

    /** Writes the named columns (all when none are named) of the row with the entity's id. */
    public void update(Object entity, String... columnNames) throws DbException {
        run(() -> updateOne(entity, columnNames));
    }

    public void updateAll(List<?> entities, String... columnNames) throws DbException {
        if (entities == null) return;
        run(() -> {
            for (Object e : entities) updateOne(e, columnNames);
            return null;
        });
    }

    public void delete(Object entity) throws DbException {
        run(() -> deleteOne(entity));
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        run(() -> deleteWhere(TableInfo.get(entityType), whereBuilder));
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        TableInfo t = TableInfo.get(entityType);
        run(() -> deleteWhere(t, WhereBuilder.b(idName(t), "=", idValue)));
    }

    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null) return;
        run(() -> {
            for (Object e : entities) deleteOne(e);
            return null;
        });
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        run(() -> deleteWhere(TableInfo.get(entityType), null));
    }

    public void dropTable(Class<?> entityType) throws DbException {
        TableInfo t = TableInfo.get(entityType);
        run(() -> {
            database.execSQL("DROP TABLE IF EXISTS " + TableInfo.quote(t.name));
            tables.remove(t.name);
            return null;
        });
    }

    /** Runs a statement as given (no values are added to it). */
    public void execNonQuery(String sql) throws DbException {
        if (debug) LogUtils.i(sql);
        run(() -> {
            database.execSQL(sql);
            return null;
        });
    }

    // ---- reading

    @SuppressWarnings("unchecked")
    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        TableInfo t = TableInfo.get(entityType);
        return (T) findFirst(Selector.from(entityType).where(idName(t), "=", idValue));
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<Object> list = query(selector.limit(1));
        return list.isEmpty() ? null : (T) list.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        // If the table does not exist yet, it is created here and the list comes back empty;
        // xUtils 2 returns null from findAll in that case.
        return (List<T>) query(selector);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    public DbModel findDbModelFirst(DbModelSelector selector) throws DbException {
        List<DbModel> list = findDbModelAll(selector.limit(1));
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DbModel> findDbModelAll(DbModelSelector selector) throws DbException {
        ensureTable(TableInfo.get(selector.getEntityType()));
        List<DbModel> result = new ArrayList<>();
        try (Cursor c = rawQuery(selector.toSql(), selector.getWhere())) {
            while (c.moveToNext()) {
                DbModel m = new DbModel();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // BLOB columns are left out of the model here; xUtils 2 adds every column
                    // through Cursor.getString, which Android cannot do for a BLOB.
                    if (c.getType(i) != Cursor.FIELD_TYPE_BLOB) m.add(c.getColumnName(i), c.getString(i));
                }
                result.add(m);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
        return result;
    }

    public long count(Selector selector) throws DbException {
        ensureTable(TableInfo.get(selector.getEntityType()));
        Selector counted = selector;
        try (Cursor c = rawQuery("SELECT COUNT(*) FROM (" + counted.toSql() + ")", selector.getWhere())) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    // ---- inside

    private interface Op<R> {
        R run() throws DbException, ReflectiveOperationException;
    }

    /** Runs the work (in a transaction when allowed); SQLite and reflection errors become DbException. */
    private <R> R run(Op<R> op) throws DbException {
        boolean tx = allowTransaction;
        if (tx) database.beginTransaction();
        try {
            R r = op.run();
            if (tx) database.setTransactionSuccessful();
            return r;
        } catch (SQLException | ReflectiveOperationException | IllegalStateException e) {
            throw new DbException(e);
        } finally {
            if (tx) database.endTransaction();
        }
    }

    private void ensureTable(TableInfo t) throws DbException {
        if (tables.contains(t.name)) return;
        try {
            String sql = t.createSql();
            if (debug) LogUtils.i(sql);
            database.execSQL(sql);
        } catch (SQLException e) {
            throw new DbException(e);
        }
        tables.add(t.name);
    }

    private static String idName(TableInfo t) throws DbException {
        if (t.id == null) throw new DbException("no id column in " + t.type.getName());
        return t.id.name;
    }

    private long insert(Object entity, String verb) throws DbException {
        TableInfo t = TableInfo.get(entity.getClass());
        ensureTable(t);
        List<TableInfo.Col> cols = t.insertColumns(entity);
        StringBuilder sql = new StringBuilder(verb).append(" INTO ").append(TableInfo.quote(t.name)).append(" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < cols.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(TableInfo.quote(cols.get(i).name));
            marks.append(i == 0 ? "?" : ", ?");
        }
        sql.append(") VALUES (").append(marks).append(')');
        if (debug) LogUtils.i(sql.toString());
        SQLiteStatement st = database.compileStatement(sql.toString());
        try {
            for (int i = 0; i < cols.size(); i++) TableInfo.bind(st, i + 1, cols.get(i).columnValue(entity));
            return st.executeInsert();
        } finally {
            st.close();
        }
    }

    private boolean bindId(Object entity, long rowId) {
        TableInfo t = TableInfo.get(entity.getClass());
        if (rowId < 0) return false;
        if (t.autoIncrement) t.id.set(entity, t.id.converter.getFieldValue(String.valueOf(rowId)));
        return true;
    }

    private Void saveOrUpdateOne(Object entity) throws DbException {
        TableInfo t = TableInfo.get(entity.getClass());
        if (t.id != null && t.autoIncrement && t.idUnset(entity)) {
            bindId(entity, insert(entity, "INSERT"));
        } else {
            insert(entity, "INSERT OR REPLACE");
        }
        return null;
    }

    private Void updateOne(Object entity, String[] columnNames) throws DbException {
        TableInfo t = TableInfo.get(entity.getClass());
        ensureTable(t);
        idName(t);
        Object idValue = t.id.columnValue(entity);
        if (idValue == null) throw new DbException("id of " + t.type.getName() + " is null: nothing to update");
        List<TableInfo.Col> cols = new ArrayList<>();
        if (columnNames == null || columnNames.length == 0) {
            cols.addAll(t.columns);
        } else {
            for (String n : columnNames) {
                TableInfo.Col c = t.column(n);
                if (c == null) throw new DbException("no column " + n + " in " + t.name);
                cols.add(c);
            }
        }
        if (cols.isEmpty()) return null;
        StringBuilder sql = new StringBuilder("UPDATE ").append(TableInfo.quote(t.name)).append(" SET ");
        for (int i = 0; i < cols.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(TableInfo.quote(cols.get(i).name)).append(" = ?");
        }
        sql.append(" WHERE ").append(TableInfo.quote(t.id.name)).append(" = ?");
        if (debug) LogUtils.i(sql.toString());
        SQLiteStatement st = database.compileStatement(sql.toString());
        try {
            int i = 0;
            for (; i < cols.size(); i++) TableInfo.bind(st, i + 1, cols.get(i).columnValue(entity));
            TableInfo.bind(st, i + 1, idValue);
            st.executeUpdateDelete();
        } finally {
            st.close();
        }
        return null;
    }

    private Void deleteOne(Object entity) throws DbException {
        TableInfo t = TableInfo.get(entity.getClass());
        Object idValue = t.id == null ? null : t.id.columnValue(entity);
        if (idValue == null) throw new DbException("id of " + t.type.getName() + " is null: nothing to delete");
        return deleteWhere(t, WhereBuilder.b(t.id.name, "=", idValue));
    }

    private Void deleteWhere(TableInfo t, WhereBuilder where) throws DbException {
        ensureTable(t);
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(TableInfo.quote(t.name));
        if (where != null && where.getWhereItemSize() > 0) sql.append(" WHERE ").append(where.toSql());
        if (debug) LogUtils.i(sql.toString());
        SQLiteStatement st = database.compileStatement(sql.toString());
        try {
            if (where != null) {
                List<Object> args = where.getArgs();
                for (int i = 0; i < args.size(); i++) TableInfo.bind(st, i + 1, args.get(i));
            }
            st.executeUpdateDelete();
        } finally {
            st.close();
        }
        return null;
    }

    private List<Object> query(Selector selector) throws DbException {
        TableInfo t = TableInfo.get(selector.getEntityType());
        ensureTable(t);
        List<Object> result = new ArrayList<>();
        try (Cursor c = rawQuery(selector.toSql(), selector.getWhere())) {
            while (c.moveToNext()) result.add(t.fromCursor(c));
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
        return result;
    }

    private Cursor rawQuery(String sql, WhereBuilder where) {
        if (debug) LogUtils.i(sql);
        String[] args = null;
        if (where != null && !where.getArgs().isEmpty()) {
            List<Object> values = where.getArgs();
            args = new String[values.size()];
            for (int i = 0; i < args.length; i++) args[i] = values.get(i) == null ? null : values.get(i).toString();
        }
        return database.rawQuery(sql, args);
    }
}
