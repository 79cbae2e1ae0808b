// Stand-in for ActiveAndroid's Model (the library is not served): a row of the table named by the
// subclass's @Table, its @Column fields stored and read through ActiveAndroid's SQLite database.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.query.Select;

import java.lang.reflect.Field;

public abstract class Model {

    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    public final void delete() {
        ActiveAndroid.columns(getClass());
        ActiveAndroid.getDatabase().delete(ActiveAndroid.tableName(getClass()), "Id=?", new String[]{String.valueOf(mId)});
    }

    /**
     * Saving sends no content-change notice and fills no entity cache, unlike ActiveAndroid's
     * Model.save.
     */
    public final Long save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                String name = ActiveAndroid.columnName(field);
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Model) {
                    values.put(name, ((Model) value).getId());
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(name, value instanceof Double || value instanceof Float
                            ? (Double) ((Number) value).doubleValue() : (Long) ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String table = ActiveAndroid.tableName(getClass());
        if (mId == null) {
            mId = ActiveAndroid.getDatabase().insert(table, null, values);
        } else {
            ActiveAndroid.getDatabase().update(table, values, "Id=?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    /** Fills this instance from the current row of the cursor. */
    public final void loadFromCursor(Cursor cursor) {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                int i = cursor.getColumnIndex(ActiveAndroid.columnName(field));
                Class<?> t = field.getType();
                if (i < 0 || cursor.isNull(i)) {
                    if (!t.isPrimitive()) {
                        field.set(this, null);
                    }
                } else if (t == String.class) {
                    field.set(this, cursor.getString(i));
                } else if (t == int.class || t == Integer.class) {
                    field.set(this, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    field.set(this, cursor.getLong(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(this, cursor.getInt(i) != 0);
                } else if (t == double.class || t == Double.class) {
                    field.set(this, cursor.getDouble(i));
                } else if (t == float.class || t == Float.class) {
                    field.set(this, cursor.getFloat(i));
                } else if (Model.class.isAssignableFrom(t)) {
                    // Each load runs a new query for the referenced row, so two loads give
                    // distinct objects where ActiveAndroid may return one cached instance.
                    field.set(this, new Select().from(t.asSubclass(Model.class)).where("Id=?", cursor.getLong(i)).executeSingle());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
