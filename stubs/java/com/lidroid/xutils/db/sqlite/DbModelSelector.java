// Stand-in for xUtils 2's db.sqlite.DbModelSelector: a query for chosen columns of one model class's table, read as DbModel rows.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.TableInfo;

public class DbModelSelector {
    private final Selector selector;
    private String[] columns;

    DbModelSelector(Selector selector) {
        this.selector = selector;
    }

    public static DbModelSelector from(Class<?> entityType) {
        return new DbModelSelector(Selector.from(entityType));
    }

    public DbModelSelector select(String... columnExpressions) {
        this.columns = columnExpressions;
        return this;
    }

    public DbModelSelector where(WhereBuilder whereBuilder) {
        selector.where(whereBuilder);
        return this;
    }

    public DbModelSelector where(String columnName, String op, Object value) {
        selector.where(columnName, op, value);
        return this;
    }

    public DbModelSelector and(String columnName, String op, Object value) {
        selector.and(columnName, op, value);
        return this;
    }

    public DbModelSelector or(String columnName, String op, Object value) {
        selector.or(columnName, op, value);
        return this;
    }

    public DbModelSelector orderBy(String columnName) {
        selector.orderBy(columnName);
        return this;
    }

    public DbModelSelector orderBy(String columnName, boolean desc) {
        selector.orderBy(columnName, desc);
        return this;
    }

    public DbModelSelector limit(int limit) {
        selector.limit(limit);
        return this;
    }

    public Class<?> getEntityType() {
        return selector.getEntityType();
    }

    public WhereBuilder getWhere() {
        return selector.getWhere();
    }

    public String toSql() {
        if (columns == null || columns.length == 0) return selector.toSql("*");
        StringBuilder cols = new StringBuilder();
        for (String c : columns) {
            if (cols.length() > 0) cols.append(", ");
            cols.append(TableInfo.quote(c));
        }
        return selector.toSql(cols.toString());
    }

    @Override
    public String toString() {
        return toSql();
    }
}
