// Stand-in for xUtils 2's db.table.DbModel: one result row as column name -> text value.
package com.lidroid.xutils.db.table;

import java.util.HashMap;

public class DbModel {
    private final HashMap<String, String> dataMap = new HashMap<>();

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }

    public void add(String columnName, String value) {
        dataMap.put(columnName, value);
    }

    public String getString(String columnName) {
        return dataMap.get(columnName);
    }

    public boolean isEmpty(String columnName) {
        String v = dataMap.get(columnName);
        return v == null || v.isEmpty();
    }

    /** 0 when the column is null or not a number. */
    public long getLong(String columnName) {
        String v = dataMap.get(columnName);
        if (v == null) return 0;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public int getInt(String columnName) {
        return (int) getLong(columnName);
    }

    /** True for "1" (as stored) and "true" (as added by callers). */
    public boolean getBoolean(String columnName) {
        String v = dataMap.get(columnName);
        return "1".equals(v) || Boolean.parseBoolean(v);
    }

    @Override
    public String toString() {
        return "DbModel" + dataMap;
    }
}
