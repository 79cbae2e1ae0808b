/*
 * Initialises Encoder, after which the preferences must hold a non-empty key. It then checks that
 * encryption hides the plain text, gives a different result each time for the same input, and
 * decrypts back exactly.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.syvino.nationalexpress.NXApplication;

import storage.preferences.AppPreferences;

/**
 * The stored personal data is encrypted with a key kept in the preferences and comes back intact.
 */
@RunWith(RobolectricTestRunner.class)
public class EncoderTest {

    @Test
    public void encryptsWithTheStoredKeyAndRoundTrips() {
        Encoder.init();
        Encoder encoder = Encoder.getInstance();

        String secret = encoder.encrypt("Jane Doe, 1 High St");
        assertFalse(secret.contains("Jane"));
        // Two encryptions of the same text must differ, so an encryption with fixed output for a
        // given input would fail here.
        assertNotEquals(secret, encoder.encrypt("Jane Doe, 1 High St"));
        assertEquals("Jane Doe, 1 High St", encoder.decrypt(secret));
        assertEquals("", encoder.decrypt(encoder.encode("")));
        assertFalse(AppPreferences.getInstance(NXApplication.getInstance()).getEncryptKey().isEmpty());
    }
}
