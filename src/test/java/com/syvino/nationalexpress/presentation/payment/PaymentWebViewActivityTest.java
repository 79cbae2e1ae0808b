/*
 * Opens PaymentWebViewActivity with a URL under "url_webview" and drives its WebViewClient by
 * calling onPageFinished directly. A finished page on the host's barclays/ko path is expected to
 * end the screen with RESULT_FIRST_USER and the code query value. One on barclays/ok is expected
 * to end it with RESULT_OK and the ticket number. The payment page itself leaves the screen open.
 */
package com.syvino.nationalexpress.presentation.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvino.nationalexpress.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The bank's card page ends on the success or the failure URL, which the screen turns into its result. */
@RunWith(RobolectricTestRunner.class)
public class PaymentWebViewActivityTest {

    /**
     * Runs the activity through setup, so the web view has its client and has been asked to load
     * the URL by the time the test reads it.
     */
    private ActivityController<PaymentWebViewActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentWebViewActivity.class);
        intent.putExtra("url_webview", url);
        return Robolectric.buildActivity(PaymentWebViewActivity.class, intent).setup();
    }

    /**
     * Takes the client the activity installed, through the shadow, and reports a finished page to
     * it, as a WebView would after a navigation.
     */
    private static void pageFinished(Activity activity, String url) {
        WebView webView = activity.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, url);
    }

    @Test
    public void declinedAndPaidPagesGiveTheirResults() {
        String host = RuntimeEnvironment.getApplication().getString(R.string.HOST);
        String page = host + "barclays/pay?order=1";

        PaymentWebViewActivity declined = open(page).get();
        assertEquals(page, shadowOf((WebView) declined.findViewById(R.id.webview)).getLastLoadedUrl());
        pageFinished(declined, page);
        assertFalse(declined.isFinishing());
        pageFinished(declined, host + "barclays/ko?code=515");
        assertTrue(declined.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(declined).getResultCode());
        assertEquals("515", shadowOf(declined).getResultIntent().getStringExtra("code"));

        PaymentWebViewActivity paid = open(page).get();
        pageFinished(paid, host + "barclays/ok?ticketNumber=NX123456");
        assertTrue(paid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        // The ticket number comes back under "url_webview", the same key the URL went in with.
        assertEquals("NX123456", shadowOf(paid).getResultIntent().getStringExtra("url_webview"));
    }
}
