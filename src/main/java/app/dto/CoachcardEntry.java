/*
 * Holds one coachcard's number, its checking status and the view-binder card type used to show it,
 * each set and read through plain accessors.
 */
package app.dto;

import com.syvino.nationalexpress.presentation.booking.binders.CoachcardsViewBinder;

public class CoachcardEntry {

    /**
     * A new entry has a null status, not PENDING, until setStatus is called.
     */
    public enum CoachcardStatus {
        PENDING,
        VALID,
        NOT_VALID
    }

    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    private CoachcardsViewBinder.CoachcardType viewBinder;

    public CoachcardStatus getStatus() {
        return status;
    }

    private CoachcardStatus status;

    public CoachcardsViewBinder.CoachcardType getViewBinder() {
        return viewBinder;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setStatus(CoachcardStatus status) {
        this.status = status;
    }

    public void setViewBinder(CoachcardsViewBinder.CoachcardType viewBinder) {
        this.viewBinder = viewBinder;
    }
}
