// Stand-in for ActiveAndroid's query.From (the library is not served): the where/orderBy clauses of a
// Select or Delete, run on ActiveAndroid's SQLite database with the values bound as parameters.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> mType;
    private final boolean mDelete;
    private String mWhere;
    private String mOrderBy;
    private final List<String> mArgs = new ArrayList<>();

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    public From where(String clause, Object... args) {
        mWhere = mWhere == null ? clause : "(" + mWhere + ") AND (" + clause + ")";
        for (Object arg : args) {
            mArgs.add(arg instanceof Model ? String.valueOf(((Model) arg).getId())
                    : arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg));
        }
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    private String table() {
        ActiveAndroid.columns(mType);
        return mType.getAnnotation(Table.class).name();
    }

    private Cursor query(String columns) {
        String sql = "SELECT " + columns + " FROM " + table()
                + (mWhere != null ? " WHERE " + mWhere : "") + (mOrderBy != null ? " ORDER BY " + mOrderBy : "");
        return ActiveAndroid.getDatabase().rawQuery(sql, mArgs.toArray(new String[0]));
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        List<T> result = new ArrayList<>();
        // A delete gives an empty list here, where ActiveAndroid's execute returns null after
        // deleting.
        if (mDelete) {
            ActiveAndroid.getDatabase().delete(table(), mWhere, mArgs.toArray(new String[0]));
            return result;
        }
        try (Cursor cursor = query("*")) {
            while (cursor.moveToNext()) {
                T model = (T) mType.getDeclaredConstructor().newInstance();
                model.loadFromCursor(cursor);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public <T extends Model> T executeSingle() {
        List<T> result = execute();
        return result.isEmpty() ? null : result.get(0);
    }

    public int count() {
        try (Cursor cursor = query("COUNT(*)")) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
