/*
 * Maps a PodcastIdList to one TEXT column: its string ids are written as JSON via AppUtils5.toJson
 * and read back via AppUtils5.fromJson, from either a cursor column or a raw string.
 */
package com.elrinix.app.podcast.model.converter;

import android.database.Cursor;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.elrinix.app.podcast.model.PodcastIdList;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.AppUtils5;
import com.google.gson.reflect.TypeToken;

public class PodcastIdListConverter implements ColumnConverter<PodcastIdList> {

    @Override
    public Object fieldValue2ColumnValue(PodcastIdList e) {

        if (e != null && e.getIds() != null) {
            return AppUtils5.toJson(e.getIds());
        }
        // A null object or a null id list is written as "[]", so this path never stores a null
        // column.
        return "[]";
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.TEXT;
    }

    @Override
    public PodcastIdList getFieldValue(Cursor cursor, int i) {

        String json = cursor.getString(i);
        if (json == null) {
            // A null column gives a new default PodcastIdList, never null.
            return new PodcastIdList();
        }

        // The anonymous TypeToken subclass keeps the List<String> type that erasure would
        // otherwise lose when parsing.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return new PodcastIdList((List<String>) AppUtils5.fromJson(json, type));
    }

    @Override
    public PodcastIdList getFieldValue(String s) {

        if (s == null) {
            return new PodcastIdList();
        }

        Type type = new TypeToken<List<String>>() {
        }.getType();
        return new PodcastIdList((List<String>) AppUtils5.fromJson(s, type));
    }
}
