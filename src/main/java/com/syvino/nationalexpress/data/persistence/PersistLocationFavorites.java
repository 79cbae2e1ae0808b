/*
 * ActiveAndroid model for the LocationFavorites table, with the same columns as the other location
 * tables and idloc unique with REPLACE on conflict. Here a single removal deletes by matching
 * idloc rather than through the model, and the full wipe is called cleanFromDatabase. Each store
 * call runs its saves inside one transaction.
 */
package com.syvino.nationalexpress.data.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "LocationFavorites")
public class PersistLocationFavorites extends Model {

    /**
     * Saving a favorite whose id is already stored replaces the old row, so entries with the same
     * id cannot pile up.
     */
    @Column(name = "idloc", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE, index = true)
    private String mId;

    @Column(name = "name")
    private String mName;

    @Column(name = "lon")
    private String mLon;

    @Column(name = "lat")
    private String mLat;

    @Column(name = "market")
    private Integer mMarket;

    public static void cleanFromDatabase() {
        // Removes every favorite in one statement, with no transaction of its own.
        new Delete().from(PersistLocationFavorites.class).execute();
    }

    public static void removeFromDatabase(PersistLocationFavorites location) {

        // Only the passed object's id matters, so it need not be a row loaded from the database.
        // No transaction wraps this delete.
        new Delete()
                .from(PersistLocationFavorites.class).where("idloc = ?", location.getmId())
                .execute();
    }

    public static List<PersistLocationFavorites> retrieveFromDatabase() {
        // Returns all favorites; no order clause is given.
        return new Select().from(PersistLocationFavorites.class)
                .execute();
    }

    public static void storeToDatabase(PersistLocationFavorites location) {
        ActiveAndroid.beginTransaction();
        // Committed only because setTransactionSuccessful runs before endTransaction.
        location.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();

    }

    public String getmId() {
        return mId;
    }

    public String getmLat() {
        return mLat;
    }

    public String getmLon() {
        return mLon;
    }

    public Integer getmMarket() {
        return mMarket;
    }

    public String getmName() {
        return mName;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setmLat(String mLat) {
        this.mLat = mLat;
    }

    public void setmLon(String mLon) {
        this.mLon = mLon;
    }

    public void setmMarket(Integer mMarket) {
        this.mMarket = mMarket;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    /**
     * One transaction covers the whole list. An empty list just opens and commits an empty
     * transaction.
     */
    public static void storeToDatabase(List<PersistLocationFavorites> locations) {
        ActiveAndroid.beginTransaction();

        for (PersistLocationFavorites l : locations) {
            l.save();
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }
}
