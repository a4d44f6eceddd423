/*
 * xUtils calls this converter when it saves or loads an entity field of type HttpHandler.State.
 * Writes go through fieldValue2ColumnValue, and reads come either from a cursor column or from the
 * column's string form.
 */
package com.elrinix.app.podcast.model.converter;

import android.database.Cursor;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.http.HttpHandler;

/**
 * Stores an HttpHandler.State in one INTEGER column as its value(); NULL reads back as State.NULL.
 */
public class HttpHandlerStateConverter implements ColumnConverter<HttpHandler.State> {

    @Override
    public Object fieldValue2ColumnValue(HttpHandler.State state) {
        // A null state is written as SQL NULL, not as a number.
        return state == null ? null : state.value();
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }

    @Override
    public HttpHandler.State getFieldValue(Cursor cursor, int i) {
        return cursor.isNull(i) ? HttpHandler.State.NULL : HttpHandler.State.valueOf(cursor.getInt(i));
    }

    @Override
    public HttpHandler.State getFieldValue(String s) {
        // Integer.parseInt throws NumberFormatException on text that is not a number.
        return s == null ? HttpHandler.State.NULL : HttpHandler.State.valueOf(Integer.parseInt(s));
    }
}
