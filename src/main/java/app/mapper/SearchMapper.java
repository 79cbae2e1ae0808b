/*
 * Converts recent searches into PassengerGroup DTOs, copying counts and seat numbers and
 * converting both named passengers through JourneyMapper; the list method maps each search in
 * order.
 */
package app.mapper;

import app.dto.PassengerGroup;

import java.util.ArrayList;

import model.RecentSearch;

public class SearchMapper
{

    public static PassengerGroup toDto(RecentSearch mRecentSearch)
    {
        PassengerGroup model = new PassengerGroup();
        model.setAdults(mRecentSearch.getAdults());
        // Both passengers go through JourneyMapper.toDto, which reads their fields, so a search
        // with no lead or second passenger throws NullPointerException.
        model.setLeadPassenger(JourneyMapper.toDto(mRecentSearch.getLeadPassenger()));
        model.setSecondPassenger(JourneyMapper.toDto(mRecentSearch.getSecondPassenger()));
        model.setSeatNumbers(mRecentSearch.getSeatNumbers());
        model.setChildren(mRecentSearch.getChildren());

        return model;
    }

    public static ArrayList<PassengerGroup> toDtoList(ArrayList<RecentSearch> mRecentSearch)
    {
        ArrayList<PassengerGroup> mPass = new ArrayList<>();

        for (RecentSearch recentSearch : mRecentSearch)
        {
            PassengerGroup modelR = toDto(recentSearch);
            mPass.add(modelR);
        }

        return mPass;
    }
}
