/*
 * Shows one direction's journeys for a booking, outbound or inbound, in a sticky-header list and
 * passes the chosen journey to the host activity. setupView and updateJourneys run the same
 * sequence. First updateAvailability flags each journey against the other direction's times. If
 * none is bookable an error alert is shown; otherwise unbookable journeys are removed from the
 * shared list and a new JourneysAdapter is installed. Row clicks go to the activity's
 * selectJourney, while the info view opens SummaryActivity for a result.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import app.dto.Booking;
import app.dto.TravelSummary;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import base.BaseFragment;
import com.syvino.nationalexpress.presentation.summary.SummaryActivity;
import app.util2.DateTimeUtils;
import com.syvino.nationalexpress.utils.JourneyUtils;
import app.util2.TransitionHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class JourneysFragment extends BaseFragment {

    /**
     * Shared by reference with the caller and the adapter; filterAvailableJourneys empties and
     * refills this same list object.
     */
    private ArrayList<TravelSummary> journeys;
    /**
     * The other direction's journeys; they are read only when this fragment is outbound on a
     * return trip.
     */
    private ArrayList<TravelSummary> otherJourneys;
    private Booking bookingData;
    /**
     * Passed to startActivityForResult for SummaryActivity; onActivityResult does not check it.
     */
    private int requestCode = 1;
    private JourneysAdapter adapter;
    private JourneyDirection direction;

    /**
     * Only bookingData and direction are checked. journeys must be non-null because setupView
     * reads its size.
     */
    public static JourneysFragment newInstance(ArrayList<TravelSummary> journeys, ArrayList<TravelSummary> otherJourneys,Booking bookingData, JourneyDirection direction){

        if(bookingData == null || direction ==null){
            throw new IllegalArgumentException();
        }

        // The values live only in fields, so an instance made by the no-argument constructor has
        // them null, and setupView then finishes the activity.
        JourneysFragment journeysFragment = new JourneysFragment();
        journeysFragment.bookingData = bookingData;
        journeysFragment.journeys = journeys;
        journeysFragment.direction = direction;
        journeysFragment.otherJourneys = otherJourneys;

        return journeysFragment;
    }

    @BindView(R.id.listViewJourneys)
    StickyListHeadersListView mListViewJourneys;

    @BindView(R.id.tvTitleList)
    TextView mTvTitleList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.journeys_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        setupView();

        return view;

    }

    private void setupView() {
        if (direction == null || bookingData==null){
            getActivity().finish();
        } else {

            String text = direction.equals(JourneyDirection.OUTBOUND) ? getResources().getString(R.string.bookingEngine_journey_direction_outward) : getResources().getString(R.string.bookingEngine_journey_direction_comeback);
            mTvTitleList.setText(text);

            // Order matters. Availability flags must be set before the all-unavailable check, and
            // that check must run before filtering, since an empty list also counts as all
            // unavailable.
            updateAvailability();

            if (allJourneysUnavailable()) {
                ((JourneysCallback) getActivity()).showErrorAlert();
            } else {

                filterAvailableJourneys();

                adapter = new JourneysAdapter(journeys, JourneyUtils.getPassengerCount(bookingData.getSeatCounts()), getActivity(), new JourneysAdapter.JourneySelectListener() {
                    @Override
                    public void onJourneySelected(TravelSummary journeyData) {
                        openSummary(journeyData);
                    }
                });

                mListViewJourneys.setAdapter(adapter);

                mListViewJourneys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                        // position indexes journeys, which after filtering holds only available
                        // entries and is the same list the adapter shows.
                        TravelSummary journeyData = journeys.get(position);
                        ((JourneysActivity) getActivity()).selectJourney(journeyData);
                    }
                });
            }
        }
    }

    /**
     * Keeps only journeys flagged available, in their original order, and rewrites the list in
     * place so the adapter and the caller's list see the result. Example: flags true, false, true
     * leave two entries.
     */
    private void filterAvailableJourneys(){
        int length = journeys.size();
        ArrayList<TravelSummary> availableJourneys = new ArrayList<>();
        for (int i=0;i<length;i++){
            if(journeys.get(i).getAvailable()){
                availableJourneys.add(journeys.get(i));
            }
        }

        journeys.clear();
        journeys.addAll(availableJourneys);
    }
    /**
     * Replaces both lists, then repeats the setupView steps. If every journey is unavailable, the
     * previous adapter is removed from the list.
     */
    public void updateJourneys(ArrayList<TravelSummary> journeys, ArrayList<TravelSummary> otherJourneys) {

        // The new lists replace the old references; the previous adapter keeps the old list until
        // a new adapter is set below.
        this.journeys = journeys;
        this.otherJourneys = otherJourneys;

        updateAvailability();

        if (allJourneysUnavailable()) {
            mListViewJourneys.setAdapter(null);
            ((JourneysCallback)getActivity()).showErrorAlert();
        } else {
            filterAvailableJourneys();

            adapter = new JourneysAdapter(this.journeys, JourneyUtils.getPassengerCount(bookingData.getSeatCounts()), getActivity(), new JourneysAdapter.JourneySelectListener() {
                @Override
                public void onJourneySelected(TravelSummary journeyData) {
                    openSummary(journeyData);
                }
            });
            mListViewJourneys.setAdapter(adapter);
            mListViewJourneys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                    TravelSummary journeyData = journeys.get(position);
                    ((JourneysActivity) getActivity()).selectJourney(journeyData);
                }
            });
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * journeyData goes in as an Intent extra under journeyDataKey, so TravelSummary must be a type
     * an Intent can carry.
     */
    public void openSummary(TravelSummary journeyData) {

        Intent intent = new Intent(getActivity(), SummaryActivity.class);
        intent.putExtra("summaryType", SummaryActivity.SummaryType.INFO);

        // Set new TravelSummary data
        intent.putExtra("journeyDataKey", journeyData);

        if (direction.equals(JourneyDirection.INBOUND)) {
            intent.putExtra("journeyTypeKey", SummaryActivity.JourneyType.RETURNING);
        } else if (direction.equals(JourneyDirection.OUTBOUND)) {
            intent.putExtra("journeyTypeKey", SummaryActivity.JourneyType.LEAVING);
        }

        // From Lollipop on, the summary opens with a shared-element scene transition built from
        // TransitionHelper pairs; older versions use a slide-in animation instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Pair<View, String>[] pairs = TransitionHelper.createTransitionPairs(getActivity(), true);

            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pairs);
            startActivityForResult(intent, requestCode, options.toBundle());

        } else {
            startActivityForResult(intent, requestCode);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
        }

    }

    /**
     * Any result, whatever its code, clears the activity's pending reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ((JourneysActivity) getActivity()).setReloadPending(false);

    }

    /**
     * Sets each journey's available flag, then shows or hides the activity's later or earlier
     * control depending on whether any journey is unavailable.
     */
    private void updateAvailability() {

        int length = journeys.size();
        BookingFragment.TripType bookingType = bookingData.getFareClass();
        for (int i=0;i<length;i++){
            // Outbound flags change only on return trips. A journey is available if at least one
            // inbound departure passes isJourneyAvailable against its arrival, and it stays true
            // when otherJourneys is empty because the loop never runs.
            if (direction== JourneyDirection.OUTBOUND){ //Update >> not available not departure or return
                if (bookingType == BookingFragment.TripType.RETURN){

                    DateTime outboundArrival = DateTimeUtils.parseIsoDateTime(journeys.get(i).getEndTimestamp());
                    boolean availability = true;

                    Iterator<TravelSummary> iterator = otherJourneys.iterator();
                    while(iterator.hasNext()) {
                        TravelSummary otherJourney = iterator.next();
                        DateTime inboundDeparture = DateTimeUtils.parseIsoDateTime(otherJourney.getStartTimestamp());
                        availability= JourneyUtils.isJourneyAvailable(direction,bookingType,outboundArrival,inboundDeparture);
                        if(availability){
                            break;
                        }
                    }

                    journeys.get(i).setAvailable(availability);
                }
            } else if (direction==JourneyDirection.INBOUND) {

                // Inbound journeys are compared with the booking's chosen outbound arrival. The
                // inbound departure is passed first, the reverse of the outbound call's order.
                DateTime outboundArrival = DateTimeUtils.parseIsoDateTime(bookingData.getOutboundSummary().getEndTimestamp());
                DateTime inboundDeparture = DateTimeUtils.parseIsoDateTime(journeys.get(i).getStartTimestamp());

                // If either timestamp parses to null, the flag is left unchanged.
                if ((inboundDeparture!=null) && (outboundArrival!=null)) {
                    boolean availability = JourneyUtils.isJourneyAvailable(direction, bookingType, inboundDeparture, outboundArrival);
                    journeys.get(i).setAvailable(availability);
                }
            }
        }

        // Outbound lists toggle the later control and inbound lists the earlier control: hidden
        // when any journey is unavailable, shown otherwise.
        if (hasUnavailableJourney()){
            if (direction==JourneyDirection.OUTBOUND) {
                ((JourneysActivity) getActivity()).setLaterVisibility(View.GONE);
            } else {
                ((JourneysActivity) getActivity()).setEarlierVisibility(View.GONE);
            }
        } else {
            if (direction==JourneyDirection.OUTBOUND) {
                ((JourneysActivity) getActivity()).setLaterVisibility(View.VISIBLE);
            } else {
                ((JourneysActivity) getActivity()).setEarlierVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Returns true as soon as one journey is unavailable; an empty list gives false.
     */
    private boolean hasUnavailableJourney() {

        int length = journeys.size();
        for(int i=0;i<length;i++){
            if(!journeys.get(i).getAvailable()){
                return true;
            }

        }

        return false;

    }

    /**
     * Returns true for an empty list, so a direction with no journeys also triggers the error
     * alert.
     */
    private boolean allJourneysUnavailable() {

        int length = journeys.size();
        for(int i=0;i<length;i++){
            if(journeys.get(i).getAvailable()){
                return false;
            }

        }

        return true;

    }

    public enum JourneyDirection {
        OUTBOUND,
        INBOUND
    }
}
