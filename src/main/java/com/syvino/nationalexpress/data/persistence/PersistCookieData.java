/*
 * ActiveAndroid model for the Cookies table, one string value per row. Rows are saved one at a
 * time, read back all together, or wiped through TableClearer.
 */
package com.syvino.nationalexpress.data.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

import app.util2.TableClearer;

@Table(name = "Cookies")
public class PersistCookieData extends Model {

    @Column
    private String value;

    /**
     * ActiveAndroid builds instances through this no-argument constructor when it loads rows.
     */
    public PersistCookieData(){
        super();
    }

    public static void clear() {
        TableClearer.clearTable(PersistCookieData.class);
    }

    public static List<PersistCookieData> retrieveFromDatabase() {
        List<PersistCookieData> result;
        Select select;

        select = new Select();

        // No where or order clause is given, so every row comes back in whatever order the
        // database returns it.
        result = select.from(PersistCookieData.class).execute();

        return result;
    }

    public static void storeToDatabase(PersistCookieData data) {

        ActiveAndroid.beginTransaction();
        // The save runs in its own transaction, and setTransactionSuccessful must come before
        // endTransaction, or the save is rolled back.
        data.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();

    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
