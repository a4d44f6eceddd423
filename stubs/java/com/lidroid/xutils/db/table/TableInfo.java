// Part of the xUtils 2 DbUtils stand-in: the table a model class maps to, read from its annotations and field types.
package com.lidroid.xutils.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TableInfo {
    private static final Map<Class<?>, TableInfo> cache = new ConcurrentHashMap<>();

    public final Class<?> type;
    public final String name;
    /** The primary key; null when the class has none. */
    public final Col id;
    public final boolean autoIncrement;
    /** Every stored column but the id, in declaration order (superclass fields first). */
    public final List<Col> columns = new ArrayList<>();
    private final Map<String, Col> byName = new LinkedHashMap<>();

    public static TableInfo get(Class<?> type) {
        TableInfo t = cache.get(type);
        if (t == null) {
            t = new TableInfo(type);
            cache.put(type, t);
        }
        return t;
    }

    private TableInfo(Class<?> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        // Without a @Table name the stub uses the simple class name, unlike xUtils 2, which uses
        // the full class name with its dots replaced by underscores.
        name = table != null && !table.name().isEmpty() ? table.name() : type.getSimpleName();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) chain.add(0, c);
        Col idCol = null;
        Col namedId = null;
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.isAnnotationPresent(Transient.class)) continue;
                ColumnConverter<?> conv = ColumnConverterFactory.getColumnConverter(f.getType());
                if (conv == null) continue;
                f.setAccessible(true);
                Col col = new Col(f, conv);
                if (f.isAnnotationPresent(Id.class)) {
                    idCol = col;
                } else {
                    if (namedId == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) namedId = col;
                    columns.add(col);
                }
            }
        }
        if (idCol == null && namedId != null) {
            idCol = namedId;
            columns.remove(namedId);
        }
        id = idCol;
        Class<?> idType = id == null ? null : id.field.getType();
        autoIncrement = id != null && !id.field.isAnnotationPresent(NoAutoIncrement.class)
                && (idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class);
        if (id != null) byName.put(id.name.toLowerCase(Locale.ROOT), id);
        for (Col c : columns) byName.put(c.name.toLowerCase(Locale.ROOT), c);
    }

    public String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
        boolean first = true;
        if (id != null) {
            sb.append(quote(id.name)).append(' ').append(id.converter.getColumnDbType().name()).append(" PRIMARY KEY");
            if (autoIncrement) sb.append(" AUTOINCREMENT");
            first = false;
        }
        for (Col c : columns) {
            if (!first) sb.append(", ");
            first = false;
            sb.append(quote(c.name)).append(' ').append(c.converter.getColumnDbType().name());
            if (c.unique) sb.append(" UNIQUE");
            if (c.defaultValue != null) sb.append(" DEFAULT ").append(quoteLiteral(c.defaultValue));
        }
        return sb.append(')').toString();
    }

    /** True when the id still has to be made by SQLite (an auto-increment id that is null or 0). */
    public boolean idUnset(Object entity) {
        if (id == null) return true;
        Object v = id.value(entity);
        return v == null || (autoIncrement && ((Number) v).longValue() == 0);
    }

    /** The columns an INSERT writes: the id too unless SQLite makes it. */
    public List<Col> insertColumns(Object entity) {
        List<Col> cols = new ArrayList<>();
        if (id != null && !(autoIncrement && idUnset(entity))) cols.add(id);
        cols.addAll(columns);
        return cols;
    }

    public Col column(String columnName) {
        return byName.get(columnName.toLowerCase(Locale.ROOT));
    }

    /** A new entity holding the current row's values (columns the class doesn't have are skipped). */
    public Object fromCursor(Cursor cursor) throws ReflectiveOperationException {
        Object entity = newInstance(type);
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Col c = column(cursor.getColumnName(i));
            if (c != null) c.set(entity, c.converter.getFieldValue(cursor, i));
        }
        return entity;
    }

    private static Object newInstance(Class<?> type) throws ReflectiveOperationException {
        Constructor<?> ctor = type.getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
    }

    /** Quotes a plain column or table name (so names like "desc" work); expressions pass through. */
    public static String quote(String identifier) {
        return identifier.matches("[A-Za-z_][A-Za-z0-9_]*") ? '"' + identifier + '"' : identifier;
    }

    private static String quoteLiteral(String v) {
        return v.matches("-?[0-9]+(\\.[0-9]+)?") ? v : "'" + v.replace("'", "''") + "'";
    }

    /** Binds one value at a 1-based index, by its type. */
    public static void bind(SQLiteStatement st, int index, Object v) {
        if (v == null) st.bindNull(index);
        else if (v instanceof byte[]) st.bindBlob(index, (byte[]) v);
        else if (v instanceof Float || v instanceof Double) st.bindDouble(index, ((Number) v).doubleValue());
        else if (v instanceof Number) st.bindLong(index, ((Number) v).longValue());
        else st.bindString(index, v.toString());
    }

    /** One stored field. */
    public static final class Col {
        public final Field field;
        public final String name;
        @SuppressWarnings("rawtypes")
        public final ColumnConverter converter;
        final String defaultValue;
        final boolean unique;

        Col(Field field, ColumnConverter<?> converter) {
            this.field = field;
            this.converter = converter;
            Column column = field.getAnnotation(Column.class);
            Id idAnn = field.getAnnotation(Id.class);
            String n = idAnn != null && !idAnn.column().isEmpty() ? idAnn.column()
                    : column != null && !column.column().isEmpty() ? column.column() : field.getName();
            this.name = n;
            this.defaultValue = column != null && !column.defaultValue().isEmpty() ? column.defaultValue() : null;
            this.unique = field.isAnnotationPresent(Unique.class);
        }

        public Object value(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The value as stored in the column. */
        @SuppressWarnings("unchecked")
        public Object columnValue(Object entity) {
            Object v = value(entity);
            return v == null ? null : converter.fieldValue2ColumnValue(v);
        }

        public void set(Object entity, Object v) {
            if (v == null && field.getType().isPrimitive()) return;
            try {
                field.set(entity, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
