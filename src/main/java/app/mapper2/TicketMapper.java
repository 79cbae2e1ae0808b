/*
 * Moves ticket data between server responses, stored records whose text fields pass through an
 * Encoder, and the Ticket model. On save, toPersistTicket, toPersistJourney and toExtra build new
 * records with encrypt applied to most text fields, and the transform methods apply encrypt in
 * place to records that are already filled. On load, persistTicketToModel takes a ticket with its
 * separately loaded journeys and extras and calls decrypt on the same fields. serverTicketToModel
 * and toPurchaseAck build the model straight from a response with no encoding, and both model
 * paths produce passenger and price lines in the same fixed order.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.api.response.journeys.ServerLeg;
import com.syvino.nationalexpress.data.api.response.ticket.ServerExtraTicket;
import com.syvino.nationalexpress.data.api.response.ticket.ServerPassengersTicket;
import com.syvino.nationalexpress.data.api.response.ticket.ServerPriceTicket;
import com.syvino.nationalexpress.data.api.response.ticket.ServerTicket;
import com.syvino.nationalexpress.data.api.response.ticketpurchaseAck.PurchaseAckResponseObject;
import com.syvino.nationalexpress.data.persistence.PersistTicket;
import com.syvino.nationalexpress.data.persistence.PersistTicketExtra;
import com.syvino.nationalexpress.data.persistence.PersistTicketJourney;

import java.util.ArrayList;
import java.util.List;

import model.FlightInfo;
import model.JourneyLeg;
import model.JourneyStop;
import model.LogEvent;
import model.PriceLine;
import model.PurchaseAck;
import model.Ticket;
import crypto.Encoder;

public class TicketMapper {

    /**
     * Maps each server leg through BookingMapper.toLeg. A null list gives an empty list instead of
     * null, so outbound and inbound on the model get a list from this method.
     */
    public static List<JourneyLeg> toJourneys(List<ServerLeg> response) {
        List<JourneyLeg> models = new ArrayList<>();

        if (response != null) {
            for (ServerLeg leg : response) {
                models.add(BookingMapper.toLeg(leg));
            }
        }

        return models;
    }

    /**
     * Rebuilds JourneyLeg models from stored journey records, calling decrypt on fourteen text
     * fields: five for departure, five for arrival, three for flight info and the web view url.
     * The output follows list order, and position and journey type are not read, so any sorting or
     * splitting into outbound and inbound has to happen before the call.
     */
    private static List<JourneyLeg> toJourneyModels(List<PersistTicketJourney> persist, Encoder mEnccoder) {
        List<JourneyLeg> models = new ArrayList<>();

        for (PersistTicketJourney p : persist) {
            JourneyLeg model = new JourneyLeg();
            JourneyStop journeyDeparture = new JourneyStop();
            // Each decrypt here matches an encrypt in toPersistJourney and transformJourney, so a
            // field added on one side needs the same change on the other.
            journeyDeparture.setLocationId(mEnccoder.decrypt(p.getDepartureLocationId()));
            journeyDeparture.setLocationName(mEnccoder.decrypt(p.getDepartureLocationName()));
            journeyDeparture.setDate(mEnccoder.decrypt(p.getDepartureDate()));
            journeyDeparture.setStopId(mEnccoder.decrypt(p.getDepartureStopId()));
            journeyDeparture.setStopDescription(mEnccoder.decrypt(p.getDepartureStopDescription()));
            model.setDeparture(journeyDeparture);
            JourneyStop journeyArrival = new JourneyStop();
            journeyArrival.setLocationId(mEnccoder.decrypt(p.getArrivalLocationId()));
            journeyArrival.setLocationName(mEnccoder.decrypt(p.getArrivalLocationName()));
            journeyArrival.setDate(mEnccoder.decrypt(p.getArrivalDate()));
            journeyArrival.setStopId(mEnccoder.decrypt(p.getArrivalStopId()));
            journeyArrival.setStopDescription(mEnccoder.decrypt(p.getArrivalStopDescription()));
            model.setArrival(journeyArrival);
            FlightInfo flightInfo = new FlightInfo();
            flightInfo.setCode(mEnccoder.decrypt(p.getFlightCode()));
            flightInfo.setBrand(mEnccoder.decrypt(p.getFlightBrand()));
            flightInfo.setService(mEnccoder.decrypt(p.getFlightService()));
            model.setFlight(flightInfo);
            model.setWebViewUrl(mEnccoder.decrypt(p.getWebViewUrl()));
            models.add(model);
        }
        return models;
    }


    /**
     * Builds six passenger lines with fixed labels in a fixed order: adults, seniors,
     * concessionary, young persons, children, infants. A count of zero still gets a line, and
     * persistTicketToModel repeats the same labels and order.
     */
    private static List<LogEvent> toPassengers(ServerPassengersTicket response) {
        List<LogEvent> models = new ArrayList<>();

        models.add( new LogEvent("Adults (16+)", response.adults));
        models.add( new LogEvent("Seniors", response.seniors));
        models.add( new LogEvent("Concessionary", response.concessionary));
        models.add( new LogEvent("Young persons", response.youngPersons));
        models.add( new LogEvent("Children (3-15)", response.children));
        models.add( new LogEvent("Infants (0-2)", response.infants));

        return models;
    }

    /**
     * Passes the title and price of an already filled extra record through encrypt in place and
     * returns the same object; the ticket link stays as it was. Each call applies encrypt to
     * whatever the fields hold at that moment, so a second call encodes values that are already
     * encoded.
     */
    public static PersistTicketExtra transformExtra(PersistTicketExtra persist, Encoder mEnccoder) {
        persist.setmTicket( persist.getmTicket());
        persist.setmTitle( mEnccoder.encrypt(persist.getmTitle()));
        persist.setmPrice( mEnccoder.encrypt(persist.getmPrice()));

        return persist;
    }

    /**
     * In-place counterpart of toPersistJourney for a filled record. Ticket, position and journey
     * type stay as they are, and the same fourteen text fields that toJourneyModels decrypts go
     * through encrypt.
     */
    public static PersistTicketJourney transformJourney(PersistTicketJourney persist, Encoder mEnccoder) {
        persist.setTicket( persist.getTicket());
        persist.setPosition( persist.getPosition());
        persist.setTypeJourney( persist.getTypeJourney());

        persist.setDepartureLocationId( mEnccoder.encrypt(persist.getDepartureLocationId() ));
        persist.setDepartureLocationName( mEnccoder.encrypt(persist.getDepartureLocationName() ));
        persist.setDepartureDate( mEnccoder.encrypt(persist.getDepartureDate() ));
        persist.setDepartureStopId( mEnccoder.encrypt(persist.getDepartureStopId() ));
        persist.setDepartureStopDescription( mEnccoder.encrypt(persist.getDepartureStopDescription() ));

        persist.setArrivalLocationId( mEnccoder.encrypt(persist.getArrivalLocationId() ));
        persist.setArrivalLocationName( mEnccoder.encrypt(persist.getArrivalLocationName() ));
        persist.setArrivalDate( mEnccoder.encrypt(persist.getArrivalDate() ));
        persist.setArrivalStopId( mEnccoder.encrypt(persist.getArrivalStopId() ));
        persist.setArrivalStopDescription( mEnccoder.encrypt(persist.getArrivalStopDescription() ));

        persist.setFlightCode( mEnccoder.encrypt(persist.getFlightCode() ));
        persist.setFlightBrand( mEnccoder.encrypt(persist.getFlightBrand() ));
        persist.setFlightService( mEnccoder.encrypt(persist.getFlightService() ));
        persist.setWebViewUrl( mEnccoder.encrypt(persist.getWebViewUrl() ));

        return persist;
    }


    /**
     * Applies encrypt in place to a filled ticket record: email, QR code, journey type, lead
     * passenger and the six price fields. The ticket number, open-return flag, passenger counts
     * and the outbound and inbound dates stay plain. persistTicketToModel likewise reads the
     * number, flag and counts directly and decrypts the text fields it uses.
     */
    public static PersistTicket transformTicket( PersistTicket persist,Encoder mEnccoder) {
        persist.setmEmail( mEnccoder.encrypt(persist.getmEmail()));
        persist.setmTicketNumber( persist.getmTicketNumber());
        persist.setmQrCode( mEnccoder.encrypt(persist.getmQrCode() ));
        persist.setmJourneyType( mEnccoder.encrypt(persist.getmJourneyType() ));
        persist.setmIsOpenReturn( persist.getmIsOpenReturn());
        persist.setmLeadPassenger( mEnccoder.encrypt(persist.getmLeadPassenger() ));

        persist.setmPassengersAdults( persist.getmPassengersAdults() );
        persist.setmPassengersChildren( persist.getmPassengersChildren() );
        persist.setmPassengersConcessionary( persist.getmPassengersConcessionary() );
        persist.setmPassengersSeniors( persist.getmPassengersSeniors() );
        persist.setmPassengersInfants( persist.getmPassengersInfants() );
        persist.setmPassengersYoungPersons( persist.getmPassengersYoungPersons() );

        persist.setmTotalPaidPrice( mEnccoder.encrypt(persist.getmTotalPaidPrice() ));
        persist.setmPriceFareGross( mEnccoder.encrypt(persist.getmPriceFareGross() ));
        persist.setmPriceFareNet( mEnccoder.encrypt(persist.getmPriceFareNet() ));
        persist.setmPriceBooking( mEnccoder.encrypt(persist.getmPriceBooking() ));

        persist.setmPriceDistributionName( mEnccoder.encrypt(persist.getmPriceDistributionName() ));
        persist.setmPriceDistributionPrice( mEnccoder.encrypt(persist.getmPriceDistributionPrice() ));

        persist.setmOutboundDate(persist.getmOutboundDate());
        persist.setmInboundDate( persist.getmInboundDate());

        return persist;
    }


    /**
     * Builds price lines in display order: the gross fare as Tickets, then the booking fee, then
     * the distribution line under its own server name, then one line per extra in response order.
     * Total paid and net fare are not turned into lines.
     */
    private static List<PriceLine> toPrices(ServerPriceTicket response) {
        List<PriceLine> models = new ArrayList<>();

        models.add( new PriceLine("Tickets", response.getPriceFareGross()));
        models.add( new PriceLine("Booking fee", response.getBooking()));
        models.add( new PriceLine( response.getDistribution().getName(), response.getDistribution().getPrice()));

        for (ServerExtraTicket e: response.getExtras()) {
            models.add( new PriceLine( e.getName(), e.getPrice()));
        }

        return models;
    }

    /**
     * Builds a new stored extra tied to the given ticket record, with name and price passed
     * through encrypt; persistTicketToModel later decrypts them into a price line.
     */
    public static PersistTicketExtra toExtra(ServerExtraTicket object, PersistTicket ticket, Encoder mEnccoder) {
        PersistTicketExtra model = new PersistTicketExtra();

        model.setmTicket( ticket);
        model.setmTitle( mEnccoder.encrypt(object.getName()));
        model.setmPrice( mEnccoder.encrypt(object.getPrice()));

        return model;
    }


    /**
     * Rebuilds a Ticket from its stored record plus the separately loaded journey and extra
     * records. The ticket number and open-return flag are read directly, and every other text
     * field used goes through decrypt.
     */
    public static Ticket persistTicketToModel(PersistTicket persist, List<PersistTicketJourney> outbound, List<PersistTicketJourney> inbound, List<PersistTicketExtra> extras, Encoder mEnccoder) {
        Ticket model = new Ticket();

        model.setTicketNumber( persist.getmTicketNumber() );
        model.setEmail( mEnccoder.decrypt(persist.getmEmail()) );
        model.setQrCode( mEnccoder.decrypt(persist.getmQrCode()) );
        model.setOpenReturn( persist.getmIsOpenReturn() );
        // The journey type is stored as received and normalised only here, on read. For example, a
        // stored OpenReturn becomes open return, and any other value passes through unchanged.
        String journeyType = mEnccoder.decrypt(persist.getmJourneyType());
        model.setJourneyType( "openreturn".equalsIgnoreCase(journeyType) ?  "open return" : journeyType);
        model.setLeadPassenger( mEnccoder.decrypt(persist.getmLeadPassenger()) );

        // Outbound and inbound legs come from separate lists, so an empty inbound list gives an
        // empty inbound list on the model.
        model.setOutbound( toJourneyModels(outbound,mEnccoder));

        model.setInbound( toJourneyModels(inbound,mEnccoder));

        // Uses the same six labels and order as toPersistTicket's source path through
        // toPassengers, so stored and server tickets list passengers alike.
        List<LogEvent> passengers = new ArrayList<>();
        passengers.add(new LogEvent("Adults (16+)", persist.getmPassengersAdults() ));
        passengers.add(new LogEvent("Seniors", persist.getmPassengersSeniors()));
        passengers.add(new LogEvent("Concessionary", persist.getmPassengersConcessionary()));
        passengers.add(new LogEvent("Young persons", persist.getmPassengersYoungPersons()));
        passengers.add(new LogEvent("Children (3-15)", persist.getmPassengersChildren() ));
        passengers.add(new LogEvent("Infants (0-2)", persist.getmPassengersInfants() ));
        model.setPassengers( passengers);

        // Follows the same price line order as toPrices, but the extras come from the extras list
        // passed in, in that list's order.
        List<PriceLine> prices = new ArrayList<>();
        prices.add(new PriceLine("Tickets",mEnccoder.decrypt( persist.getmPriceFareGross())));
        prices.add(new PriceLine("Booking fee",mEnccoder.decrypt(persist.getmPriceBooking())));
        prices.add(new PriceLine(mEnccoder.decrypt(persist.getmPriceDistributionName() ),mEnccoder.decrypt(persist.getmPriceDistributionPrice())));

        for (PersistTicketExtra extra: extras) {
            prices.add( new PriceLine( mEnccoder.decrypt(extra.getmTitle()), mEnccoder.decrypt(extra.getmPrice()) ));
        }
        model.setPrices( prices);

        return model;
    }


    /**
     * Builds the model straight from a server ticket with no encoding, using the same open-return
     * normalisation and the same journey, passenger and price helpers.
     */
    public static Ticket serverTicketToModel(ServerTicket response) {
        Ticket model = new Ticket();

        model.setEmail(response.getEmail());
        model.setTicketNumber(response.getTicketNumber());
        model.setQrCode(response.getQrCode());
        model.setOpenReturn(response.isOpenReturn());
        String journeyType = response.getJourneyType();
        model.setJourneyType( "openreturn".equalsIgnoreCase(journeyType) ?  "open return" : journeyType);
        model.setOutbound(toJourneys(response.getOutboundJourney() ));
        model.setInbound( toJourneys(response.getInboundJourney() ));
        model.setLeadPassenger(response.getLeadPassenger() );
        model.setPassengers(toPassengers(response.getPassengers()) );
        model.setPrices( toPrices( response.getPrices()));
        return model;
    }

    /**
     * Builds a stored journey record for one leg, linked to its ticket and tagged with a position
     * and journey type for later loading. Text fields go through encrypt, except that a null
     * departure or arrival location name or stop description is stored as an empty string without
     * encrypt.
     */
    public static PersistTicketJourney toPersistJourney(ServerLeg response, PersistTicket ticket, int position, String typeJourney, Encoder mEnccoder) {
        PersistTicketJourney model = new PersistTicketJourney();
        model.setTicket( ticket);
        model.setPosition(position);
        model.setTypeJourney(typeJourney);

        model.setDepartureLocationId(mEnccoder.encrypt(response.getmDeparture().getmLocationId()) );
        if (response.getmDeparture().getmLocationName() != null) {
            model.setDepartureLocationName(mEnccoder.encrypt(response.getmDeparture().getmLocationName()));
        } else {
            model.setDepartureLocationName("");
        }

        model.setDepartureDate(mEnccoder.encrypt(response.getmDeparture().getmDate()));
        model.setDepartureStopId(mEnccoder.encrypt(response.getmDeparture().getmStopId()) );
        if (response.getmDeparture().getmStopDescription() != null) {
            model.setDepartureStopDescription(mEnccoder.encrypt(response.getmDeparture().getmStopDescription()));
        } else {
            model.setDepartureStopDescription("");
        }
        model.setArrivalLocationId( mEnccoder.encrypt(response.getmArrival().getmLocationId()));
        if (response.getmArrival().getmLocationName() != null) {
            model.setArrivalLocationName( mEnccoder.encrypt(response.getmArrival().getmLocationName()));
        } else {
            model.setArrivalLocationName("");
        }

        model.setArrivalDate(mEnccoder.encrypt(response.getmArrival().getmDate()));
        model.setArrivalStopId(mEnccoder.encrypt(response.getmArrival().getmStopId()));
        if (response.getmArrival().getmStopDescription() != null) {
            model.setArrivalStopDescription(mEnccoder.encrypt(response.getmArrival().getmStopDescription()));
        } else {
            model.setArrivalStopDescription("");
        }
        model.setFlightCode(mEnccoder.encrypt(response.getmFlight().getmCode()));
        model.setFlightBrand(mEnccoder.encrypt(response.getmFlight().getmBrand()));
        model.setFlightService( mEnccoder.encrypt(response.getmFlight().getmService()));
        model.setWebViewUrl( mEnccoder.encrypt(response.getWebViewUrl() ));


        return model;
    }


    /**
     * Pairs the fare code and transaction value with a Ticket built the same way as in
     * serverTicketToModel: open-return normalisation, journey lists through toJourneys, and
     * passenger and price lines from the private helpers.
     */
    public static PurchaseAck toPurchaseAck(PurchaseAckResponseObject response) {
        PurchaseAck model = new PurchaseAck();
        model.setFareCode(response.getFareCode());
        model.setTransactionValue(response.getTransactionValue());
        ServerTicket t = response.getTicket();

        Ticket ticket = new Ticket();
        ticket.setEmail(t.getEmail());
        ticket.setTicketNumber(t.getTicketNumber());
        ticket.setQrCode(t.getQrCode());
        ticket.setOpenReturn(t.isOpenReturn());
        String journeyType = t.getJourneyType();
        ticket.setJourneyType( "openreturn".equalsIgnoreCase(journeyType) ?  "open return" : journeyType);
        ticket.setOutbound(toJourneys(t.getOutboundJourney() ));
        ticket.setInbound( toJourneys(t.getInboundJourney() ));
        ticket.setLeadPassenger(t.getLeadPassenger() );
        ticket.setPassengers(toPassengers(t.getPassengers()) );
        ticket.setPrices( toPrices( t.getPrices()));
        model.setTicket( ticket);


        return model;
    }

    /**
     * Builds a new stored ticket from a server ticket. Text fields go through encrypt, while the
     * ticket number, open-return flag and six passenger counts are copied as they are; a null
     * email is stored as an empty string without encrypt.
     */
    public static PersistTicket toPersistTicket(ServerTicket ticket, Encoder mEnccoder) {
        PersistTicket model = new PersistTicket();

        if (ticket.getEmail() != null) {
            model.setmEmail( mEnccoder.encrypt(ticket.getEmail()));
        } else {
            model.setmEmail("");
        }

        model.setmTicketNumber( ticket.getTicketNumber());
        model.setmQrCode( mEnccoder.encrypt(ticket.getQrCode()));
        model.setmJourneyType( mEnccoder.encrypt(ticket.getJourneyType()));
        model.setmIsOpenReturn( ticket.isOpenReturn());
        model.setmLeadPassenger( mEnccoder.encrypt(ticket.getLeadPassenger()));

        model.setmPassengersAdults( ticket.getPassengers().getAdults());
        model.setmPassengersChildren( ticket.getPassengers().getChildren());
        model.setmPassengersConcessionary( ticket.getPassengers().getConcessionary());
        model.setmPassengersSeniors( ticket.getPassengers().getSeniors());
        model.setmPassengersInfants( ticket.getPassengers().getInfants());
        model.setmPassengersYoungPersons( ticket.getPassengers().getYoungPersons());

        model.setmTotalPaidPrice( mEnccoder.encrypt(ticket.getPrices().getTotalPaidPrice()));
        model.setmPriceFareGross( mEnccoder.encrypt(ticket.getPrices().getPriceFareGross()));
        model.setmPriceFareNet( mEnccoder.encrypt(ticket.getPrices().getPriceFareNet()));
        model.setmPriceBooking( mEnccoder.encrypt(ticket.getPrices().getBooking()));
        model.setmPriceDistributionName( mEnccoder.encrypt(ticket.getPrices().getDistribution().getName()));
        model.setmPriceDistributionPrice( mEnccoder.encrypt(ticket.getPrices().getDistribution().getPrice()));

        // The outbound date is the first outbound leg's arrival date, stored plain, so the
        // outbound list must hold at least one leg. The inbound date is the first inbound leg's
        // arrival date, or an empty string when there is no inbound list.
        model.setmOutboundDate(ticket.getOutboundJourney().get(0).getmArrival().getmDate());
        String date = "";
        if (ticket.getInboundJourney() != null) {
            date = ticket.getInboundJourney().get(0).getmArrival().getmDate();
        }
        model.setmInboundDate( date );


        return model;
    }






}
