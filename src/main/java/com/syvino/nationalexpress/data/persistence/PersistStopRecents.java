/*
 * Records recently viewed stops in the StopRecents table, with the same text columns as the stop
 * cache. idloc is unique with REPLACE on conflict, so visiting a stop again overwrites its earlier
 * row and the table holds at most one entry per stop id. Entries are written by storeToDatabase,
 * read back in full by retrieveFromDatabase, and removed one at a time by id or all at once with
 * clear. Nothing here caps the number of entries or stores when a stop was used.
 */
package com.syvino.nationalexpress.data.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "StopRecents")
public class PersistStopRecents extends Model {

    @Column(name = "direction")
    private String mDirection;
    /**
     * With REPLACE, saving a second instance with id "B" drops the first row and keeps the new
     * one, so repeat visits never fail on the constraint.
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
     * ActiveAndroid uses this public no-argument constructor to create instances for query
     * results.
     */
    public PersistStopRecents() {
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
     * Deletes all recent stops in one statement without an explicit transaction.
     */
    public static void clear() {
        new Delete()
                .from(PersistStopRecents.class)
                .execute();
    }

    /**
     * Deletes by idloc, not by row id, so a newly built instance holding the stop id is enough.
     */
    public static void removeFromDatabase(PersistStopRecents stop) {
        new Delete()
                .from(PersistStopRecents.class)
                .where("idloc = ?", stop.getmId())
                .execute();
    }

    /**
     * One transaction covers the list. Repeated ids within it end as one row carrying the last
     * saved values.
     */
    public static void storeToDatabase(List<PersistStopRecents> stopList) {
        ActiveAndroid.beginTransaction();
        for (PersistStopRecents persistStop : stopList) {
            persistStop.save();
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Wrapped in its own transaction; an existing entry with the same id is replaced.
     */
    public static void storeToDatabase(PersistStopRecents persistStop) {
        ActiveAndroid.beginTransaction();
        persistStop.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * The query has no ORDER BY, so the result is not sorted by recency.
     */
    public static List<PersistStopRecents> retrieveFromDatabase() {
        return new Select()
                .from(PersistStopRecents.class)
                .execute();
    }
}
