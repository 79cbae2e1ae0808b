/*
 * Stores named script contents that belong to a campaign row, and reads all scripts of one
 * campaign back as CampaignScript objects with their row ids. The campaign column references
 * campaigns with ON DELETE CASCADE, so removing a campaign removes its scripts.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import model.CampaignScript;

final class CampaignScriptTable extends Table{

	private static final String NAME = "campaignScripts";
	private static final String COL_CAMPAIGN_NAME = "campaignScriptName";
	private static final String COL_CAMPAIGN_CONTENT = "campaignScriptContent";
	private static final String COL_CAMPAIGN  = "campaign";
	
	public static void insert(SQLiteDatabase database, long campaignId, 
			CampaignScript campaignScript) {
		ContentValues initValues = new ContentValues();
		initValues.put(COL_CAMPAIGN_NAME, campaignScript.getName());
		initValues.put(COL_CAMPAIGN_CONTENT, campaignScript.getContent());
		initValues.put(COL_CAMPAIGN, campaignId);
		database.insert(NAME, null, initValues);
	}
	
	/**
	 * Column 1 is the name and column 2 the content, matching columns(); column 3, the campaign
	 * id, is not mapped onto the object.
	 */
	private static CampaignScript readScript(Cursor c) {
		CampaignScript script = new CampaignScript(c.getString(1), c.getString(2));
		script.setId(c.getLong(0));
		return script;
	}

	public static List<CampaignScript> findByCampaign(SQLiteDatabase database, long campaignId) {
		List<CampaignScript> campaignScripts = new ArrayList<CampaignScript>();
		String selection = COL_CAMPAIGN + " = ?";
		String[] selectionArgs = { String.valueOf(campaignId) };
		// No ordering is requested, so scripts come back in whatever order SQLite returns them.
		Cursor c = database.query(NAME, columns(), selection, selectionArgs, null, null, null);
		if (c != null) {
			// On an empty cursor isAfterLast is already true after moveToFirst, so the loop is
			// skipped and an empty list, never null, is returned.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				campaignScripts.add(readScript(c));
				c.moveToNext();
			}
			c.close();
		}
		return campaignScripts;
	}

	private static String[] columns() {
		String[] columns = {ID, COL_CAMPAIGN_NAME, COL_CAMPAIGN_CONTENT, COL_CAMPAIGN};
		return columns;
	}

	@Override
	void create(SQLiteDatabase database) {
		String CREATE = "CREATE TABLE " + 
		NAME + 		 		"(" + 
			ID +					" INTEGER PRIMARY KEY AUTOINCREMENT, " +
			COL_CAMPAIGN_NAME +		" TEXT NOT NULL, " +
			COL_CAMPAIGN_CONTENT +	" TEXT NOT NULL, " +
			COL_CAMPAIGN +			" INTEGER NOT NULL, " +	
			"FOREIGN KEY(" + COL_CAMPAIGN + ") REFERENCES " + 
				"campaigns" + "(" + ID + ") ON DELETE CASCADE" +
		");";
		database.execSQL(CREATE);
	}

	@Override
	void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// All scripts are discarded on upgrade, and the table is recreated empty.
		db.execSQL("DROP TABLE IF EXISTS " + NAME);
		create(db);
	}

}
