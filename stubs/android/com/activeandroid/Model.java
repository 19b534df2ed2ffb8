// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves; written for the calls this app makes.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;

/** A row of the table of its class: save() inserts or updates it, delete() removes it. */
public abstract class Model {
    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    /** Inserts the row (and takes its new id) or, once it has an id, updates it. Returns the id. */
    public final Long save() {
        Class<? extends Model> type = getClass();
        String table = Cache.quote(Cache.getTableName(type));
        ContentValues values = new ContentValues();
        try {
            for (Field field : Cache.getColumnFields(type)) {
                String column = Cache.quote(Cache.getColumnName(field));
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Integer) {
                    values.put(column, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(column, (Long) value);
                } else if (value instanceof Float) {
                    values.put(column, (Float) value);
                } else {
                    values.put(column, (Double) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String idColumn = Cache.quote(Cache.getIdName(type));
        if (mId == null) {
            mId = Cache.openDatabase().insertOrThrow(table, idColumn, values);
        } else if (values.size() > 0) {
            // as in ActiveAndroid: a row deleted meanwhile is not brought back by an update
            Cache.openDatabase().update(table, values, idColumn + "=?",
                    new String[] {String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        Class<? extends Model> type = getClass();
        Cache.openDatabase().delete(Cache.quote(Cache.getTableName(type)),
                Cache.quote(Cache.getIdName(type)) + "=?", new String[] {String.valueOf(mId)});
    }

    /** Fills the id and the column fields from the cursor's current row; a NULL column leaves the field as it is. */
    public final void loadFromCursor(Cursor cursor) {
        Class<? extends Model> type = getClass();
        mId = cursor.getLong(cursor.getColumnIndexOrThrow(Cache.getIdName(type)));
        try {
            for (Field field : Cache.getColumnFields(type)) {
                int index = cursor.getColumnIndex(Cache.getColumnName(field));
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = field.getType();
                Object value;
                if (t == String.class) {
                    value = cursor.getString(index);
                } else if (t == int.class || t == Integer.class) {
                    value = cursor.getInt(index);
                } else if (t == long.class || t == Long.class) {
                    value = cursor.getLong(index);
                } else if (t == boolean.class || t == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (t == float.class || t == Float.class) {
                    value = cursor.getFloat(index);
                } else {
                    value = cursor.getDouble(index);
                }
                field.set(this, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
