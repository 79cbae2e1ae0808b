/*
 * Fills a BookingDetails from a Booking in stages that build on each other, and each method writes
 * into the object it is given and returns that same object. populateJourneys sets the route,
 * dates, trip type and the coachcard and passenger counts. populateFares runs populateJourneys
 * first and then lays dates and stop names from the travel summaries over them. populateAll runs
 * both and adds the duration, and populatePayment runs all of these and adds passenger, extras,
 * payment and client data. Later stages run populateJourneys again, so the order of calls decides
 * which value each field ends with; populateStep creates a fresh object and picks the stage from a
 * BookingStep.
 */
package app.mapper;

import app.dto.Booking;
import app.dto.TravelSummary;
import app.util2.DateTimeUtils;

import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.booking.binders.CoachcardsViewBinder;
import com.syvino.nationalexpress.presentation.booking.passengers.PassengersSelectorDialogFragment;
import com.syvino.nationalexpress.presentation.model.SelectedExtra;

import java.util.ArrayList;

import model.BookingDetails;
import model.CoachcardCounts;
import model.JourneyLeg;
import model.PassengerCounts;

import org.joda.time.DateTime;

public class BookingMapper
{

    public static BookingDetails populateAll(Booking booking, BookingDetails bookingDetails)
    {
        // populateFares calls populateJourneys itself, so the journey fields are written twice
        // from the same booking before the fare fields are laid over them.
        bookingDetails = BookingMapper
                .populateFares(booking, BookingMapper.populateJourneys(booking, bookingDetails));

        bookingDetails.setDuration(booking.getDuration());

        // The fare type is cleared to null at this stage, after every fare field has been filled.
        bookingDetails.setFareType(null);

        return bookingDetails;
    }

    public static BookingDetails populateFares(Booking booking, BookingDetails bookingDetails)
    {
        bookingDetails = BookingMapper.populateJourneys(booking, bookingDetails);

        // Without an outbound summary nothing in this block runs, and the values populateJourneys
        // wrote stay as they were, including inbound false.
        if (booking.getOutboundSummary() != null)
        {
            bookingDetails.setInbound(true);

            TravelSummary summary = booking.getOutboundSummary();

            // Replaces the local date string that populateJourneys wrote with the summary's start
            // time.
            bookingDetails.setOutboundDate(summary.getStartTime());
            // Outbound leg names come first and return leg names are appended after them, so a
            // two-leg outbound and a one-leg return give three names in travel order.
            ArrayList<String> travelNames = extractNames(summary);

            summary = booking.getReturnSummary();
            if (summary != null)
            {
                bookingDetails.setInboundDate(summary.getStartTime());
                travelNames.addAll(extractNames(summary));
            }

            if (travelNames != null)
                bookingDetails.setBrands(travelNames);
        }

        return bookingDetails;
    }

