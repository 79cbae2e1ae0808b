package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Parent tables come before the tables that reference them.
	 */
	private static Table[] tables = {
		new ConfigurationTable(),
		new ExperienceTable(),
		new CampaignTable(),
		new ElementTable(),
		new CampaignScriptTable(),
		new ActionTable(),
		new FileTable()
    };

	public DatabaseHelper(Context context, String name) {
		// Schema version 2. Raising it runs onUpgrade, which drops and recreates every table and
		// loses all stored data.
		super(context, name, null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		for (Table table : tables) {
			table.create(database);
		}
	}
	
	// Need to use this callback to turn on the SQLite "foreign_keys"
	// pragma to honor on delete cascade
	@Override  
	public void onOpen(SQLiteDatabase database) {
		super.onOpen(database);
		if (!database.isReadOnly()) {
		    // Enable foreign key constraints
		    database.execSQL("PRAGMA foreign_keys=ON;");
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		for (Table table : tables) {
			table.upgrade(database, oldVersion, newVersion);
		}
	}
}
