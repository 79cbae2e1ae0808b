/*
 * Converts coachcards both ways between the CoachCard model and the CoachcardEntry DTO, copying
 * card number, status and view binder, so a round trip keeps these three fields. The two list
 * methods apply each direction element by element, in order.
 */
package app.mapper;

import app.dto.CoachcardEntry;

import java.util.ArrayList;

import model.CoachCard;

public class ServiceMapper
{

    public static CoachcardEntry toDto(CoachCard coachcard)
    {
        CoachcardEntry dto = new CoachcardEntry();

        dto.setCardNumber(coachcard.getCardNumber());
        dto.setStatus(coachcard.getStatus());
        dto.setViewBinder(coachcard.getViewBinder());

        return dto;
    }

    public static CoachCard toModel(CoachcardEntry mEntry)
    {
        CoachCard model = new CoachCard();

        model.setCardNumber(mEntry.getCardNumber());
        model.setViewBinder(mEntry.getViewBinder());
        model.setStatus(mEntry.getStatus());

        return model;

    }

    public static ArrayList<CoachcardEntry> toDtoList(ArrayList<CoachCard> mCoachCardModel)
    {
        ArrayList<CoachcardEntry> mEntry = new ArrayList<>();

        for (CoachCard coachCard : mCoachCardModel)
        {
            mEntry.add(ServiceMapper.toDto(coachCard));
        }

        return mEntry;
    }

    /**
     * Mirror of toDtoList; a null element throws NullPointerException when its getters are called.
     */
    public static ArrayList<CoachCard> toModelList(ArrayList<CoachcardEntry> mCoachCardEntry)
    {
        ArrayList<CoachCard> mCoachCardModel = new ArrayList<>();

        for (CoachcardEntry entry : mCoachCardEntry)
        {
            mCoachCardModel.add(ServiceMapper.toModel(entry));
        }

        return mCoachCardModel;
    }
}
