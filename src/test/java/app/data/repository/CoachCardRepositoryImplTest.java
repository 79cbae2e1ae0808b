/*
 * Sends two coach cards, each named by its number, through the repository and checks the status
 * the server sets on each card it returns.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;

import app.dto.CoachcardEntry;

import bookingserver.BookingServer;

import java.util.ArrayList;

import model.CoachCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoachCardRepositoryImplTest {

    @Before
    public void setUp() {
        BookingServer.start();
    }

    @Test
    public void cardNumbersAreCheckedByTheServer() throws Exception {
        ArrayList<CoachCard> cards = new ArrayList<>();
        // The two numbers differ only in the last digit. The check below expects the one ending in
        // 6 to come back VALID and the other NOT_VALID.
        for (String number : new String[]{"4539578763621486", "4539578763621487"}) {
            CoachCard card = new CoachCard();
            card.setName(number);
            cards.add(card);
        }
        for (CoachCard card : new CoachCardRepositoryImpl().select(cards)) {
            assertEquals(card.getName().endsWith("6") ? CoachcardEntry.CoachcardStatus.VALID
                    : CoachcardEntry.CoachcardStatus.NOT_VALID, card.getStatus());
        }
    }
}
