// Stand-in for xUtils 2's db.sqlite.Selector: a query for rows of one model class (where, order, limit, offset).
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.TableInfo;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    final Class<?> entityType;
    WhereBuilder where;
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.where = whereBuilder;
        return this;
    }

    public Selector where(String columnName, String op, Object value) {
        this.where = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        if (where == null) return where(columnName, op, value);
        where.and(columnName, op, value);
        return this;
    }

    public Selector or(String columnName, String op, Object value) {
        if (where == null) return where(columnName, op, value);
        where.or(columnName, op, value);
        return this;
    }

    /** The same query, reading only the given columns as DbModel rows. */
    public DbModelSelector select(String... columnExpressions) {
        return new DbModelSelector(this).select(columnExpressions);
    }

    public Selector orderBy(String columnName) {
        orderBy.add(TableInfo.quote(columnName));
        return this;
    }

    /** desc true: largest first. */
    public Selector orderBy(String columnName, boolean desc) {
        orderBy.add(TableInfo.quote(columnName) + (desc ? " DESC" : " ASC"));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    public WhereBuilder getWhere() {
        return where;
    }

    /** SELECT of the given columns (or *) with this selector's clauses; values stay in getWhere()'s args. */
    String toSql(String columns) {
        StringBuilder sb = new StringBuilder("SELECT ").append(columns).append(" FROM ")
                .append(TableInfo.quote(TableInfo.get(entityType).name));
        if (where != null && where.getWhereItemSize() > 0) sb.append(" WHERE ").append(where.toSql());
        if (!orderBy.isEmpty()) sb.append(" ORDER BY ").append(String.join(", ", orderBy));
        // A limit of 0 or more is written here, and an offset alone is written as "LIMIT -1",
        // which SQLite reads as no limit. xUtils 2 writes LIMIT and OFFSET only when the limit is
        // above 0.
        if (limit >= 0 || offset > 0) sb.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        return sb.toString();
    }

    public String toSql() {
        return toSql("*");
    }

    @Override
    public String toString() {
        return toSql();
    }
}
