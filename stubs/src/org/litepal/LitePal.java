// Stand-in for LitePal (not served here): rows of the app's entity classes kept in one SQLite database, a table
// per class with a column per field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike LitePal, which takes its database and schema from litepal.xml and upgrades tables by
 * version, this stub keeps every class in litepal.db. It creates a table only when none exists, so
 * a field added later never gets a column. It maps fields only as int, long, boolean or string.
 */
public final class LitePal {
    private static Context context;
    private static SQLiteDatabase db;

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        db = null;
    }

    public static <T> List<T> findAll(Class<T> type) {
        List<T> rows = new ArrayList<>();
        try (Cursor c = table(type).query(type.getSimpleName(), null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (Field f : fields(type)) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    f.set(row, t == int.class ? (Object) c.getInt(i) : t == long.class ? (Object) c.getLong(i)
                            : t == boolean.class ? (Object) (c.getInt(i) != 0) : c.getString(i));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    static synchronized SQLiteDatabase table(Class<?> type) {
        if (db == null) {
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(type)) {
            sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    static ContentValues values(Object row) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(row.getClass())) {
                Object v = f.get(row);
                values.put(f.getName(), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v == null ? null : v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
