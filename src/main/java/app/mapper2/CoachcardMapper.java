/*
 * Builds domain coachcards from a name-to-validity map, giving each the type of the configured
 * card with the same name, and turns coachcards into a request listing their names.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.api.request.ServerRequestCoachCards;
import com.syvino.nationalexpress.presentation.booking.binders.CoachcardsViewBinder;

import app.dto.CoachcardEntry;

import java.util.ArrayList;
import java.util.HashMap;

import model.CoachCard;

public class CoachcardMapper {



    /**
     * Returns the type of the first configured card whose name matches ignoring case, or null when
     * none does; name must be non-null.
     */
    public static CoachcardsViewBinder.CoachcardType findCoachcardOption(String name,ArrayList<CoachCard> coachCards){
        for (CoachCard coachCard : coachCards) {
            if (name.equalsIgnoreCase(coachCard.getName())) {
                return coachCard.getType();
            }
        }
        return null;

    }

    /**
     * One card is made per map entry, in the map's iteration order; each validity value must be
     * non-null. For example, {"Family": true} with a configured "FAMILY" card gives a VALID card
     * named Family with that card's type.
     */
    public static ArrayList<CoachCard> toCoachcards(HashMap<String, Boolean> selectedtypes, ArrayList<CoachCard> configuredCoachCards) {
        ArrayList<CoachCard> coachCards = new ArrayList<>();


        for (HashMap.Entry<String, Boolean> entry : selectedtypes.entrySet()) {
            CoachCard coachCard = new CoachCard();

            String name = entry.getKey();

            if(entry.getValue().equals(Boolean.TRUE)) {
                coachCard.setStatus(CoachcardEntry.CoachcardStatus.VALID);
            } else {
                coachCard.setStatus(CoachcardEntry.CoachcardStatus.NOT_VALID);
            }

            coachCard.setName(name);

            CoachcardsViewBinder.CoachcardType coachcardType = findCoachcardOption(name, configuredCoachCards);
            coachCard.setType(coachcardType);

            coachCards.add(coachCard);
        }

        return coachCards;
    }
    public static String nameOf(CoachCard coachcard){
        return coachcard.getName();
    }
    /**
     * Names are sent in list order, and duplicates are kept.
     */
    public static ServerRequestCoachCards toCoachcardRequest(ArrayList<CoachCard> coachCards){
        ServerRequestCoachCards r=new ServerRequestCoachCards();
        ArrayList<String> coachCardNames = new ArrayList<>();
        for (CoachCard coachcard : coachCards) {
            coachCardNames.add(nameOf(coachcard));
        }
        r.setmCoachCards(coachCardNames);
        return r;
    }
}
