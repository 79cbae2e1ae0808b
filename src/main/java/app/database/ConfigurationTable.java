/*
 * Keeps rows keyed by site name, site URL and sandbox flag, each with two cookie strings.
 * findOrCreate looks up that triple and, when nothing matches, inserts a row and reads it back, so
 * the caller gets a Configuration carrying its database id. updateCookies then writes both cookies
 * to that row by id and mirrors them onto the object. Sandbox is kept as an INTEGER 1 or 0.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import model.Configuration;

final class ConfigurationTable extends Table {

	private static final String NAME = "configurations";
	private static final String COL_SITE_NAME = "siteName";
	private static final String COL_SITE_URL = "siteURL";
    private static final String COL_PD_COOKIE = "pdCookie";
    private static final String COL_SRV_COOKIE = "srvCookie";
    private static final String COL_SANDBOX = "sandbox";
	

	private static Configuration insertConfiguration(SQLiteDatabase database,
			String siteName, String siteUrl, boolean sandbox) {
		ContentValues initValues = new ContentValues();
		initValues.put(COL_SITE_NAME, siteName);
		initValues.put(COL_SITE_URL, siteUrl);
		initValues.put(COL_SANDBOX, sandbox ? 1 : 0);
		// Both cookie columns are NOT NULL, so a new row starts with empty strings rather than
		// leaving them unset.
		initValues.put(COL_PD_COOKIE, "");
		initValues.put(COL_SRV_COOKIE, "");
		long id = database.insert(NAME, null, initValues);

		// Re-reading the row returns the id assigned by the insert together with the stored
		// values.
		Cursor c = database.query(NAME, columns(), ID + " = " + id, null, null,	null, null);
		c.moveToFirst();
		Configuration config = readConfiguration(c);
		c.close();

		return config;
	}
	
	/**
	 * Positions follow columns(): id, site name, URL, the two cookies, then sandbox, where any
	 * nonzero value reads as true.
	 */
	private static Configuration readConfiguration(Cursor c) {
		Configuration config = new Configuration(
				c.getLong(0),
				c.getString(1),
				c.getString(2),
				c.getString(3),
				c.getString(4),
				c.getLong(5) != 0
													);
		return config;
	}

	private static String[] columns() {
		String[] columns = { ID, COL_SITE_NAME, COL_SITE_URL, COL_PD_COOKIE,
				COL_SRV_COOKIE, COL_SANDBOX };
		return columns;
	}
	
	private static Cursor queryBySite(SQLiteDatabase database,	String siteName, String siteUrl, boolean sandbox) {
		String	selection = COL_SITE_NAME + " = ? AND " + COL_SITE_URL + " = ? AND " +
					COL_SANDBOX + " = ?";
		// The flag is bound as text that matches the stored integer; for example, sandbox true
		// gives "1".
		String[] selectionArgs = { siteName, siteUrl, String.valueOf(sandbox ? 1 : 0) };
		
		return database.query(NAME, columns(), selection,
				selectionArgs, null, null,	null);
	}


	public static Configuration findById(SQLiteDatabase database, long id) {
		Configuration config = null;
		String selection = ID + " = ?";
		String[] selectionArgs = { String.valueOf(id) };
		Cursor c = database.query(NAME, columns(), selection, selectionArgs, null, null,
				null);
		// A missing id returns null, and the cursor is closed on both branches.
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			config = readConfiguration(c);
			c.close();
		} else if (c != null) {
			c.close();
		}
		return config;
	}
	
	public static Configuration findOrCreate(SQLiteDatabase database,
			String siteName, String siteUrl, boolean sandbox) {
		Cursor c = queryBySite(database, siteName, siteUrl, sandbox);
		Configuration config;
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			config = readConfiguration(c);
			c.close();
		} else {
			if (c != null) c.close();
			// With no match, a fresh row with empty cookies is created and returned.
			config = insertConfiguration(database, siteName, siteUrl,
					sandbox);
		}
		return config;
	}

	public static void updateCookies(SQLiteDatabase database,
			Configuration config, String pdCookie, String srvCookie) throws IllegalArgumentException {
		ContentValues initValues = new ContentValues();
		initValues.put(COL_PD_COOKIE, pdCookie);
		initValues.put(COL_SRV_COOKIE, srvCookie);
		
		int rows = database.update(NAME, initValues, ID + " = ?", new String[] {String.valueOf(config.getId())});
		// Zero updated rows means the id is not in the table. The exception is thrown before the
		// object is touched, so its cookies stay as they were.
		if (rows == 0) {
			throw new IllegalArgumentException("Configuration was not found in the database");
		}
		
		config.setPdCookie(pdCookie);
		config.setSrvCookie(srvCookie);
	}

	@Override
	void create(SQLiteDatabase database) {
		String CREATE = "CREATE TABLE " + 
		NAME + 		 	"(" + 
			ID +				" INTEGER PRIMARY KEY AUTOINCREMENT, " +
			COL_SITE_NAME +		" TEXT NOT NULL, " +
			COL_SITE_URL +		" TEXT NOT NULL, " +
			COL_PD_COOKIE +		" TEXT NOT NULL, " +
			COL_SRV_COOKIE + 	" TEXT NOT NULL, " +
			COL_SANDBOX + 		" INTEGER DEFAULT 0" +	
		");";
		database.execSQL(CREATE);
	}

	@Override
	void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops every configuration and so loses the stored cookies.
		db.execSQL("DROP TABLE IF EXISTS " + NAME);
		create(db);
	}
}
