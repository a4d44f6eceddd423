// Stand-in for xUtils 2's db.converter.ColumnConverterFactory: converters by field type (built-in simple types plus registered ones).
package com.lidroid.xutils.db.converter;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.ColumnDbType;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ColumnConverterFactory {
    private static final Map<Class<?>, ColumnConverter<?>> registered = new ConcurrentHashMap<>();

    private ColumnConverterFactory() {
    }

    public static void registerColumnConverter(Class<?> type, ColumnConverter<?> converter) {
        registered.put(type, converter);
    }

    /** The converter for a field type, or null when the type can't be stored in a column. */
    @SuppressWarnings("rawtypes")
    public static ColumnConverter getColumnConverter(Class<?> type) {
        ColumnConverter<?> c = registered.get(type);
        if (c != null) return c;
        return Simple.of(type);
    }

    /** Numbers, booleans (stored 1/0), chars and strings, dates (stored as milliseconds) and byte arrays. */
    private static final class Simple implements ColumnConverter<Object> {
        private final Class<?> type;

        private Simple(Class<?> type) {
            this.type = type;
        }

        static Simple of(Class<?> t) {
            if (t.isPrimitive() || t == String.class || t == Boolean.class || t == Character.class
                    || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                    || t == Float.class || t == Double.class || t == byte[].class
                    || Date.class.isAssignableFrom(t)) {
                return new Simple(t);
            }
            return null;
        }

        @Override
        public Object getFieldValue(Cursor cursor, int index) {
            if (cursor.isNull(index)) return null;
            if (type == byte[].class) return cursor.getBlob(index);
            if (type == String.class) return cursor.getString(index);
            if (type == float.class || type == Float.class) return cursor.getFloat(index);
            if (type == double.class || type == Double.class) return cursor.getDouble(index);
            if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                return s.isEmpty() ? null : s.charAt(0);
            }
            return fromLong(cursor.getLong(index));
        }

        @Override
        public Object getFieldValue(String s) {
            if (s == null) return null;
            if (type == String.class) return s;
            if (type == byte[].class) return s.getBytes();
            if (type == float.class || type == Float.class) return Float.valueOf(s);
            if (type == double.class || type == Double.class) return Double.valueOf(s);
            if (type == char.class || type == Character.class) return s.isEmpty() ? null : s.charAt(0);
            if (type == boolean.class || type == Boolean.class) {
                return "1".equals(s) || Boolean.parseBoolean(s);
            }
            return fromLong(Long.parseLong(s));
        }

        private Object fromLong(long v) {
            if (type == boolean.class || type == Boolean.class) return v == 1;
            if (type == int.class || type == Integer.class) return (int) v;
            if (type == short.class || type == Short.class) return (short) v;
            if (type == byte.class || type == Byte.class) return (byte) v;
            if (type == java.sql.Date.class) return new java.sql.Date(v);
            if (Date.class.isAssignableFrom(type)) return new Date(v);
            return v;
        }

        @Override
        public Object fieldValue2ColumnValue(Object v) {
            if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
            if (v instanceof Date) return ((Date) v).getTime();
            // Chars are kept as one-character TEXT here (see getColumnDbType), unlike xUtils 2,
            // whose char converter stores the character code as an INTEGER.
            if (v instanceof Character) return v.toString();
            return v;
        }

        @Override
        public ColumnDbType getColumnDbType() {
            if (type == String.class || type == char.class || type == Character.class) return ColumnDbType.TEXT;
            if (type == byte[].class) return ColumnDbType.BLOB;
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                return ColumnDbType.REAL;
            }
            return ColumnDbType.INTEGER;
        }
    }
}
