/*
 * Persists one recent journey search per row in the RecentSearches table. Each row holds the
 * origin and destination (latitude, longitude, name and id, all as strings), two separate sets of
 * passenger counts, two nullable market values and two integer type codes. Callers build an
 * instance through the setters, then pass it alone or in a list to storeToDatabase.
 * retrieveFromDatabase returns every stored row and clear deletes them all. No column is unique,
 * so each new instance saved adds a row, and any cap or de-duplication of recent searches is left
 * to the caller.
 */
package com.syvino.nationalexpress.data.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "RecentSearches")
public class PersistRecentSearches extends Model {

    /**
     * Coordinates are kept as text, so they come back exactly as given and are never parsed or
     * range-checked here.
     */
    @Column(name = "lat_from")
    private String mLatFrom;

    @Column(name = "lon_from")
    private String mLonFrom;

    @Column(name = "name_from")
    private String mNameFrom;

    /**
     * The id is plain text with no index or unique constraint, so two searches from the same place
     * are stored as separate rows.
     */
    @Column(name = "id_from")
    private String mIdFrom;

    @Column(name = "lat_to")
    private String mLatTo;

    @Column(name = "lon_to")
    private String mLonTo;

    @Column(name = "name_to")
    private String mNameTo;

    @Column(name = "id_to")
    private String mIdTo;

    /**
     * Passenger counts are primitive ints, so a count that was never set is saved as 0 rather than
     * NULL.
     */
    @Column(name = "adults_domestic")
    private int mAdultsDomestic;

    @Column(name = "senior_domestic")
    private int mSeniorDomestic;

    @Column(name = "children_domestic")
    private int mChildrenDomestic;


    @Column(name = "children_baby_domestic")
    private int mChildrenBabyDomestic;

    @Column(name = "disabled_domestic")
    private int mDisabledDomestic;

    /**
     * The euroline counts are separate columns from the domestic ones, and nothing here links or
     * totals the two sets.
     */
    @Column(name = "adults_euroline")
    private int mAdultsEuroline;

    @Column(name = "senior_euroline")
    private int mSeniorEuroline;

    @Column(name = "young_person_euroline")
    private int mYoungPersonEuroline;

    @Column(name = "children_euroline")
    private int mChildrenEuroline;

    /**
     * This is a boxed Integer, unlike the other numeric fields, so an unset market is stored as
     * NULL and read back as null.
     */
    @Column(name = "market_from")
    private Integer mMarketFrom;

    @Column(name = "market_to")
    private Integer mMarketTo;

    /**
     * Both type codes are stored as given; this class gives them no meaning and accepts any int.
     */
    @Column(name = "type_travel")
    private int mTypeTravel;

    @Column(name = "type_journey")
    private int mTypeJourney;

    public int getmAdultsDomestic() {
        return mAdultsDomestic;
    }

    public int getmAdultsEuroline() {
        return mAdultsEuroline;
    }

    public int getmChildrenBabyDomestic() {
        return mChildrenBabyDomestic;
    }

    public int getmChildrenDomestic() {
        return mChildrenDomestic;
    }

    public int getmChildrenEuroline() {
        return mChildrenEuroline;
    }

    public int getmDisabledDomestic() {
        return mDisabledDomestic;
    }

    public String getmIdFrom() {
        return mIdFrom;
    }

    public String getmIdTo() {
        return mIdTo;
    }

    public String getmLatFrom() {
        return mLatFrom;
    }

    public String getmLatTo() {
        return mLatTo;
    }

    public String getmLonFrom() {
        return mLonFrom;
    }

    public String getmLonTo() {
        return mLonTo;
    }

    /**
     * This may return null, and assigning the result to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getmMarketFrom() {
        return mMarketFrom;
    }

    /**
     * The same null rule applies as for getmMarketFrom.
     */
    public Integer getmMarketTo() {
        return mMarketTo;
    }

    public String getmNameFrom() {
        return mNameFrom;
    }

    public String getmNameTo() {
        return mNameTo;
    }

