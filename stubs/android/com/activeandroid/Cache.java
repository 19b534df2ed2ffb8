// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves; written for the calls this app makes.
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The open database and the table layout of each model class, read from its @Table and @Column
 * annotations. A table is created (and missing columns added) the first time its class is used.
 */
public final class Cache {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> readyTables = new HashSet<>();

    private Cache() {
    }

    static synchronized void initialize(Configuration configuration) {
        if (helper != null) {
            try {
                helper.close();
            } catch (RuntimeException ignored) {
                // the previous context's database may already be gone
            }
        }
        readyTables.clear();
        helper = new SQLiteOpenHelper(configuration.context, configuration.databaseName, null,
                configuration.databaseVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Configuration) was not called");
        }
        return helper.getWritableDatabase();
    }

    /** The table's name; creates the table when the class is first used. */
    public static synchronized String getTableName(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        String name = table != null ? table.name() : type.getSimpleName();
        if (!readyTables.contains(type)) {
            createTable(openDatabase(), type, name);
            readyTables.add(type);
        }
        return name;
    }

    static String getIdName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null ? table.id() : "Id";
    }

    /** The stored fields: @Column fields of the class and its superclasses, of types SQLite can hold. */
    static List<Field> getColumnFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class) && !Modifier.isStatic(field.getModifiers())
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static String getColumnName(Field field) {
        String name = field.getAnnotation(Column.class).name();
        return name.isEmpty() ? field.getName() : name;
    }

    /** SQLite type of a field type; null for a type that isn't stored (as ActiveAndroid skips types it has no mapping for). */
    static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static void createTable(SQLiteDatabase db, Class<?> type, String name) {
        String idName = getIdName(type);
        List<Field> fields = getColumnFields(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name))
                .append(" (").append(quote(idName)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(quote(getColumnName(field))).append(' ').append(sqlType(field.getType()));
        }
        sql.append(')');
        Log.d("ActiveAndroid", sql.toString());
        db.execSQL(sql.toString());

        // a table left by an older version of the app gets the columns it lacks
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + quote(name) + ")", null)) {
            while (c.moveToNext()) {
                existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        for (Field field : fields) {
            String column = getColumnName(field);
            if (existing.add(column.toLowerCase())) {
                db.execSQL("ALTER TABLE " + quote(name) + " ADD COLUMN " + quote(column) + " " + sqlType(field.getType()));
            }
        }
    }
}
