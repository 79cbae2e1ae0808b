/*
 * Keeps favourite stops in the StopFavorites table, with the same text columns as the stop cache.
 * idloc is unique with REPLACE on conflict, so saving a stop that is already a favourite
 * overwrites its row and leaves one entry per stop id. Favourites are added through
 * storeToDatabase, listed with retrieveFromDatabase and removed one at a time by id through
 * removeFromDatabase. No method here empties the table in one call.
 */
package com.syvino.nationalexpress.data.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "StopFavorites")
public class PersistStopFavorites extends Model {

    @Column(name = "direction")
    private String mDirection;
    /**
     * Because the constraint uses REPLACE, saving a second instance with id "A" replaces the first
     * row rather than failing. Only one favourite per stop id can exist.
     */
    @Column(name = "idloc", index = true, unique = true,
            onUniqueConflict = Column.ConflictAction.REPLACE)
    private String mId;
    @Column(name = "lat")
    private String mLat;
    @Column(name = "lon")
    private String mLon;
    @Column(name = "name")
    private String mName;
    @Column(name = "numRoutes")
    private String mNumRoutes;
    @Column(name = "subtitle")
    private String mSubtitle;
    @Column(name = "title")
    private String mTitle;

    /**
     * ActiveAndroid uses this public no-argument constructor when it turns query rows into
     * instances.
     */
    public PersistStopFavorites() {
    }

    public String getmDirection() {
        return mDirection;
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

    public String getmName() {
        return mName;
    }

    public String getmNumRoutes() {
        return mNumRoutes;
    }

    public String getmSubtitle() {
        return mSubtitle;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmDirection(String mDirection) {
        this.mDirection = mDirection;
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

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmNumRoutes(String mNumRoutes) {
        this.mNumRoutes = mNumRoutes;
    }

    public void setmSubtitle(String mSubtitle) {
        this.mSubtitle = mSubtitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Every save in the list shares one transaction, and all of them are committed together by
     * endTransaction.
     */
    public static void storeToDatabase(List<PersistStopFavorites> stopList) {
        ActiveAndroid.beginTransaction();
        for (PersistStopFavorites persistStop : stopList) {
            persistStop.save();
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Adds or refreshes a single favourite; if the id is already stored, that row's fields are
     * overwritten with this instance's values.
     */
    public static void storeToDatabase(PersistStopFavorites persistStop) {
        ActiveAndroid.beginTransaction();
        persistStop.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * The query has no ORDER BY, so favourites come back in whatever order SQLite returns.
     */
    public static List<PersistStopFavorites> retrieveFromDatabase() {
        return new Select()
                .from(PersistStopFavorites.class)
                .execute();
    }

    /**
     * Matches on idloc, so the caller can pass any instance with the stop's id; an id with no row
     * deletes nothing.
     */
    public static void removeFromDatabase(PersistStopFavorites stop) {
        new Delete()
                .from(PersistStopFavorites.class)
                .where("idloc = ?", stop.getmId())
                .execute();
    }
}
