package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import model.Action;

final class ActionTable extends Table {

	private static final String NAME = "actions";
	private static final String COL_ACTION_NAME = "actionName";
	private static final String COL_ACTION_ATTRIBUTE = "actionAttribute";
	private static final String COL_ACTION_VALUE = "actionValue";
	private static final String COL_ACTION_PAGE = "actionPage";
	private static final String COL_ACTION_TIMESTAMP = "actionTimestamp";
	private static final String COL_PERSONALIZATION_CRITERIA = "personalizationCriteria";
	private static final String COL_CONFIGURATION = "configurationId";
	private static final String COL_EXPERIENCE = "experiences";

	public static void insert(SQLiteDatabase database, long configId,
			long expId, Action action) {
		ContentValues initValues = new ContentValues();
		initValues.put(COL_ACTION_NAME, action.getName());
		initValues.put(COL_ACTION_ATTRIBUTE, action.getAttribute());
		initValues.put(COL_ACTION_VALUE, action.getValue());
		initValues.put(COL_ACTION_PAGE, action.getPage());
		// The Date is stored as epoch milliseconds in an INTEGER column, and readAction rebuilds
		// it with new Date(long).
		initValues.put(COL_ACTION_TIMESTAMP, action.getTimestamp().getTime());
		initValues.put(COL_PERSONALIZATION_CRITERIA, action.getPersonalizationCriteria());
		initValues.put(COL_CONFIGURATION, configId);
		// It must be set. It is not possible to insert without id of parent
		// experience id
		initValues.put(COL_EXPERIENCE, expId);
		database.insert(NAME, null, initValues);
	}

	/**
	 * Indices follow the order of columns(): 0 is the row id, 1 to 6 feed the Action constructor,
	 * and 7 is the configuration id; index 8, the experience, is not read back.
	 */
	private static Action readAction(Cursor c) {
		Action action = new Action(c.getString(1), c.getString(2), c.getInt(3),
				c.getString(4), new Date(c.getLong(5)), c.getString(6));
		action.setId(c.getLong(0));
		action.setConfigurationId(c.getLong(7));
		return action;
	}

	public static Action findFirst(SQLiteDatabase database) {
		Action action = null;
		// Sorting ascending on the stored milliseconds puts the earliest action under moveToFirst;
		// an empty table yields null.
		Cursor c = database.query(NAME, columns(), null, null, null, null,
				COL_ACTION_TIMESTAMP + " ASC");
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				action = readAction(c);
			}
			c.close();
		}
		return action;
	}

	private static String[] columns() {
		String[] columns = { Table.ID, COL_ACTION_NAME, COL_ACTION_ATTRIBUTE,
				COL_ACTION_VALUE, COL_ACTION_PAGE, COL_ACTION_TIMESTAMP,
				COL_PERSONALIZATION_CRITERIA, COL_CONFIGURATION, COL_EXPERIENCE };
		return columns;
	}

	public static void delete(SQLiteDatabase database, Action action) {
		// Matches on the row id that readAction set, so the Action must have been read from this
		// table.
		database.delete(NAME, ID + " = ?", new String[] { String.valueOf(action.getId()) });
	}

	@Override
	void create(SQLiteDatabase database) {
		String CREATE = "CREATE TABLE " + 
		NAME + 		"(" + 
			ID +				" INTEGER PRIMARY KEY AUTOINCREMENT, " +
			COL_ACTION_NAME +	" TEXT NOT NULL, " +
			COL_ACTION_ATTRIBUTE + " TEXT, " +
			COL_ACTION_VALUE +	" INTEGER DEFAULT 0, " +	
			COL_ACTION_PAGE +	" TEXT, " +
			COL_ACTION_TIMESTAMP +	" INTEGER DEFAULT 0, " +	
			COL_PERSONALIZATION_CRITERIA +	" TEXT NOT NULL, " +	
			COL_CONFIGURATION +	" INTEGER DEFAULT 0, " +	
			COL_EXPERIENCE +	" INTEGER NOT NULL, " +	
			"FOREIGN KEY(" + COL_EXPERIENCE + ") REFERENCES " + 
				"experiences" + "(" + ID + ") ON DELETE CASCADE" +
		");";
		database.execSQL(CREATE);
		
	}

	@Override
	void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops every stored action, whatever the versions, and recreates an empty table.
		db.execSQL("DROP TABLE IF EXISTS " + NAME);
		create(db);
	}

}
