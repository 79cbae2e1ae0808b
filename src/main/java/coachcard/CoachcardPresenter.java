/*
 * Presenter contract that adds one call: start validating a list of coach card entries.
 */
package coachcard;

import java.util.ArrayList;

import app.dto.CoachcardEntry;
import base.BaseView;

public interface CoachcardPresenter extends BaseView {

    void validateCoachcards(ArrayList<CoachcardEntry> coachcards);
}
