/*
 * Stores the elements of a campaign, each holding an element name, a variant name and content, and
 * an order number, and returns every element of one campaign as CampaignElement objects. Rows
 * reference campaigns with ON DELETE CASCADE, so they are removed when their campaign is deleted.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import model.CampaignElement;

final class ElementTable extends Table {
	
	private static final String NAME = "elements";
	private static final String COL_ELEMENT = "elementName";
	private static final String COL_VARIANT_NAME = "variantName";
	private static final String COL_VARIANT_CONTENT = "variantContent";
	private static final String COL_ORDER = "elementOrder";
	private static final String COL_CAMPAIGN = "campaign";

	public static void insert(SQLiteDatabase database, long campaignId, 
			CampaignElement element) {
		
		ContentValues initValues = new ContentValues();
		initValues.put(COL_ELEMENT, element.getElementName());
		initValues.put(COL_VARIANT_NAME, element.getVariantName());
		initValues.put(COL_VARIANT_CONTENT, element.getVariantContent());
		initValues.put(COL_ORDER, element.getOrder());
		initValues.put(COL_CAMPAIGN, campaignId);
		database.insert(NAME, null, initValues);
	}
	
	/**
	 * Indices 1 to 4 map to element name, variant name, content and order, as listed in columns();
	 * the campaign id at index 5 is not read.
	 */
	private static CampaignElement readElement(Cursor c) {
		CampaignElement element = new CampaignElement(c.getString(1), c.getString(2),
						c.getString(3), c.getInt(4));
		element.setId(c.getLong(0));
		return element;
	}

	private static String[] columns() {
		String[] columns = {ID, COL_ELEMENT, COL_VARIANT_NAME, COL_VARIANT_CONTENT, COL_ORDER, COL_CAMPAIGN};
		return columns;
	}

	public static List<CampaignElement> findByCampaign(SQLiteDatabase database, long campaignId) {
		List<CampaignElement> list = new ArrayList<CampaignElement>();
		String selection = COL_CAMPAIGN + " = ?";
		String[] selectionArgs = { String.valueOf(campaignId) };
		// No ORDER BY is applied; elementOrder is only returned on each element and is not used to
		// sort the list.
		Cursor c = database.query(NAME, columns(), selection, selectionArgs, null, null, null);
		if (c != null) {
			// An empty result leaves isAfterLast true, so the method returns an empty list.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				list.add(readElement(c));
				c.moveToNext();
			}
			c.close();
		}
		return list;
	}

	@Override
	void create(SQLiteDatabase database) {
		// Element name, variant name and content are all NOT NULL, so SQLite rejects an insert
		// that leaves any of them null.
		String CREATE = "CREATE TABLE " +
			NAME + 		 	"(" + 
				ID +				" INTEGER PRIMARY KEY AUTOINCREMENT, " +
				COL_ELEMENT +		" TEXT NOT NULL, " +
				COL_VARIANT_NAME +	" TEXT NOT NULL, " +
				COL_VARIANT_CONTENT +	" TEXT NOT NULL, " +	
				COL_ORDER +			" INTEGER DEFAULT 0, " +
				COL_CAMPAIGN +		" INTEGER NOT NULL, " +	
				"FOREIGN KEY(" + COL_CAMPAIGN + ") REFERENCES " + 
					"campaigns" + "(" + ID + ") ON DELETE CASCADE" +
			");";
		database.execSQL(CREATE);
	}

	@Override
	void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading discards all elements and recreates the table.
		db.execSQL("DROP TABLE IF EXISTS " + NAME);
		create(db);
	}
}
