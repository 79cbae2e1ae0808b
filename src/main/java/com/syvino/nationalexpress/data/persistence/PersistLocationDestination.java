/*
 * ActiveAndroid model for the LocationsDestination table, with one row per location: a name,
 * longitude and latitude kept as text, and a market number. The idloc column is unique with
 * REPLACE on conflict, so saving a location whose id is already stored replaces that row instead
 * of adding a second one. The static helpers wrap saves and single deletes in an ActiveAndroid
 * transaction. The list and deque overloads save a whole batch inside one transaction, so the
 * batch commits together.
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

@Table(name = "LocationsDestination")
public class PersistLocationDestination extends Model {

    /**
     * Unique and indexed. For example, saving id "X" twice leaves one row that holds the values of
     * the second save.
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
        // Deletes every row in one statement and opens no transaction of its own.
        new Delete().from(PersistLocationDestination.class).execute();
    }

    public static void removeFromDatabase(PersistLocationDestination location) {

        ActiveAndroid.beginTransaction();
        // Deletes through the model object itself, unlike the favorites table, which deletes by
        // matching idloc.
        location.delete();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();

    }

    public static List<PersistLocationDestination> retrieveFromDatabase() {
        // Returns every row; no order clause is given.
        return new Select().from(PersistLocationDestination.class)
                .execute();
    }

    /**
     * Despite the method name, this filters on the location id. Because idloc is unique, the
     * list holds at most one row.
     */
    public static List<PersistLocationDestination> retrieveFromDatabaseByGroup(String locationId) {
        return new Select().from(PersistLocationDestination.class)
                .where("idloc = ?", locationId)
                .execute();
    }

    public static void storeToDatabase(PersistLocationDestination location) {
        ActiveAndroid.beginTransaction();
        location.save();
        // If setTransactionSuccessful is not reached before endTransaction, the save is rolled
        // back.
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
     * All saves share one transaction and commit together once endTransaction runs after
     * setTransactionSuccessful.
     */
    public static void storeToDatabase(List<PersistLocationDestination> recentsLocations) {
        ActiveAndroid.beginTransaction();

        for (PersistLocationDestination l : recentsLocations) {
            l.save();
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Works like the list overload and saves in the deque's iteration order. Because of REPLACE on
     * idloc, a later entry with the same id overwrites an earlier one.
     */
    public static void storeToDatabase(Deque<PersistLocationDestination> recentsLocations) {
        ActiveAndroid.beginTransaction();

        for (PersistLocationDestination l : recentsLocations) {
            l.save();
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }
}
