/*
 * Shows a payment page in a WebView and turns the page it ends on into an activity result.
 * onCreate binds the views, builds the success and failure URL prefixes from the HOST string,
 * reads the start URL from the 'url_webview' extra and loads it. Each page that finishes loading
 * is then matched against the two prefixes. A success page returns RESULT_OK with its ticketNumber
 * query value, a failure page returns RESULT_FIRST_USER with its code value, and either one closes
 * the activity.
 */
package com.syvino.nationalexpress.presentation.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;

public class PaymentWebViewActivity extends NXActivity {
    private String failureUrl;
    private String successUrl;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.containerProgressBar)
    ViewGroup progressBar;

    /**
     * Returns the value of the 'code' query parameter of the given URL, or null when the URL has
     * no such parameter.
     */
    private String extractCode(String url) {
        return Uri.parse(url).getQueryParameter("code");
    }

    private String extractTicketNumber(String url) {
        return Uri.parse(url).getQueryParameter("ticketNumber");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPaymentPage(String urlOpen) {
        // A null or empty start URL closes the activity at once without setting a result, so the
        // caller gets the default RESULT_CANCELED; this covers both missing extras and a missing
        // 'url_webview' key.
        if (null != urlOpen && !urlOpen.isEmpty()) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {

                    // Runs for every page that finishes loading, so the loading container is
                    // swapped for the WebView each time, not only for the first page.
                    progressBar.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);

                    // Check if the url contains the key success
                    if (url.contains(successUrl)) {
                        // The success prefix ends in '?ticketNumber=', so a match needs
                        // ticketNumber to be the first query parameter; for a page of that prefix
                        // followed by 123, the 'url_webview' extra carries 123.
                        Intent intent = new Intent();
                        intent.putExtra("url_webview", extractTicketNumber(url));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (url.contains(failureUrl)) {
                        Intent intent = new Intent();
                        intent.putExtra("code", extractCode(url));
                        setResult(RESULT_FIRST_USER, intent);
                        finish();
                    }
                    super.onPageFinished(view, url);
                }
            });
            webView.loadUrl(urlOpen);
        } else {
            finish();
        }
    }

    /**
     * Must run before any page finishes loading, because onPageFinished passes both fields to
     * contains and a null argument would throw.
     */
    private void initUrls() {
        successUrl = getString(R.string.HOST) + "barclays/ok?ticketNumber=";
        failureUrl = getString(R.string.HOST) + "barclays/ko";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity_layout);
        // Binding has to follow setContentView, since the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        initUrls();
        String urlWebView = null;
        if (extras != null) {
            urlWebView = extras.getString("url_webview");
        } else {
            urlWebView = "";
        }

        progressBar.setVisibility(View.VISIBLE);
        TextView textView = (TextView) progressBar.findViewById(R.id.tvAction);
        textView.setText(getString(R.string.com_facebook_loading));
        loadPaymentPage(urlWebView);
    }

}
