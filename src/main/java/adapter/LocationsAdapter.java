/*
 * Feeds a sectioned RecyclerView from a list of stop lists indexed by Section ordinal, copying
 * what should be on screen into visibleData according to the current Mode. setMode rebuilds
 * visibleData: four sections in NORMAL, one all-stops section in SEARCH, and favourites then all
 * stops in EDIT and EDIT_SEARCH. toggleSection, filter and the favourite add and remove methods
 * change sourceData or visibleData in place and then call notifyDataSetChanged. The bind methods
 * pick header text, footer label and item buttons from the mode and section index, and pass every
 * click to the Listener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.locations.viewholders.LocationsFooterViewHolder;
import com.syvino.nationalexpress.presentation.booking.locations.viewholders.LocationsHeaderViewHolder;
import com.syvino.nationalexpress.presentation.booking.locations.viewholders.LocationsItemViewHolder;

import app.dto.Passenger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocationsAdapter
        extends
        SectionedRecyclerViewAdapter<LocationsHeaderViewHolder, LocationsItemViewHolder, LocationsFooterViewHolder> {

    /**
     * Ordinals are indices into sourceData, and in NORMAL mode also into visibleData and both flag
     * arrays.
     */
    public enum Section {
        NEAREST, FAVORITES, RECENT, ALL_STOPS
    }

    /**
     * NORMAL shows all four sections, SEARCH only the filtered all-stops list, and EDIT and
     * EDIT_SEARCH show favourites at index 0 and all stops at index 1.
     */
    public enum Mode {
        NORMAL, SEARCH, EDIT, EDIT_SEARCH
    }

    protected Context context;

    /**
     * Expanded flag per section, indexed by Section ordinal; toggleSection flips it, and
     * fillSection and the footer label read it.
     */
    private boolean[] expandedSections = {false, false, false, false};

    /**
     * Footer flag per section, set only by fillSection for a collapsed nearest or favourites
     * section; an expanded section keeps the value from its last collapsed fill, so its footer
     * stays and offers See less.
     */
    private boolean[] footerSections = {false, false, false, false};

    /**
     * Held by reference, so adding or removing favourites here also changes the caller's lists.
     */
    private ArrayList<ArrayList<Passenger>> sourceData;

    /**
     * The lists currently on screen; how they are laid out depends on the mode, and setMode clears
     * and rebuilds them.
     */
    private ArrayList<ArrayList<Passenger>> visibleData;
    private Mode mode;

    /**
     * Used on every click without a null check.
     */
    private Listener listener;


    /**
     * The section argument is the visibleData index, which in the edit modes is not a Section
     * ordinal.
     */
    public interface Listener {
        void onItemClick(int section, Passenger stop);

        void onHeaderActionClick(int section);

        void onFooterClick(int section);

        void onAddClick(Passenger stop);

        void onAlreadyFavourite(Context context, String cityName);

        void onFavouritesFull(Context context);

        void onRemoveClick(Passenger stop);

    }


    public LocationsAdapter(Context context, ArrayList<ArrayList<Passenger>> sections,
                            Listener listener) {
        super();
        this.context = context;
        this.sourceData = sections;
        this.listener = listener;
        visibleData = new ArrayList<ArrayList<Passenger>>();
        // setMode reads sourceData, so with null sections it is skipped, visibleData stays empty
        // and no sections show.
        if (sourceData != null)
            setMode(Mode.NORMAL);
    }

    private LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    protected int getSectionCount() {
        // Four in NORMAL, one in SEARCH, two in the edit modes, and zero if setMode never ran.
        return visibleData.size();

    }

    @Override
    protected int getItemCountForSection(int section) {
        return visibleData.get(section).size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Footers appear only in NORMAL mode, the only mode where section indices match
        // footerSections.
        return mode == Mode.NORMAL && footerSections[section];
    }

    @Override
    protected LocationsItemViewHolder onCreateItemViewHolder(ViewGroup parent, int
            viewType) {
        View v = getInflater().inflate(R.layout.booking_locations_view_item, parent,
                false);

        return new LocationsItemViewHolder(v);
    }

    @Override
    protected LocationsHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int
            viewType) {
        LayoutInflater li = getInflater();
        View v = li.inflate(R.layout.booking_locations_view_header, parent, false);

        return new LocationsHeaderViewHolder(v);
    }

    @Override
    protected LocationsFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent,
                                                                        int viewType) {
        View v = getInflater().inflate(R.layout.booking_locations_view_footer, parent,
                false);

        return new LocationsFooterViewHolder(v);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(
            LocationsHeaderViewHolder holder, final int section) {

        // In NORMAL, section equals the Section ordinal; only the favourites header gets a click
        // handler, and the nearest header clears any handler left on a recycled view.
        if (mode == Mode.NORMAL) {
            if (section == Section.NEAREST.ordinal()) {
                holder.bindHeader(context.getString(R.string.bookingEngine_citySelection_nearStops_title),
                        context
                                .getResources().getDrawable(R.drawable.bt_location_selector));
                holder.btAction.setOnClickListener(null);
            } else if (section == Section.FAVORITES.ordinal()) {
                holder.bindHeader(context.getString(R.string.menu_favouriteStops), context
                        .getResources().getDrawable(R.drawable.bt_edit_selector));
                holder.btAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onHeaderActionClick(section);
                    }
                });
            } else if (section == Section.RECENT.ordinal()) {
                holder.bindHeader(context.getString(R.string.bookingEngine_citySelection_recentSearches),
                        null);
            } else if (section == Section.ALL_STOPS.ordinal()) {
                holder.bindHeader(context.getString(R.string.bookingEngine_citySelection_allStops),
                        null);
            }

        } else if (mode == Mode.EDIT || mode == Mode.EDIT_SEARCH) {
            // The edit modes use positions 0 and 1 instead of Section ordinals.
            if (section == 0) {
                holder.bindHeader(context.getString(R.string.menu_favouriteStops), null);
            } else if (section == 1) {
                holder.bindHeader(context.getString(R.string.bookingEngine_citySelection_allStops),
                        null);
            }
        } else {
            // SEARCH hides the header's text and button.
            holder.btAction.setVisibility(View.GONE);
            holder.tvHeader.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(LocationsFooterViewHolder
                                                         holder, final int section) {
        // See more when collapsed, See less when expanded; the click only reports the section, and
        // the adapter changes only when the listener calls toggleSection.
        if (!expandedSections[section])
            holder.showFooter(context.getString(R.string.common_seeMore), true);
        else
            holder.showFooter(context.getString(R.string.common_seeLess), true);

        holder.tvFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFooterClick(section);
            }
        });
    }


    @Override
    protected void onBindItemViewHolder(LocationsItemViewHolder holder, final int section,
                                        final int position) {

        // The row text is the getEmail value of the stored Passenger.
        holder.render(visibleData.get(section).get(position).getEmail());
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row clicks do nothing in the edit modes, where only the icon button acts; the
                // stop is looked up from visibleData when the click happens.
                if (mode == Mode.NORMAL || mode == Mode.SEARCH)
                    listener.onItemClick(section, visibleData.get(section).get(position));
            }
        });

        // In the edit modes the icon adds a stop from all stops (index 1) or removes one from
        // favourites (index 0); in the other modes it is hidden.
        if (mode == Mode.EDIT || mode == Mode.EDIT_SEARCH) {
            if (section == 1) { //All stops
                holder.btIcon.setVisibility(View.VISIBLE);
                holder.btIcon.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bt_fav_plus_selector));
                holder.btIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAddClick(visibleData.get(section).get(position));
                    }
                });
            } else if (section == 0) { //Favorites
                holder.btIcon.setVisibility(View.VISIBLE);
                holder.btIcon.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bt_fav_min_selector));
                holder.btIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onRemoveClick(visibleData.get(section).get(position));
                    }
                });
            }
        } else {
            holder.btIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Section is used both as a Section ordinal and as a visibleData index, which agree only in
     * NORMAL mode.
     */
    public void toggleSection(int section) {
        expandedSections[section] = !expandedSections[section];
        // Cleared first because fillSection appends.
        visibleData.get(section).clear();

        fillSection(section);

        notifyDataSetChanged();
    }


    /**
     * Filters into visibleData index 1 in EDIT_SEARCH and index 0 in every other mode.
     */
    public void filter(String text) {
        int section = 0;
        if (mode == Mode.EDIT_SEARCH) {
            section = 1;
        }
        visibleData.get(section).clear();
        // Starting again from the full all-stops list on each call lets a shorter query widen the
        // result; an empty text leaves every stop shown.
        visibleData.get(section).addAll(sourceData.get(Section.ALL_STOPS.ordinal()));
        // Case-insensitive match. Prefix matches come first, then substring matches, each in
        // source order. For example, "ma" puts "Manchester" before "Aldermaston". A null name throws.
        if (!text.isEmpty()) {
            List<Passenger> prefixMatches = new ArrayList<Passenger>();
            List<Passenger> substringMatches = new ArrayList<Passenger>();
            for (Passenger p : visibleData.get(section)) {
                String name = p.getEmail();
                if (name.toLowerCase().startsWith(text.toLowerCase())) {
                    prefixMatches.add(p);
                } else if (name.toLowerCase().contains(text.toLowerCase())) {
                    if (!prefixMatches.contains(p))
                        substringMatches.add(p);
                }
            }
            visibleData.get(section).clear();
            visibleData.get(section).addAll(prefixMatches);
            visibleData.get(section).addAll(substringMatches);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live favourites list from sourceData, so changes to it affect the adapter.
     */
    public ArrayList<Passenger> getFavourites() {
        return sourceData.get(Section.FAVORITES.ordinal());
    }

    /**
     * Removal uses equals; the refreshed list goes to visibleData index 0, the favourites section
     * in the edit modes.
     */
    public void removeFavourite(Passenger favourite) {
        sourceData.get(Section.FAVORITES.ordinal()).remove(favourite);
        int section = 0;
        visibleData.get(section).clear();
        visibleData.get(section).addAll(sourceData.get(Section.FAVORITES.ordinal()));
        notifyDataSetChanged();
    }

    public void addFavourite(Passenger newFavourite) {
        ArrayList<Passenger> favourites = sourceData.get(Section.FAVORITES.ordinal());

        // Ten favourites is the limit; at ten the listener is told and nothing is added.
        if (favourites.size() == 10) {
            listener.onFavouritesFull(context);
        } else {
            boolean isAlreadyInList = false;
            // A duplicate means an equal getTitle value, while the callback shows the getEmail
            // value; a null title throws here.
            for (Passenger favorite : favourites) {
                if (favorite.getTitle().equals(newFavourite.getTitle())) {
                    isAlreadyInList = true;
                }
            }

            if (isAlreadyInList) {
                listener.onAlreadyFavourite(context, newFavourite.getEmail());
            } else {
                favourites.add(newFavourite);
                int section = 0;
                visibleData.get(section).clear();
                // sourceData's favourites are kept sorted by getEmail ignoring case, so adding
                // "bath" to ["Aberdeen", "Cardiff"] gives ["Aberdeen", "bath", "Cardiff"] before
                // the copy to index 0.
                Collections.sort(favourites, new Comparator<Passenger>() {
                    @Override
                    public int compare(Passenger stopA, Passenger stopB) {
                        return stopA.getEmail().compareToIgnoreCase(stopB.getEmail());
                    }
                });
                visibleData.get(section).addAll(favourites);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Only visibleData is rebuilt; expandedSections and footerSections persist, so going back to
     * NORMAL restores the earlier expanded state.
     */
    public void setMode(Mode editMode) {
        this.mode = editMode;
        visibleData.clear();
        switch (mode) {
            case SEARCH:
                visibleData.add(new ArrayList<Passenger>());
                visibleData.get(0).addAll(sourceData.get(Section.ALL_STOPS.ordinal()));
                break;
            case EDIT:
            case EDIT_SEARCH:
                visibleData.add(new ArrayList<Passenger>());
                visibleData.add(new ArrayList<Passenger>());
                visibleData.get(0).addAll(sourceData.get(Section.FAVORITES.ordinal()));
                visibleData.get(1).addAll(sourceData.get(Section.ALL_STOPS.ordinal()));
                break;

            default:
                int count = 0;
                // Sections are added in Section order so that each index equals its ordinal, as
                // fillSection needs.
                while (count < 4) {
                    visibleData.add(new ArrayList<Passenger>());
                    fillSection(count);
                    count++;
                }
        }
        notifyDataSetChanged();
    }

    // Collapsed nearest and favourite sections show at most three stops.
    private void fillSection(int section) {
        // All stops, recent searches and any expanded section are shown in full.
        if (section == Section.ALL_STOPS.ordinal() ||
                section == Section.RECENT.ordinal() ||
                expandedSections[section]) {
            visibleData.get(section).addAll(sourceData.get(section));
        } else {
            int size = sourceData.get(section).size();
            int shownCount = 0;
            if (section == Section.FAVORITES.ordinal()) {
                shownCount = 3;
                footerSections[section] = size > shownCount;
            }
            if (section == Section.NEAREST.ordinal()) {
                shownCount = 3;
                footerSections[section] = size > shownCount;
            }
            // Limits shownCount to the list size: two nearest stops give shownCount 2 and no
            // footer, while five give three stops and a footer.
            shownCount = (size >= shownCount) ? shownCount : size;

            for (int count = 0; count < shownCount; count++) {
                visibleData.get(section).add(sourceData.get(section).get(count));
            }


        }
    }
}
