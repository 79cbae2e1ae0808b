/*
 * Checks a batch of coach cards against an ItemStore and reports back through a
 * ValidationListener. If any card is already in the store, the whole batch is refused before
 * select is called. Otherwise the checked cards come back from select, only VALID ones are added,
 * and the full list is delivered. Every outcome reaches the listener through mainThread posts or
 * the BaseAction error helpers. setCoachcards must be called before each run.
 */
package coachcard;

import java.util.ArrayList;

import app.action.ActionListener;
import app.action.BaseAction;
import app.data.repository.CoachCardRepositoryImpl;
import app.domain.gateway.ItemStore;
import app.dto.CoachcardEntry;
import app.mapper.ServiceMapper;
import exception.ConversionException;
import exception.GeneralException;
import model.CoachCard;

/**
 * Has the server check the coach cards. A card already added is refused without asking; a valid
 * one is kept as added.
 */
public class ValidateCoachcardsTask extends BaseAction {

    private ValidationListener listener;
    private ArrayList<CoachCard> coachcards;
    /**
     * Each task instance owns its own store, created with the task.
     */
    private ItemStore store = new CoachCardRepositoryImpl();

    @Override
    protected void execute() {
        // One card already held is enough to stop here. Example: a batch of three whose second
        // card is stored gets onAlreadyValidated, and nothing from it is checked or added.
        for (CoachCard coachcard : coachcards) {
            if (store.contains(coachcard)) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAlreadyValidated();
                    }
                });
                return;
            }
        }
        try {
            // A ConversionException or GeneralException thrown by select or add skips the success
            // post and goes to the matching catch below.
            final ArrayList<CoachCard> validated = store.select(coachcards);
            for (CoachCard coachcard : validated) {
                if (coachcard.getStatus() == CoachcardEntry.CoachcardStatus.VALID) {
                    store.add(coachcard);
                }
            }
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // Invalid cards are delivered too, mapped back to DTOs, so the listener sees
                    // each card's status.
                    listener.onCoachcardsValidated(ServiceMapper.toDtoList(validated));
                }
            });
        } catch (ConversionException e) {
            onConversionError(listener, e.getMessage());
        } catch (GeneralException e) {
            onGeneralError(listener, e.getMessage());
        }
    }

    /**
     * The entries are converted to model objects here, so execute works on its own list rather
     * than on the caller's DTOs.
     */
    public void setCoachcards(ValidationListener listener, ArrayList<CoachcardEntry> coachcards) {
        this.listener = listener;
        this.coachcards = ServiceMapper.toModelList(coachcards);
    }

    public interface ValidationListener extends ActionListener {

        void onCoachcardsValidated(ArrayList<CoachcardEntry> coachcards);

        void onAlreadyValidated();
    }
}
