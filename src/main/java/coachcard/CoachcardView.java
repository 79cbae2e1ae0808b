package coachcard;

import app.dto.CoachcardEntry;
import base.BaseView2;

/**
 * The coach card dialog as its presenter drives it.
 */
public interface CoachcardView extends BaseView2 {

    void showProgress();

    void hideProgress();

    void onCoachcardValidated(CoachcardEntry validatedCoachcard);

    void showInvalidNumberError(String error);

    void showAlreadyValidatedError();

    void showConnectionError();
}