    public int getmSeniorDomestic() {
        return mSeniorDomestic;
    }

    public int getmSeniorEuroline() {
        return mSeniorEuroline;
    }

    public int getmTypeJourney() {
        return mTypeJourney;
    }

    public int getmTypeTravel() {
        return mTypeTravel;
    }

    public int getmYoungPersonEuroline() {
        return mYoungPersonEuroline;
    }

    public void setmAdultsDomestic(int mAdultsDomestic) {
        this.mAdultsDomestic = mAdultsDomestic;
    }

    public void setmAdultsEuroline(int mAdultsEuroline) {
        this.mAdultsEuroline = mAdultsEuroline;
    }

    public void setmChildrenBabyDomestic(int mChildrenBabyDomestic) {
        this.mChildrenBabyDomestic = mChildrenBabyDomestic;
    }

    public void setmChildrenDomestic(int mChildrenDomestic) {
        this.mChildrenDomestic = mChildrenDomestic;
    }

    public void setmChildrenEuroline(int mChildrenEuroline) {
        this.mChildrenEuroline = mChildrenEuroline;
    }

    public void setmDisabledDomestic(int mDisabledDomestic) {
        this.mDisabledDomestic = mDisabledDomestic;
    }

    public void setmIdFrom(String mIdFrom) {
        this.mIdFrom = mIdFrom;
    }

    public void setmIdTo(String mIdTo) {
        this.mIdTo = mIdTo;
    }

    public void setmLatFrom(String mLatFrom) {
        this.mLatFrom = mLatFrom;
    }

    public void setmLatTo(String mLatTo) {
        this.mLatTo = mLatTo;
    }

    public void setmLonFrom(String mLonFrom) {
        this.mLonFrom = mLonFrom;
    }

    public void setmLonTo(String mLonTo) {
        this.mLonTo = mLonTo;
    }

    /**
     * Passing null leaves market_from as NULL in the saved row.
     */
    public void setmMarketFrom(Integer mMarketFrom) {
        this.mMarketFrom = mMarketFrom;
    }

    public void setmMarketTo(Integer mMarketTo) {
        this.mMarketTo = mMarketTo;
    }

    public void setmNameFrom(String mNameFrom) {
        this.mNameFrom = mNameFrom;
    }

    public void setmNameTo(String mNameTo) {
        this.mNameTo = mNameTo;
    }

    public void setmSeniorDomestic(int mSeniorDomestic) {
        this.mSeniorDomestic = mSeniorDomestic;
    }

    public void setmSeniorEuroline(int mSeniorEuroline) {
        this.mSeniorEuroline = mSeniorEuroline;
    }

    public void setmTypeJourney(int mTypeJourney) {
        this.mTypeJourney = mTypeJourney;
    }

    public void setmTypeTravel(int mTypeTravel) {
        this.mTypeTravel = mTypeTravel;
    }

    public void setmYoungPersonEuroline(int mYoungPersonEuroline) {
        this.mYoungPersonEuroline = mYoungPersonEuroline;
    }

    /**
     * Removes every row in one DELETE statement without opening an explicit transaction.
     */
    public static void clear() {
        new Delete()
                .from(PersistRecentSearches.class)
                .execute();
    }

    /**
     * All saves run inside one transaction, so the rows are committed together when endTransaction
     * runs. An empty list opens and commits an empty transaction.
     */
    public static void storeToDatabase(List<PersistRecentSearches> recentSearches) {
        ActiveAndroid.beginTransaction();
        for (PersistRecentSearches persistRecentSearches : recentSearches) {
            persistRecentSearches.save();
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }
    /**
     * Saving a new instance inserts a row, while saving one that already has a row id writes over
     * that same row.
     */
    public static void storeToDatabase(PersistRecentSearches recentSearches) {
        ActiveAndroid.beginTransaction();
        recentSearches.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * The query has no ORDER BY, so the returned order is not tied to when the searches were made.
     */
    public static List<PersistRecentSearches> retrieveFromDatabase() {
        return new Select()
                .from(PersistRecentSearches.class)
                .execute();
    }
}
