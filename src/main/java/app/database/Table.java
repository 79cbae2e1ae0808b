/*
 * Base class for each table: ID names the shared "_id" key, and subclasses implement schema
 * creation and upgrade.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

abstract class Table {

	static final String ID = "_id";
	
	abstract void create(SQLiteDatabase database);
	abstract void upgrade(SQLiteDatabase database, int oldVersion, int newVersion);
	
}
