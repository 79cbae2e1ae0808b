/*
 * Converts saved searches between a flat persisted row and the domain RecentSearch, which holds
 * two Location2 endpoints and a passenger-count array. The journey type picks the count layout:
 * type 0 uses five domestic counts, and any other value uses four Euroline counts. Both directions
 * use the same index order, so a search that is written and read back keeps its counts in the same
 * slots.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.persistence.PersistRecentSearches;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import model.Location2;
import model.RecentSearch;

public class RecentSearchMapper {

    /**
     * Rebuilds both endpoints from the row's from and to columns, then hands them to toSearch;
     * rows keep their list order.
     */
    public static List<RecentSearch> toSearches(List<PersistRecentSearches  >persistSearches){
        List<RecentSearch> recentSearchList=new ArrayList<>();
        for (PersistRecentSearches searches : persistSearches) {

            Location2 from=new Location2();
            from.setId(searches.getmIdFrom());
            from.setLat(searches.getmLatFrom());
            from.setLon(searches.getmLonFrom());
            from.setMarket(searches.getmMarketFrom());
            from.setName(searches.getmNameFrom());

            Location2 to=new Location2();
            to.setId(searches.getmIdTo());
            to.setLat(searches.getmLatTo());
            to.setLon(searches.getmLonTo());
            to.setMarket(searches.getmMarketTo());
            to.setName(searches.getmNameTo());
            recentSearchList.add(toSearch(searches,from,to));
        }
      return recentSearchList;
    }

    public static RecentSearch toSearch(PersistRecentSearches searches, Location2 from, Location2 to) {
        RecentSearch recentSearch=new RecentSearch();
        recentSearch.setJourneyType(searches.getmTypeJourney());
        recentSearch.setFrom(from);
        recentSearch.setTo(to);
        // For type 0 the index order is adults, seniors, children, babies, disabled, so persisted
        // counts 2, 1, 0, 0, 0 become [2, 1, 0, 0, 0], meaning two adults and one senior.
        int[] counts;
        if(searches.getmTypeJourney()==0) {
             counts= new int[]{searches.getmAdultsDomestic(),
                     searches.getmSeniorDomestic(),
                     searches.getmChildrenDomestic(),
                     searches.getmChildrenBabyDomestic(),
                     searches.getmDisabledDomestic()
             };
        }
        else {
            // Any other type gives a four-slot array of adults, seniors, children and young
            // persons; the domestic columns are not read.
            counts= new int[]{searches.getmAdultsEuroline(),
                    searches.getmSeniorEuroline(),
                    searches.getmChildrenEuroline(),
                    searches.getmYoungPersonEuroline(),
            };
        }
        recentSearch.setTravelType(searches.getmTypeTravel());
        recentSearch.setPassengerCounts(counts);
        return recentSearch;
    }

    public static PersistRecentSearches toPersistSearch(RecentSearch searches) {
        PersistRecentSearches persistRecentSearches=new PersistRecentSearches();
        persistRecentSearches.setmTypeJourney(searches.getJourneyType());
        persistRecentSearches.setmIdFrom(searches.getFrom().getId());
        persistRecentSearches.setmLatFrom(searches.getFrom().getLat());
        persistRecentSearches.setmLonFrom(searches.getFrom().getLon());
        persistRecentSearches.setmNameFrom(searches.getFrom().getName());
        persistRecentSearches.setmMarketFrom(searches.getFrom().getMarket());

        persistRecentSearches.setmIdTo(searches.getTo().getId());
        persistRecentSearches.setmLatTo(searches.getTo().getLat());
        persistRecentSearches.setmLonTo(searches.getTo().getLon());
        persistRecentSearches.setmNameTo(searches.getTo().getName());
        persistRecentSearches.setmMarketTo(searches.getTo().getMarket());

        persistRecentSearches.setmTypeTravel(searches.getTravelType());
        // The array must have at least five entries for type 0 and at least four otherwise, or
        // indexing throws ArrayIndexOutOfBoundsException; from and to must be non-null.
        int[] counts=searches.getPassengerCounts();
        if(searches.getJourneyType()==0) {
            persistRecentSearches.setmAdultsDomestic(counts[0]);
            persistRecentSearches.setmSeniorDomestic(counts[1]);
            persistRecentSearches.setmChildrenDomestic(counts[2]);
            persistRecentSearches.setmChildrenBabyDomestic(counts[3]);
            persistRecentSearches.setmDisabledDomestic(counts[4]);
        }
        else{
            persistRecentSearches.setmAdultsEuroline(counts[0]);
            persistRecentSearches.setmSeniorEuroline(counts[1]);
            persistRecentSearches.setmChildrenEuroline(counts[2]);
            persistRecentSearches.setmYoungPersonEuroline(counts[3]);
        }

        return persistRecentSearches;
    }

    /**
     * Maps the deque from head to tail into a list in that order.
     */
    public static List<PersistRecentSearches> toPersistSearches(ArrayDeque<RecentSearch> recentSearches) {

        List<PersistRecentSearches> result=new ArrayList<>();
        for (RecentSearch recentSearch : recentSearches) {
            result.add(toPersistSearch(recentSearch));
        }
        return result;
    }
}
