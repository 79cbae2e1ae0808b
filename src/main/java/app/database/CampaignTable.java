/*
 * Stores campaigns under an experience row and lists the campaigns of one experience. insert
 * returns the new row id, which the element and script tables use as their parent key. The
 * experience foreign key cascades deletes down to campaigns, and from there to their elements and
 * scripts.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import model.Campaign;

final class CampaignTable extends Table{
	
	private static final String NAME = "campaigns";
	private static final String COL_CAMPAIGN_NAME = "campaignName";
	private static final String COL_CAMPAIGN_CONTENT_SEEN_NAME = "campaignContentSeenName";
	private static final String COL_EXPERIENCE = "experiences";

	/**
	 * experienceId is the experience row id. Returns the new row id, or -1 if the insert fails. That
	 * id is the parent key for elements and scripts.
	 */
	public static long insert(SQLiteDatabase database, long experienceId, 
			Campaign campaign) {
		ContentValues initValues = new ContentValues();
		initValues.put(COL_CAMPAIGN_NAME, campaign.getName());
		// The content-seen name column allows NULL, unlike the name column, which is NOT NULL.
		initValues.put(COL_CAMPAIGN_CONTENT_SEEN_NAME, campaign.getContentSeenName());
		initValues.put(COL_EXPERIENCE, experienceId);
		return database.insert(NAME, null, initValues);
	}
	
	/**
	 * Only the id, name and content-seen name are mapped; the experience id at index 3 is left
	 * out.
	 */
	private static Campaign readCampaign(Cursor c) {
		Campaign campaign = new Campaign(c.getString(1), c.getString(2));
		campaign.setId(c.getLong(0));
		return campaign;
	}

	private static String[] columns() {
		String[] columns = {ID, COL_CAMPAIGN_NAME, COL_CAMPAIGN_CONTENT_SEEN_NAME, COL_EXPERIENCE};
		return columns;
	}

	public static List<Campaign> findByExperience(SQLiteDatabase database, long experienceId) {
		List<Campaign> campaignList = new ArrayList<Campaign>();
		String selection = COL_EXPERIENCE +  " = ?";
		String[] selectionArgs = { String.valueOf(experienceId) };
		Cursor c = database.query(NAME, columns(), selection, selectionArgs, null, null, null);
		if (c != null) {
			// When the query finds no rows, isAfterLast is true right away and an empty list is
			// returned.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				campaignList.add(readCampaign(c));
				c.moveToNext();
			}
			c.close();
		}
		return campaignList;
	}

	@Override
	void create(SQLiteDatabase database) {
		String CREATE= "CREATE TABLE " + 
		NAME + 		 	"(" + 
			ID +				" INTEGER PRIMARY KEY AUTOINCREMENT, " +
			COL_CAMPAIGN_NAME +	" TEXT NOT NULL, " +
			COL_CAMPAIGN_CONTENT_SEEN_NAME + " TEXT, " +
			COL_EXPERIENCE +	" INTEGER NOT NULL, " +	
			"FOREIGN KEY(" + COL_EXPERIENCE + ") REFERENCES " + 
				"experiences" + "(" + ID + ") ON DELETE CASCADE" +
		");";
		database.execSQL(CREATE);
	}

	@Override
	void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops all campaigns on any upgrade and rebuilds the table through create.
		db.execSQL("DROP TABLE IF EXISTS " + NAME);
		create(db);
	}

}
