/*
 * Creates the "files" table, which maps a file URL to an optional local path; an upgrade drops it
 * and recreates it empty.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public class FileTable extends Table {

    @Override
    void create(SQLiteDatabase database) {
        String CREATE = "CREATE TABLE files(_id INTEGER PRIMARY KEY AUTOINCREMENT, fileUrl TEXT NOT NULL, fileLocalPath TEXT );";
        database.execSQL(CREATE);
    }

    @Override
    void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + "files");
        create(db);
    }
}
