/*
 * Checks that tickets stored through TicketRepository's private storeTicket come back whole and
 * are split into upcoming and past. leg and ticket build server JSON that Gson turns into
 * ServerTicket objects, and store sets an email and invokes storeTicket by reflection. One
 * ticket's journeys lie far in the future and the other's in the past; the first ticket is stored
 * twice. The test then reads getItems and getPending, once more under a locale that writes other
 * digits.
 */
package com.syvino.nationalexpress.data.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.data.repository.TicketRepository;

import com.google.gson.Gson;
import com.syvino.nationalexpress.data.api.response.ticket.ServerTicket;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import model.Ticket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tickets stored encrypted with their journeys and extras, and read back by the repository. */
@RunWith(RobolectricTestRunner.class)
public class PersistTicketTest {

    /**
     * Builds one journey leg as JSON. Each end's location id, name and stop id all come from the
     * one from or to value, so Town 2 marks the end whose id is 2.
     */
    private static String leg(String from, String to, String dep, String arr, String service) {
        return "{\"departure\":{\"date\":\"" + dep + "\",\"locationId\":\"" + from + "\",\"locationName\":\"Town " + from
                + "\",\"stopId\":\"S" + from + "\",\"stopDescription\":\"Bay 1\"},"
                + "\"arrival\":{\"date\":\"" + arr + "\",\"locationId\":\"" + to + "\",\"locationName\":\"Town " + to
                + "\",\"stopId\":\"S" + to + "\",\"stopDescription\":\"Bay 2\"},"
                + "\"flight\":{\"code\":\"NX\",\"brand\":\"Coach\",\"service\":\"" + service + "\"},\"urlWebView\":\"http://127.0.0.1/track/" + service + "\"}";
    }

    /**
     * Builds a return ticket whose QR data is the number followed by |QR. outbound is wrapped in
     * an array here, while inbound must already be a complete JSON array. The price summary has
     * one extra, Extra luggage at 4.00, which the test expects as the fourth price entry.
     */
    private static ServerTicket ticket(String number, String outbound, String inbound) {
        return new Gson().fromJson("{\"ticketNumber\":\"" + number + "\",\"journeyType\":\"return\",\"isOpenReturn\":false,"
                + "\"leadPassenger\":\"Ms Ada Lovelace\",\"qrCode\":\"" + number + "|QR\","
                + "\"outboundJourney\":[" + outbound + "],\"inboundJourney\":" + inbound + ","
                + "\"passengerSummary\":{\"adults\":2,\"children\":1,\"seniors\":0,\"concessionary\":0,\"youngPersons\":0,\"infants\":0},"
                + "\"priceSummary\":{\"totalPaidPrice\":\"41.50\",\"priceFareGross\":\"36.00\",\"priceFareNet\":\"30.00\",\"booking\":\"1.50\","
                + "\"distribution\":{\"name\":\"eTicket\",\"price\":\"0.00\"},\"extras\":[{\"title\":\"Extra luggage\",\"price\":\"4.00\"}]}}",
                ServerTicket.class);
    }

    /**
     * storeTicket is private, so it is found and invoked by reflection. The email is set first
     * because both the stored record and the ticket read back are checked for it.
     */
    private static void store(TicketRepository repository, ServerTicket ticket) throws Exception {
        ticket.setEmail("ada@example.org");
        Method store = TicketRepository.class.getDeclaredMethod("storeTicket", ServerTicket.class);
        store.setAccessible(true);
        store.invoke(repository, ticket);
    }

    @Test
    public void ticketsComeBackWithTheirLegsAndExtrasSplitIntoUpcomingAndPast() throws Exception {
        TicketRepository repository = new TicketRepository();
        // The upcoming ticket has two outbound legs joined by a comma and one return leg. The past
        // ticket has one leg each way.
        String upcoming = leg("1", "2", "2099-05-01T08:00:00", "2099-05-01T10:30:00", "420")
                + "," + leg("2", "3", "2099-05-01T11:00:00", "2099-05-01T13:15:00", "540");
        String back = "[" + leg("3", "1", "2099-05-08T17:00:00", "2099-05-08T21:45:00", "541") + "]";
        store(repository, ticket("NX100001", upcoming, back));
        store(repository, ticket("NX100002", leg("1", "2", "2001-02-03T08:00:00", "2001-02-03T10:30:00", "420"),
                "[" + leg("2", "1", "2001-02-04T08:00:00", "2001-02-04T10:30:00", "421") + "]"));
        // stored text is encrypted
        assertNotEquals("ada@example.org", PersistTicket.retrieveFromDatabase().get(0).getmEmail());
        // the same ticket found again replaces the stored one
        store(repository, ticket("NX100001", upcoming, back));

        // NX100001 was stored twice and NX100002 once, yet only one upcoming ticket is expected,
        // so the repeat replaced the first copy instead of adding one. Its email comes back in
        // readable form.
        List<Ticket> items = repository.getItems();
        assertEquals(1, items.size());
        Ticket t = items.get(0);
        assertEquals("NX100001", t.getTicketNumber());
        assertEquals("ada@example.org", t.getEmail());
        assertEquals("NX100001|QR", t.getQrData());
        assertEquals(2, t.getOutboundLegs().size());
        assertEquals("2099-05-01T08:00:00", t.getOutboundLegs().get(0).getDeparture().getDateTime());
        assertEquals("2099-05-01T13:15:00", t.getOutboundLegs().get(1).getArrival().getDateTime());
        assertEquals("Town 2", t.getOutboundLegs().get(1).getDeparture().getLocationName());
        assertEquals("540", t.getOutboundLegs().get(1).getFlightInfo().getNumber());
        assertEquals(1, t.getReturnLegs().size());
        assertEquals("2099-05-08T21:45:00", t.getReturnLegs().get(0).getArrival().getDateTime());
        // Four price lines are expected, with the extra last at index 3. Passenger entry 0 carries
        // the 2 adults.
        assertEquals(4, t.getPrices().size());
        assertEquals("Extra luggage", t.getPrices().get(3).getLabel());
        assertEquals("4.00", t.getPrices().get(3).getPrice());
        assertEquals(2, t.getPassengers().get(0).getCount());

        // getPending holds the ticket whose legs lie in the past, here NX100002, with its return
        // arrival intact.
        List<Ticket> past = repository.getPending();
        assertEquals(1, past.size());
        assertEquals("NX100002", past.get(0).getTicketNumber());
        assertEquals("2001-02-04T10:30:00", past.get(0).getReturnLegs().get(0).getArrival().getDateTime());

        // a device whose language writes other digits splits them the same way
        Locale device = Locale.getDefault();
        // The ar-EG locale formats numbers with other digits, yet the upcoming and past split must
        // come out the same. finally restores the device locale for later tests.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            assertEquals("NX100001", repository.getItems().get(0).getTicketNumber());
            assertEquals("NX100002", repository.getPending().get(0).getTicketNumber());
        } finally {
            Locale.setDefault(device);
        }
    }
}
