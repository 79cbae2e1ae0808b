/*
 * Caches stop records in the Stop table: direction, id, coordinates, name, route count, subtitle
 * and title, all as text. The idloc column is unique with REPLACE on conflict, so saving a stop
 * whose id is already stored overwrites that row instead of duplicating it. This makes
 * storeToDatabase act as an upsert keyed by stop id. removeFromDatabase matches on the same id, so
 * any instance carrying that id works, not only one read from the table.
 */
package com.syvino.nationalexpress.data.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "Stop")
public class PersistStop extends Model {

    @Column(name = "direction")
    private String mDirection;
    /**
     * The unique index uses REPLACE, so SQLite drops the conflicting row and inserts the new one.
     * For example, saving two instances with id "A" leaves one row that holds the second
     * instance's values.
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
     * ActiveAndroid needs this public no-argument constructor to build instances from query rows.
     */
    public PersistStop() {
    }

    /**
     * Deletes by idloc rather than by the Model row id, so a newly built instance with the right
     * id is enough to remove the stored stop.
     */
    public static void removeFromDatabase(PersistStop stop) {
        new Delete()
                .from(PersistStop.class)
                .where("idloc = ?", stop.getmId())
                .execute();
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
     * One transaction covers the whole list. Two entries with the same id end up as a single row
     * holding whichever one was saved last.
     */
    public static void storeToDatabase(List<PersistStop> stops) {
        ActiveAndroid.beginTransaction();
        for (PersistStop persistStop : stops) {
            persistStop.save();
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Wrapped in its own transaction; an existing row with the same id is replaced.
     */
    public static void storeToDatabase(PersistStop persistStop) {
        ActiveAndroid.beginTransaction();
        persistStop.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Returns every cached stop in no specified order.
     */
    public static List<PersistStop> retrieveFromDatabase() {
        return new Select()
                .from(PersistStop.class)
                .execute();
    }
}
