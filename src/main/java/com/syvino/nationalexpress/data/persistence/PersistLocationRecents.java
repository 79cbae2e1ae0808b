/*
 * ActiveAndroid model for the LocationRecents table, holding a location id, a name, longitude and
 * latitude as text, and a market number. Because idloc is unique with REPLACE on conflict, saving
 * a location that is already stored updates its row instead of adding another. The helpers wipe
 * the table, delete one row, read all rows, or save one row or a whole batch inside a transaction.
 */
package com.syvino.nationalexpress.data.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.Deque;
import java.util.List;

@Table(name = "LocationRecents")
public class PersistLocationRecents extends Model {

    /**
     * For example, saving the same id twice leaves one row holding the later values.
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

    public static void clear() {
        // Clears every stored recent location in one statement, without a transaction.
        new Delete().from(PersistLocationRecents.class).execute();
    }

    public static void removeFromDatabase(PersistLocationRecents location) {

        ActiveAndroid.beginTransaction();
        // The delete goes through the model object, inside its own transaction.
        location.delete();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();

    }

    public static List<PersistLocationRecents> retrieveFromDatabase() {
        // Reads every row, in no particular order.
        return new Select().from(PersistLocationRecents.class)
                .execute();
    }

    public static void storeToDatabase(PersistLocationRecents location) {
        ActiveAndroid.beginTransaction();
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
     * One transaction for all the saves, so they commit together.
     */
    public static void storeToDatabase(List<PersistLocationRecents> recentsLocations) {
        ActiveAndroid.beginTransaction();

        for (PersistLocationRecents l : recentsLocations) {
            l.save();
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Saves in the deque's iteration order inside one transaction. An entry sharing an id with an
     * earlier one replaces it, so the last one saved wins.
     */
    public static void storeToDatabase(Deque<PersistLocationRecents> recentsLocations) {
        ActiveAndroid.beginTransaction();

        for (PersistLocationRecents l : recentsLocations) {
            l.save();
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }
}
