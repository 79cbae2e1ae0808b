/*
 * Tests finding, storing and resending a ticket. setUp buys a fresh ticket before each test, using
 * PurchaseRepositoryTest's paid checkout helpers, and keeps its number in a field.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.image.ApiServiceFactory;

import bookingserver.BookingServer;

import com.syvino.nationalexpress.data.api.request.ServerRequestFindByTicket;

import exception.GeneralException;
import exception.PurchaseException;

import model.PaymentType;
import model.Ticket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TicketRepositoryTest {

    private String number;

    @Before
    public void setUp() throws Exception {
        BookingServer.start();
        // The nanoTime nonce keeps each setUp's purchase distinct.
        number = ApiServiceFactory.getApiService()
                .checkoutPaypal(PurchaseRepositoryTest.request(PurchaseRepositoryTest.booking(PaymentType.PAYPAL, "nonce-" + System.nanoTime())))
                .execute().body().getResponse().getmTicketNumber();
    }

    @Test
    public void ticketFoundByNumberAndEmailIsStoredAndResent() throws Exception {
        TicketRepository repository = new TicketRepository();
        // The email is given in a different case from the booking, and the lookup is expected to
        // match it anyway.
        Ticket ticket = repository.fetchTicket(new ServerRequestFindByTicket(number, "ADA@example.org"));
        assertEquals(number, ticket.getTicketNumber());

        // Fetching the ticket also stores it locally. Index 0 is read back and compared with the
        // fetched ticket.
        Ticket stored = repository.getItems().get(0);
        assertEquals(number, stored.getTicketNumber());
        assertEquals(ticket.getOutbound().get(0).getDeparture().getDate(), stored.getOutbound().get(0).getDeparture().getDate());
        // Index 3 of the stored prices is the luggage extra added in booking().
        assertEquals("Extra luggage", stored.getPrices().get(3).getLabel());

        repository.resendTicket(new ServerRequestFindByTicket(number, "ada@example.org"));
        // resentCount reports how many resends the server recorded for the ticket number.
        assertEquals(1, BookingServer.resentCount(number));
    }

    @Test
    public void wrongEmailOrMalformedNumberIsInvalidData() throws Exception {
        TicketRepository repository = new TicketRepository();
        // A correct number with the wrong email, and a malformed number, must each raise
        // PurchaseException.
        for (String[] wrong : new String[][]{{number, "bob@example.org"}, {"12-34", "ada@example.org"}}) {
            try {
                repository.fetchTicket(new ServerRequestFindByTicket(wrong[0], wrong[1]));
                fail(wrong[0] + " " + wrong[1]);
            } catch (PurchaseException expected) {
            }
        }
        try {
            repository.resendTicket(new ServerRequestFindByTicket(number, "bob@example.org"));
            fail("resend to a wrong email");
        } catch (GeneralException expected) {
        }
        // The failed resend leaves the server's count at zero.
        assertEquals(0, BookingServer.resentCount(number));
    }
}
