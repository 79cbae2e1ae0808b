/*
 * Feeds nested MapMarker lists to a sectioned RecyclerView. Each outer entry is a section and its
 * inner list holds the rows. The adapter keeps two lists: stops, the shown data, and allStops, a
 * copy of the outer list taken at construction, which filter searches and restores from. filter
 * rebuilds stops in place and refreshes the whole view. The ViewMode decides section counts, item
 * counts and whether headers show. Rows with both a title and a snippet forward clicks to a
 * StopClickListener.
 */
package app.stops;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.StopsActivity;
import com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.viewholders.StopsFooterViewHolder;
import com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.viewholders.StopsHeaderViewHolder;
import com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.viewholders.StopsItemViewHolder;

import app.dto.MapMarker;

import java.util.ArrayList;

public class StopsAdapter extends SectionedRecyclerViewAdapter<StopsHeaderViewHolder, StopsItemViewHolder,
        StopsFooterViewHolder> {

    /**
     * This is the caller's list object itself, not a copy. filter clears and refills it, so the
     * caller sees those changes.
     */
    private ArrayList<ArrayList<MapMarker>> stops;
    /**
     * Only the outer list is copied, so its inner lists are the same objects the caller passed in.
     * Changes made to those inner lists elsewhere show up here.
     */
    private ArrayList<ArrayList<MapMarker>> allStops;
    private Context context;
    private StopsActivity.ViewMode mode;
    private StopClickListener listener;

    public StopsAdapter(Context context, ArrayList<ArrayList<MapMarker>> stops,
                        StopsActivity.ViewMode mode, StopClickListener listener) {
        super();
        this.context = context;
        this.mode = mode;
        this.stops = stops;
        this.listener = listener;
        this.allStops =  new ArrayList<>();
        // With null stops, allStops stays empty.
        if(this.stops != null) {
            allStops.addAll(this.stops);
        }
    }

    /**
     * Binding does nothing when either the stop or the holder is null.
     */
    private void bindStop(final StopsItemViewHolder holder, final MapMarker stop) {
        if (stop != null && holder != null) {
            // A row lacking a title or a snippet renders blank, and its click listener is cleared.
            // Clearing matters because a recycled holder would otherwise keep the listener of the
            // stop it showed before.
            if(stop.getMarkerTitle()!=null && stop.getSnippet() !=null) {
                // A stop with title "Leeds" and snippet "Coach Station" renders as "Leeds - Coach
                // Station".
                holder.render(stop.getMarkerTitle().concat(" - ").concat(stop.getSnippet()));
                holder.tvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStopClicked(stop);
                    }
                });
            } else {
                holder.render("");
                holder.tvItem.setOnClickListener(null);
            }
        }
    }

    public void filter(String searchText) {
        // Empty text restores every section from allStops. A null searchText throws on isEmpty.
        if(searchText.isEmpty()){
            stops.clear();
            stops.addAll(allStops);
        }else{
            ArrayList<ArrayList<MapMarker>> filteredList = new ArrayList<>();
            filteredList.add(new ArrayList<MapMarker>());

            ArrayList<ArrayList<MapMarker>> contentList = new ArrayList<>();
            contentList.add(new ArrayList<MapMarker>());
            searchText = searchText.toLowerCase();
            // Only the first section of allStops is searched. After filtering, stops holds a
            // single section whatever it held before.
            for(MapMarker stop : allStops.get(0)){
                // Matching uses the stop's category, lower-cased on both sides, not its title.
                String name=stop.getCategory().toLowerCase();
                // Prefix matches go first and other substring matches follow. Searching "ham" puts
                // a category "Hampton" ahead of "Birmingham".
                if(name.startsWith(searchText))
                    filteredList.get(0).add(stop);
                else if(name.contains(searchText) && !filteredList.get(0).contains(stop))
                    contentList.get(0).add(stop);
            }
            stops.clear();
            // The new outer list holds the same inner list as filteredList. Appending
            // contentList's stops therefore grows that one section, giving prefix matches followed
            // by substring matches.
            ArrayList<ArrayList<MapMarker>> finalList = new ArrayList<>(filteredList);
            finalList.get(0).addAll(contentList.get(0));
            stops.addAll(finalList);
        }
        notifyDataSetChanged();
    }

    protected LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    protected int getSectionCount() {
        // Both LIST and SEARCH show one section per outer entry. Any other mode shows one empty
        // section.
        if (mode == StopsActivity.ViewMode.LIST) {
            return stops.size();
        }
        if (mode == StopsActivity.ViewMode.SEARCH) {
            return stops.size();
        } else {
            return 1;
        }
    }

    @Override
    protected int getItemCountForSection(int section) {
        if (mode == StopsActivity.ViewMode.LIST) {
            return stops.get(section).size();
        }
        // In SEARCH every section reports the size of section 0. After filter there is just one
        // section, so the two agree.
        if (mode == StopsActivity.ViewMode.SEARCH) {
            return stops.get(0).size();
        } else {
            return 0;
        }
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected StopsHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.booking_locations_view_header, parent, false);
        return new StopsHeaderViewHolder(view);
    }

    @Override
    protected StopsFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.booking_locations_view_footer, parent, false);
        return new StopsFooterViewHolder(view);
    }

    @Override
    protected StopsItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.booking_locations_view_item, parent, false);
        return new StopsItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(StopsHeaderViewHolder holder, int section) {
        if (mode == StopsActivity.ViewMode.LIST) {
            // Headers follow SectionType ordinals: 0 is favourites, 1 recents and 2 all stops, so
            // the outer list must follow that order for labels to match. Sections past 2 get no
            // text bound.
            if (section == SectionType.ALL_STOPS.ordinal()) {
                holder.bindHeader(context.getString(R.string.bookingEngine_citySelection_allStops), null);
            } else if (section == SectionType.FAVORITES.ordinal()) {
                holder.bindHeader(context.getString(R.string.menu_favouriteStops), null);
            } else if (section == SectionType.RECENTS.ordinal()) {
                holder.bindHeader(context.getString(R.string.bookingEngine_citySelection_recentSearches), null);
            }
        } else {
            // Outside LIST, both header views are hidden rather than left empty.
            holder.tvHeader.setVisibility(View.GONE);
            holder.btAction.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(StopsFooterViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(final StopsItemViewHolder holder, int section, int position) {
        // Out-of-range positions are skipped instead of throwing. This can happen in SEARCH, where
        // a section may report more rows than it holds.
        if (stops.size() > section && stops.get(section).size() > position) {
            bindStop(holder, stops.get(section).get(position));
        }
    }



    /**
     * Declaration order matters: the header code compares section indexes with these ordinals.
     */
    public static enum SectionType {
        FAVORITES,
        RECENTS,
        ALL_STOPS;
    }


    /**
     * Called only for rows that have both a title and a snippet.
     */
    public interface StopClickListener {
        void onStopClicked(MapMarker stop);
    }

}
