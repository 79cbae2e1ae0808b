/*
 * Runs the coach card check for a dialog. The presenter shows progress, hands the entries to one
 * reused ValidateCoachcardsTask, and starts it through the dispatcher. It then turns the task's
 * listener callbacks into view calls, and every callback hides progress first. init must run
 * before validateCoachcards, and attachView must supply the view before any callback arrives.
 */
package coachcard;

import java.util.ArrayList;

import app.dto.CoachcardEntry;
import base.BaseView2;
import repository.BookingsRepository;
import repository.Dispatchers;

public class CoachcardPresenterImpl implements CoachcardPresenter, ValidateCoachcardsTask.ValidationListener {

    private CoachcardView view;
    private BookingsRepository dispatcher;
    private ValidateCoachcardsTask validation;

    @Override
    public void init() {
        dispatcher = Dispatchers.getInstance();
        validation = new ValidateCoachcardsTask();
    }

    @Override
    public void attachView(BaseView2 view) {
        // The view passed in must implement CoachcardView, or this cast throws ClassCastException.
        this.view = (CoachcardView) view;
    }

    @Override
    public void validateCoachcards(ArrayList<CoachcardEntry> coachcards) {
        view.showProgress();
        // The same task instance is reused, so each call replaces the listener and card list from
        // the previous call.
        validation.setCoachcards(this, coachcards);
        dispatcher.execute(true, validation);
    }

    @Override
    public void onCoachcardsValidated(ArrayList<CoachcardEntry> coachcards) {
        view.hideProgress();
        // Only the first entry decides the outcome, so the returned list must not be empty.
        CoachcardEntry coachcard = coachcards.get(0);
        if (coachcard.getStatus() == CoachcardEntry.CoachcardStatus.VALID) {
            view.onCoachcardValidated(coachcard);
        } else {
            view.showInvalidNumberError(coachcard.getCardNumber());
        }
    }

    @Override
    public void onAlreadyValidated() {
        view.hideProgress();
        view.showAlreadyValidatedError();
    }

    @Override
    public void onConversionError(String message) {
        view.hideProgress();
        view.showConnectionError();
    }

    @Override
    public void onGeneralError(String message) {
        view.hideProgress();
        view.showInvalidNumberError(message);
    }
}
