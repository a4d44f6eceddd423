// Stand-in for xUtils 2's db.sqlite.WhereBuilder: a WHERE clause built from (column, operator, value) terms, values bound as parameters.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.table.TableInfo;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append("AND", columnName, op, value);
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        return append("OR", columnName, op, value);
    }

    public int getWhereItemSize() {
        return sql.length() == 0 ? 0 : 1 + args.size();
    }

    /** The clause with '?' for each value; empty when no term was added. */
    public String toSql() {
        return sql.toString();
    }

    /** The values, in order, as stored in their columns (booleans 1/0, registered types converted). */
    public List<Object> getArgs() {
        return Collections.unmodifiableList(args);
    }

    private WhereBuilder append(String conj, String columnName, String op, Object value) {
        if (sql.length() > 0 && conj != null) sql.append(' ').append(conj).append(' ');
        String o = op.trim().toUpperCase(Locale.ROOT);
        sql.append(TableInfo.quote(columnName)).append(' ');
        if (value == null && (o.equals("=") || o.equals("=="))) {
            sql.append("IS NULL");
        } else if (value == null && (o.equals("!=") || o.equals("<>"))) {
            sql.append("IS NOT NULL");
        } else if (o.equals("IN") || o.equals("NOT IN")) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Iterable) {
                for (Object v : (Iterable<?>) value) items.add(v);
            } else if (value != null && value.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            } else {
                // A single value that is neither an Iterable nor an array becomes a one-item list
                // here, whereas xUtils 2 rejects it with IllegalArgumentException.
                items.add(value);
            }
            sql.append(o).append(" (");
            for (int i = 0; i < items.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(columnValue(items.get(i)));
            }
            sql.append(')');
        } else {
            // Each value becomes a '?' parameter kept in args, so toSql() is only usable together
            // with getArgs(). xUtils 2 writes the converted values into the clause text instead.
            sql.append(o).append(" ?");
            args.add(columnValue(value));
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    static Object columnValue(Object v) {
        if (v == null) return null;
        Class<?> type = v instanceof Enum ? ((Enum<?>) v).getDeclaringClass() : v.getClass();
        ColumnConverter<Object> c = ColumnConverterFactory.getColumnConverter(type);
        return c == null ? v.toString() : c.fieldValue2ColumnValue(v);
    }

    @Override
    public String toString() {
        return toSql();
    }
}
