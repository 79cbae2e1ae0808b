/*
 * ActiveAndroid model for the LocationsOrigin table, with the same columns and the same rules as
 * the destination table. Each location has a name, longitude and latitude stored as text, plus a
 * market number. The idloc column is unique with REPLACE on conflict, so saving an id that is
 * already stored overwrites that row. Single saves and deletes each get their own transaction. The
 * list and deque overloads put all their saves in one transaction. Rows can be read all at once,
 * or filtered to the single row for a given idloc.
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

@Table(name = "LocationsOrigin")
public class PersistLocationOrigin extends Model {

    /**
     * Indexed and unique. A second save with the same id replaces the first row rather than
     * failing.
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
        // Wipes the whole table in one delete statement, outside any transaction.
        new Delete().from(PersistLocationOrigin.class).execute();
    }

    public static void removeFromDatabase(PersistLocationOrigin location) {

        ActiveAndroid.beginTransaction();
        // Removes the row through the model object, inside its own transaction.
        location.delete();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();

    }

    public static List<PersistLocationOrigin> retrieveFromDatabase() {
        // Every row comes back; the query sets no order.
        return new Select().from(PersistLocationOrigin.class)
                .execute();
    }

    /**
     * Matches on idloc, despite the "group" in the method name. The unique constraint limits the
     * result to zero or one row.
     */
    public static List<PersistLocationOrigin> retrieveFromDatabaseByGroup(String locationId) {
        return new Select().from(PersistLocationOrigin.class)
                .where("idloc = ?", locationId)
                .execute();
    }

    public static void storeToDatabase(PersistLocationOrigin location) {
        ActiveAndroid.beginTransaction();
        // The write is kept only if setTransactionSuccessful runs before endTransaction closes the
        // transaction.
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
     * The saves commit as a group once setTransactionSuccessful and endTransaction run after the
     * loop.
     */
    public static void storeToDatabase(List<PersistLocationOrigin> recentsLocations) {
        ActiveAndroid.beginTransaction();

        for (PersistLocationOrigin l : recentsLocations) {
            l.save();
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Same as the list overload, in the deque's iteration order. With REPLACE on idloc, if two
     * entries share an id, the one saved later is the one kept.
     */
    public static void storeToDatabase(Deque<PersistLocationOrigin> recentsLocations) {
        ActiveAndroid.beginTransaction();

        for (PersistLocationOrigin l : recentsLocations) {
            l.save();
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }
}
