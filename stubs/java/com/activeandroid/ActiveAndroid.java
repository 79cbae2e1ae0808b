// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served): opens the app's SQLite
// database (name and version from the manifest meta-data AA_DB_NAME / AA_DB_VERSION), creates each
// model's table from its @Table/@Column annotations when the model is first used, and runs transactions.
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActiveAndroid {

    private static SQLiteOpenHelper sHelper;
    private static final Map<Class<?>, List<Field>> sColumns = new ConcurrentHashMap<>();

    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
        initialize(context, false);
    }

    /**
     * loggingEnabled is ignored here, unlike ActiveAndroid, which turns its logging on or off with
     * it.
     */
    public static synchronized void initialize(Context context, boolean loggingEnabled) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Bundle meta = null;
        try {
            meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String name = meta != null && meta.getString("AA_DB_NAME") != null ? meta.getString("AA_DB_NAME") : "Application.db";
        int version = meta != null ? meta.getInt("AA_DB_VERSION", 1) : 1;
        if (sHelper != null) {
            sHelper.close();
        }
        sColumns.clear();
        sHelper = new SQLiteOpenHelper(app, name, null, version) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // A version change does nothing here, where ActiveAndroid runs the migration scripts
            // from the app's assets.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        }
        return sHelper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    static String columnName(Field field) {
        String name = field.getAnnotation(Column.class).name();
        return name.isEmpty() ? field.getName() : name;
    }

    /**
     * The @Column fields of a model; the first call per model creates its table if it is missing.
     * No lock is held here: a thread inside a transaction must not wait for one held by another
     * thread that waits for the database.
     */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = sColumns.get(type);
        if (fields != null) {
            return fields;
        }
        fields = new ArrayList<>();
        // The key column is always Id, even when @Table names another through id(). Column.index()
        // is never read, so no index is created.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(type) + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
                Class<?> t = field.getType();
                sql.append(", ").append(columnName(field)).append(t == String.class ? " TEXT"
                        : t == double.class || t == Double.class || t == float.class || t == Float.class ? " REAL" : " INTEGER");
                if (column.unique()) {
                    sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
                }
                if (Model.class.isAssignableFrom(t)) {
                    sql.append(" REFERENCES ").append(tableName(t)).append("(Id) ON DELETE ").append(column.onDelete().sql)
                            .append(" ON UPDATE ").append(column.onUpdate().sql);
                }
            }
        }
        getDatabase().execSQL(sql.append(")").toString());
        sColumns.put(type, fields);
        return fields;
    }
}
