/*
 * Keeps at most one experience row per configuration, enforced by a UNIQUE column. insert replaces
 * any existing row for the configuration. Because campaigns and actions reference experiences with
 * ON DELETE CASCADE, that delete also clears the old experience's campaigns, their elements and
 * scripts, and its actions. findByConfiguration returns a CampaignList that holds only the id.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import model.CampaignList;
import model.Configuration;

final class ExperienceTable extends Table{
	
	private static final String NAME = "experiences";
	private static final String COL_CONFIGURATION = "configuration";

	public static long insert(SQLiteDatabase database, Configuration configuration) {
		String selection = COL_CONFIGURATION + " = ?";
		String[] selectionArgs = { String.valueOf(configuration.getId()) };
		// Looking up the current row first keeps the insert below from breaking the UNIQUE
		// constraint on the configuration column.
		Cursor c = database.query(NAME, columns(), selection, selectionArgs, null, null, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				delete(database, readExperience(c));
			}
			c.close();
		}
	
		ContentValues initValues = new ContentValues();
		initValues.put(COL_CONFIGURATION, configuration.getId());
		// Returns the new row id, or -1 if SQLite rejects the insert.
		return database.insert(NAME, null, initValues);
	}
	
	/**
	 * Only the row id is filled in; the campaigns are stored in CampaignTable under that id.
	 */
	private static CampaignList readExperience(Cursor c) {
		CampaignList exp = new CampaignList();
		exp.setId(c.getLong(0));
		return exp;
	}

	private static void delete(SQLiteDatabase database, CampaignList experience) {
		database.delete(NAME, ID + " = ?", new String[] { String.valueOf(experience.getId()) });
	}


	private static String[] columns() {
		String[] columns = {ID, COL_CONFIGURATION };
		return columns;
	}

	public static CampaignList findByConfiguration(SQLiteDatabase database,
                                                   Configuration configuration) throws IllegalArgumentException {
		CampaignList exp = null;
		String selection = COL_CONFIGURATION + " = ?";
		String[] selectionArgs = { String.valueOf(configuration.getId()) };
		Cursor c = database.query(NAME, columns(), selection, selectionArgs, null, null, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				exp = readExperience(c);
			}
			c.close();
		}
		// Returns null when the configuration has no experience yet.
		return exp;
	}

	@Override
	void create(SQLiteDatabase database) {
		String CREATE = "CREATE TABLE " + 
			NAME + 		 	"(" + 
				ID +				" INTEGER PRIMARY KEY AUTOINCREMENT, " +
				COL_CONFIGURATION +	" INTEGER UNIQUE NOT NULL, " +
				"FOREIGN KEY(" + COL_CONFIGURATION + ") REFERENCES " + 
					"configurations" + "(" + ID + ") ON DELETE CASCADE" +
			");";
		database.execSQL(CREATE);
	}

	@Override
	void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + NAME);
		create(db);
	}

}
