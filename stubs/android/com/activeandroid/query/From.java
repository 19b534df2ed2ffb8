// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves; written for the calls this app makes.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.util.Log;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rest of a Select or Delete: where (conditions joined with AND), group by, order by, limit;
 * run on the app's database, rows mapped back into instances of the model class.
 */
public final class From {
    private final Class<? extends Model> type;
    private final Select select; // null for a Delete
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();
    private String groupBy;
    private String orderBy;
    private String limit;

    From(Class<? extends Model> type, Select select) {
        this.type = type;
        this.select = select;
    }

    public From where(String clause) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        return this;
    }

    public From where(String clause, Object... args) {
        where(clause);
        for (Object arg : args) {
            if (arg instanceof Boolean) {
                arguments.add((Boolean) arg ? "1" : "0");
            } else if (arg instanceof Model) {
                arguments.add(String.valueOf(((Model) arg).getId()));
            } else {
                arguments.add(String.valueOf(arg));
            }
        }
        return this;
    }

    public From and(String clause) {
        return where(clause);
    }

    public From and(String clause, Object... args) {
        return where(clause, args);
    }

    public From groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    /** Rows of a Select as models; a Delete removes the rows and returns an empty list. */
    public <T> List<T> execute() {
        // This stub's getTableName creates the table on its first use, while ActiveAndroid creates
        // all tables when the database is first opened.
        String table = "\"" + Cache.getTableName(type) + "\"";
        String[] args = arguments.toArray(new String[0]);
        // A Delete returns an empty list here, whereas ActiveAndroid's execute returns null for a
        // Delete.
        if (select == null) {
            String sql = "DELETE FROM " + table + tail();
            Log.d("ActiveAndroid", sql + " " + Arrays.toString(args));
            Cache.openDatabase().execSQL(sql, args);
            return new ArrayList<>();
        }
        String sql = "SELECT " + (select.distinct ? "DISTINCT " : "") + "* FROM " + table + tail();
        Log.d("ActiveAndroid", sql + " " + Arrays.toString(args));
        List<T> result = new ArrayList<>();
        try (Cursor cursor = Cache.openDatabase().rawQuery(sql, args)) {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                // Each row becomes a new instance, while ActiveAndroid first looks the id up in
                // its entity cache and reuses an instance it has already loaded.
                Model model = constructor.newInstance();
                model.loadFromCursor(cursor);
                @SuppressWarnings("unchecked")
                T row = (T) model;
                result.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't make a " + type.getName() + " from a row", e);
        }
        return result;
    }

    /** The first row of a Select, or null. */
    public <T> T executeSingle() {
        limit(1);
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        String sql = "SELECT COUNT(*) FROM \"" + Cache.getTableName(type) + "\"" + tail();
        Log.d("ActiveAndroid", sql);
        try (Cursor cursor = Cache.openDatabase().rawQuery(sql, arguments.toArray(new String[0]))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private String tail() {
        StringBuilder sql = new StringBuilder();
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (groupBy != null) {
            sql.append(" GROUP BY ").append(groupBy);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }
}
