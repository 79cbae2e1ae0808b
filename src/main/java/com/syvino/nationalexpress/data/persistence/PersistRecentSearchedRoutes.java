/*
 * Stores recently searched route pairs, each an arrival and a departure string, as rows of the
 * RecentSearchRoutes table through ActiveAndroid. Callers fill an instance through the setters and
 * write it with a storeToDatabase overload, each of which wraps its saves in one transaction.
 * retrieveFromDatabase reads every row back, removeFromDatabase deletes one saved instance and
 * clear empties the table. No column is unique, so storing the same pair twice as two new
 * instances yields two rows.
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

@Table(name = "RecentSearchRoutes")
public class PersistRecentSearchedRoutes extends Model {

    @Column(name = "arrival")
    private String mArrival;
    @Column(name = "departure")
    private String mDeparture;

    public String getmArrival() {
        return mArrival;
    }

    public String getmDeparture() {
        return mDeparture;
    }

    public void setmArrival(String mArrival) {
        this.mArrival = mArrival;
    }

    public void setmDeparture(String mDeparture) {
        this.mDeparture = mDeparture;
    }

    public static void clear(){
        new Delete()
                .from(PersistRecentSearchedRoutes.class)
                .execute();
    }

    /**
     * Model.delete removes the row matching this instance's own row id, so the argument must be an
     * instance that was saved or read from the table.
     */
    public static void removeFromDatabase(PersistRecentSearchedRoutes recentSearchedRoutes) {
        ActiveAndroid.beginTransaction();
        recentSearchedRoutes.delete();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * All saves share one transaction and are committed together when endTransaction runs after
     * setTransactionSuccessful.
     */
    public static void storeToDatabase(List<PersistRecentSearchedRoutes> routes) {
        ActiveAndroid.beginTransaction();
        for (PersistRecentSearchedRoutes recentSearchedRoutes : routes) {
            recentSearchedRoutes.save();
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Saves in the deque's iteration order, from head to tail. A variable typed as LinkedList is
     * both a List and a Deque, so passing it makes the overload ambiguous and it must be cast to
     * one of them.
     */
    public static void storeToDatabase(Deque<PersistRecentSearchedRoutes> route) {
        ActiveAndroid.beginTransaction();
        for (PersistRecentSearchedRoutes recentSearchedRoutes : route) {
            recentSearchedRoutes.save();
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    public static void storeToDatabase(PersistRecentSearchedRoutes recentPlace) {
        ActiveAndroid.beginTransaction();
        recentPlace.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * The query has no ORDER BY, so the list order is whatever SQLite returns and does not show
     * how recent a search was.
     */
    public static List<PersistRecentSearchedRoutes> retrieveFromDatabase() {
        return new Select()
                .from(PersistRecentSearchedRoutes.class)
                .execute();
    }
}
