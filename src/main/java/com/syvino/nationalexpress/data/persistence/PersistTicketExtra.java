/*
 * Maps a titled, priced extra belonging to a PersistTicket to a row of the TicketExtras table,
 * with static helpers to save, delete, count, clear and query those rows. The ticket column holds
 * the owning ticket's id and declares cascade on update and delete, and the per-ticket query
 * matches on that id. encryptTicketsExtrasOfDataBase rewrites every stored extra through
 * TicketMapper.transformExtra, one transaction per row.
 */
package com.syvino.nationalexpress.data.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

import crypto.Encoder;
import app.mapper2.TicketMapper;

@Table(name = "TicketExtras")
public class PersistTicketExtra extends Model {

    /**
     * ActiveAndroid stores a Model reference as the referenced row's id, which is what the
     * per-ticket query compares against.
     */
    @Column(name = "ticket", onUpdate = Column.ForeignKeyAction.CASCADE, onDelete = Column.ForeignKeyAction.CASCADE)
    private PersistTicket mTicket;

    @Column(name = "title")
    private String mTitle;

    @Column(name = "price")
    private String mPrice;

    public static void storeToDatabase(PersistTicketExtra extra) {
        ActiveAndroid.beginTransaction();
        extra.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Reads all extras first, then saves each transformed result separately, so a failure part way
     * leaves earlier rows rewritten.
     */
    public static void encryptTicketsExtrasOfDataBase(Encoder encoder){
        for (PersistTicketExtra extra: retrieveFromDatabase()) {
            storeToDatabase(TicketMapper.transformExtra(extra, encoder));
        }
    }

    public static List<PersistTicketExtra> retrieveFromDatabase() {
        return new Select()
                .from(PersistTicketExtra.class)
                .execute();
    }

    /**
     * LIKE without wildcards must match the whole value, so ticket id 5 matches a stored 5 but not
     * 15 or 50; an empty list means the ticket has no extras.
     */
    public static List<PersistTicketExtra> retrieveFromDatabase(PersistTicket ticket) {
        return new Select()
                .from(PersistTicketExtra.class)
                .where("ticket LIKE ?", ticket.getId())
                .execute();
    }

    public static void removeFromDatabase(PersistTicketExtra extra){
        ActiveAndroid.beginTransaction();
        extra.delete();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Counts rows rather than loading them; true for one or more extras.
     */
    public static Boolean areTicketsExtraInDataBase() {
        long rowCount = new Select()
                .from(PersistTicketExtra.class)
                .count();

        return rowCount > 0;
    }

    public static void clear() {
        new Delete().from(PersistTicketExtra.class).execute();
    }

    public String getmPrice() {
        return mPrice;
    }

    public PersistTicket getmTicket() {
        return mTicket;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public void setmTicket(PersistTicket mTicket) {
        this.mTicket = mTicket;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
