/*
 * Tests purchase confirmation from start to finish. booking() runs a real search and fills in a
 * passenger and a payment, the checkout call goes through the API service, and PurchaseRepository
 * then confirms the purchase and stores the ticket. ack(null) passes no session id, and the tests
 * expect it to confirm the checkout that was just made. TicketRepositoryTest reuses booking() and
 * request() to buy a ticket.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.image.ApiServiceFactory;
import app.mapper2.BookingMapper;

import bookingserver.BookingServer;

import com.syvino.nationalexpress.data.api.request.ServerRequestBooking;
import com.syvino.nationalexpress.data.api.request.ServerRequestMockPostPurchaseAck;
import com.syvino.nationalexpress.data.api.request.ServerRequestPurchaseAck;
import com.syvino.nationalexpress.data.api.services.APIService;

import exception.PurchaseException;

import java.util.ArrayList;
import java.util.List;

import model.BookingDetails;
import model.Journey;
import model.Passenger;
import model.PaymentType;
import model.PurchaseAck;
import model.Ticket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRepositoryTest {

    @Before
    public void setUp() {
        BookingServer.start();
    }

    /** Searches London - Birmingham for one adult, picks the first bookable journey and the standard fare. */
    public static BookingDetails booking(PaymentType payment, String nonce) throws Exception {
        BookingDetails b = JourneyRepositoryImplTest.search("57366", "41001", JourneyRepositoryImplTest.monday(), 1, 0);
        // Takes the first available outbound journey. monday() has already checked that at least
        // one exists.
        for (Journey j : new JourneyRepositoryImpl().fetchFirst(b).getOutboundJourneys()) {
            if (j.getAvailable()) {
                b.setOutboundJourneyId(j.getId());
                break;
            }
        }
        // Sets fare STANDARD with a LUGGAGE extra. TicketRepositoryTest later finds this extra as
        // a price line on the stored ticket.
        b.setFareType("STANDARD");
        ArrayList<String> extras = new ArrayList<>();
        extras.add("LUGGAGE");
        b.setExtras(extras);
        Passenger p = new Passenger();
        p.setTitle("MS");
        p.setTitleLabel("Ms");
        p.setFirstName("Ada");
        p.setLastName("Lovelace");
        p.setEmail("ada@example.org");
        // The nonce is given per call. Callers make it unique with System.nanoTime(), and the card
        // checkout passes null.
        p.setPaymentNonce(nonce);
        p.setPayerId("payer-1");
        b.setPassenger(p);
        b.setPaymentType(payment);
        return b;
    }

    public static ServerRequestBooking request(BookingDetails b) {
        return BookingMapper.toBookingRequest(b);
    }

    static ServerRequestPurchaseAck ack(String sessionId) {
        // Device and app values are fixed, and only the session id varies.
        return new ServerRequestPurchaseAck(sessionId, "app", "ANDROID_APP", "phone", "model", "1.0", "35", "device", "token");
    }

    @Test
    public void paidPurchaseIsConfirmedAndItsTicketStored() throws Exception {
        APIService api = ApiServiceFactory.getApiService();
        // Confirmation and the stored ticket must both match the ticket number returned by
        // checkout.
        String number = api.checkoutPaypal(request(booking(PaymentType.PAYPAL, "nonce-" + System.nanoTime())))
                .execute().body().getResponse().getmTicketNumber();

        PurchaseAck ack = new PurchaseRepository().confirmPurchase(ack(null));

        assertEquals(number, ack.getTicket().getTicketNumber());
        assertEquals("STANDARD", ack.getFareCode());
        List<Ticket> stored = new TicketRepository().getItems();
        assertEquals(1, stored.size());
        assertEquals(number, stored.get(0).getTicketNumber());
        // The lead passenger is built from the title label followed by the first and last names.
        assertEquals("Ms Ada Lovelace", stored.get(0).getLeadPassenger());
    }

    @Test
    public void unpaidOrUnknownPurchaseIsRefused() throws Exception {
        APIService api = ApiServiceFactory.getApiService();
        // the card page answers unpaid, so the order stays unpaid (60010)
        assertTrue(api.checkoutBarclays(request(booking(PaymentType.BARCLAYS, null))).execute().isSuccessful());
        try {
            // Confirming the unpaid card order raises PurchaseException carrying the server's
            // message. An unknown session id gives a different message.
            new PurchaseRepository().confirmPurchase(ack(null));
            fail("unpaid");
        } catch (PurchaseException expected) {
            assertEquals("The payment was not completed", expected.getMessage());
        }
        try {
            new PurchaseRepository().confirmPurchase(ack("no-such-session"));
            fail("unknown session");
        } catch (PurchaseException expected) {
            assertEquals("No purchase for this session", expected.getMessage());
        }
        // An empty mock acknowledgement is expected to return false rather than throw.
        assertFalse(new PurchaseRepository().confirmMockPurchase(new ServerRequestMockPostPurchaseAck()));
    }
}
