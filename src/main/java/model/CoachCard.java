/*
 * Serializable coach card record of three fields, each reachable under more than one name.
 * getName, getId and getCardNumber read one field that setName and setCardNumber both write, and
 * getType/getViewBinder and setType/setViewBinder share another, so whichever setter runs last
 * decides the value every alias returns.
 */
package model;

import app.dto.CoachcardEntry;
import com.syvino.nationalexpress.presentation.booking.binders.CoachcardsViewBinder;
import java.io.Serializable;

/**
 * A coach card: its name is also its card number and id, its type is the view binder type.
 */
public class CoachCard implements Serializable {

    private String name;
    /**
     * Status takes its enum from the DTO entry type, while type takes its enum from the view
     * binder, so the two come from different layers.
     */
    private CoachcardEntry.CoachcardStatus status;
    private CoachcardsViewBinder.CoachcardType type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CoachcardEntry.CoachcardStatus getStatus() {
        return status;
    }

    public void setStatus(CoachcardEntry.CoachcardStatus status) {
        this.status = status;
    }

    public CoachcardsViewBinder.CoachcardType getType() {
        return type;
    }

    public void setType(CoachcardsViewBinder.CoachcardType type) {
        this.type = type;
    }

    public String getId() {
        return name;
    }

    public String getCardNumber() {
        return name;
    }

    public void setCardNumber(String name) {
        this.name = name;
    }

    public CoachcardsViewBinder.CoachcardType getViewBinder() {
        return type;
    }

    public void setViewBinder(CoachcardsViewBinder.CoachcardType type) {
        this.type = type;
    }
}