    public static BookingDetails populateJourneys(Booking booking, BookingDetails bookingDetails)
    {
        // Both the outbound and the return journey must be present, because getTitle on a null
        // journey throws NullPointerException, even for a single trip.
        bookingDetails.setOriginId(booking.getOutboundJourney().getTitle());
        bookingDetails.setDestinationId(booking.getReturnJourney().getTitle());

        DateTime dateTime = booking.getOutboundDate();

        // Origin wins over destination: indicator 0 with the date combined with the origin through
        // DateTimeUtils.withTimeFrom, otherwise indicator 1 with the destination. With neither
        // set, the indicator is not written and the raw outbound date is used.
        if (booking.getOrigin() != null)
        {
            bookingDetails.setOutboundDepartArrivalIndicator(0);
            dateTime = DateTimeUtils.withTimeFrom(booking.getOrigin(), dateTime);
        }
        else if (booking.getDestination() != null)
        {
            bookingDetails.setOutboundDepartArrivalIndicator(1);
            dateTime = DateTimeUtils.withTimeFrom(booking.getDestination(), dateTime);

        }

        // -1 means no value was set. A page of earlier or later journeys searches from its date's
        // own time.
        if (booking.getOutboundOffset() != -1)
        {
            // Any set offset replaces the indicator and discards the combined time worked out
            // above, so an offset of 2 gives indicator 2 and the outbound date exactly as stored.
            bookingDetails.setOutboundDepartArrivalIndicator(booking.getOutboundOffset());
            dateTime = booking.getOutboundDate();
        }

        bookingDetails.setOutboundDate(DateTimeUtils.toLocalString(dateTime));

        BookingFragment.TripType fareClass = booking.getFareClass();
        // Stored as the enum position, so reordering the TripType constants changes the journey
        // type that is stored.
        bookingDetails.setJourneyType(fareClass.ordinal());
        // Reset on every pass, and set back to true at the end only when an outbound summary
        // exists.
        bookingDetails.setInbound(false);

        if (fareClass == BookingFragment.TripType.RETURN)
        {
            // For a return trip, an inbound offset of -1 leaves the inbound indicator as it was,
            // while the inbound date is always taken from the return date.
            if (booking.getInboundOffset() != -1)
                bookingDetails.setInboundDepartArrivalIndicator(booking.getInboundOffset());

            bookingDetails.setInboundDate(DateTimeUtils.toLocalString(booking.getReturnDate()));

            if (booking.getOutboundSummary() != null)
            {
                // With a summary, the outbound date becomes the summary's end timestamp and
                // overrides the local string set above.
                bookingDetails.setOutboundDate(booking.getOutboundSummary().getEndTimestamp());
            }
        }

        CoachcardCounts coachcardCounts = new CoachcardCounts();

        // The array is indexed by CoachcardType positions, so it must reach the highest of the
        // four ordinals used or an ArrayIndexOutOfBoundsException is thrown.
        int[] counts = booking.getPassengerCounts();

        coachcardCounts.setFamily(counts[CoachcardsViewBinder.CoachcardType.FAMILY.ordinal()]);
        coachcardCounts.setYoungPersons(counts[CoachcardsViewBinder.CoachcardType.YOUNG_PERSONS.ordinal()]);
        coachcardCounts.setSenior(counts[CoachcardsViewBinder.CoachcardType.SENIOR.ordinal()]);
        coachcardCounts.setDisabled(counts[CoachcardsViewBinder.CoachcardType.DISABLED.ordinal()]);
        bookingDetails.setCoachcards(coachcardCounts);

        counts = booking.getSeatCounts();
        PassengerCounts passengerCounts = new PassengerCounts();

        // Domestic routes fill five counts including disabled, and Euroline fills the four euro
        // counts without disabled. Any other seat type stores an empty PassengerCounts.
        if (booking.getSeatType() == BookingFragment.RouteType.DOMESTIC)
        {
            passengerCounts.setAdults(
                    counts[PassengersSelectorDialogFragment.PassengerType.ADULTS.ordinal()]);
            passengerCounts.setSenior(
                    counts[PassengersSelectorDialogFragment.PassengerType.SENIOR.ordinal()]);
            passengerCounts.setChildren(
                    counts[PassengersSelectorDialogFragment.PassengerType.CHILDREN.ordinal()]);
            passengerCounts.setBaby(
                    counts[PassengersSelectorDialogFragment.PassengerType.BABY.ordinal()]);
            passengerCounts.setDisabled(
                    counts[PassengersSelectorDialogFragment.PassengerType.DISABLED.ordinal()]);
        }
        else if (booking.getSeatType() == BookingFragment.RouteType.EUROLINE)
        {
            passengerCounts.setEuroAdults(
                    counts[PassengersSelectorDialogFragment.PassengerType.ADULTS.ordinal()]);
            passengerCounts.setEuroSenior(
                    counts[PassengersSelectorDialogFragment.PassengerType.SENIOR.ordinal()]);
            passengerCounts.setEuroChildren(
                    counts[PassengersSelectorDialogFragment.PassengerType.CHILDREN.ordinal()]);
            passengerCounts.setEuroBaby(
                    counts[PassengersSelectorDialogFragment.PassengerType.BABY.ordinal()]);
        }

        bookingDetails.setPassengerCounts(passengerCounts);

        if (booking.getOutboundSummary() != null)
        {
            bookingDetails.setInbound(true);
        }

        return bookingDetails;
    }

    public static BookingDetails populatePayment(Booking booking, BookingDetails bookingDetails)
    {
        // populateJourneys runs three times here: once inside the outer populateFares and twice
        // inside populateAll. The journey and fare fields end as the last pass left them, with the
        // duration set and the fare type null.
        bookingDetails = BookingMapper.populateAll(booking,
                BookingMapper.populateFares(booking, bookingDetails));

        bookingDetails.setPassenger(PassengerTransformer.toModel(booking.getFareBreakdown()));

        bookingDetails.setCoachcardNumbers(booking.getExtras());
        // The extras ticked on the extras screen, by code
        ArrayList<String> extras = new ArrayList<>();
        // The basket and its extras must be non-null; the ids keep the basket's order and repeats
        // are kept.
        for (SelectedExtra extra : booking.getBasket().getExtras())
            extras.add(extra.getId());
        bookingDetails.setExtras(extras);
        bookingDetails.setPaymentType(booking.getPassengers());
        bookingDetails.setClientInfo(booking.getCart());

        return bookingDetails;
    }

    /**
     * One name per leg, taken from the leg's stop, in leg order with repeats kept. A summary
     * without legs gives an empty list, never null.
     */
    public static ArrayList<String> extractNames(TravelSummary summary)
    {
        ArrayList<String> names = new ArrayList<>();

        for (JourneyLeg leg : summary.getLegs())
        {
            names.add(leg.getStop().getName());
        }

        return names;
    }

    /**
     * At most one stage runs, because the steps are distinct constants, and a null step returns a
     * blank BookingDetails. EXTRAS maps to populateAll and PAYMENT to populatePayment, and each of
     * these includes the stages before it.
     */
    public static BookingDetails populateStep(Booking booking, BookingStep bookingStep)
    {
        BookingDetails bookingDetails = new BookingDetails();

        if (bookingStep == BookingStep.JOURNEYS)
        { bookingDetails = BookingMapper.populateJourneys(booking, bookingDetails); }

        if (bookingStep == BookingStep.FARES)
        { bookingDetails = BookingMapper.populateFares(booking, bookingDetails); }

        if (bookingStep == BookingStep.EXTRAS)
        { bookingDetails = BookingMapper.populateAll(booking, bookingDetails); }

        if (bookingStep == BookingStep.PAYMENT)
        { bookingDetails = BookingMapper.populatePayment(booking, bookingDetails); }

        return bookingDetails;
    }

    /**
     * populateStep compares constants by identity, so their order here does not change its result.
     */
    public enum BookingStep
    {
        JOURNEYS, FARES, EXTRAS, PAYMENT
    }

}
