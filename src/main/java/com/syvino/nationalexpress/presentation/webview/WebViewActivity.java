/*
 * The back arrow in the toolbar calls onBackPressed, so it follows the same rule as the device
 * back key. With navigation enabled, back first walks the WebView's own history and only then
 * leaves the screen. Each tab's tag holds its URL, and selecting a tab loads that URL into the
 * single WebView.
 */
package com.syvino.nationalexpress.presentation.webview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import java.util.ArrayList;

/**
 * Shows a web page ("url_webview") under a toolbar titled "toolbar_text". With "list_url_webview"
 * a tab per page switches between them. With "navigation_enabled" links open inside the screen
 * and back goes through the pages visited.
 */
public class WebViewActivity extends NXActivity {

    private WebView webView;
    /**
     * Stays false when the intent has no extras or no "navigation_enabled".
     */
    private boolean navigationEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle extras = getIntent().getExtras();
        String url = null;
        ArrayList<String> urls = null;
        if (extras != null) {
            url = extras.getString("url_webview");
            urls = extras.getStringArrayList("list_url_webview");
            // Defaults to false when the extra is absent.
            navigationEnabled = extras.getBoolean("navigation_enabled", false);
            ((TextView) findViewById(R.id.toolbar_title_text)).setText(extras.getString("toolbar_text"));
        }

        webView = findViewById(R.id.webview);
        // JavaScript is enabled for every page shown, whatever extras are passed.
        webView.getSettings().setJavaScriptEnabled(true);
        if (navigationEnabled) {
            // Without a WebViewClient, Android hands link clicks to another app rather than
            // loading them in this WebView, so links stay in-screen only when navigation is
            // enabled.
            webView.setWebViewClient(new WebViewClient());
        }

        TabLayout tabs = findViewById(R.id.webview_tabs);
        if (urls != null && !urls.isEmpty()) {
            for (String tabUrl : urls) {
                // The tab is labelled with the URL's host, and its tag keeps the full URL for
                // onTabSelected.
                TabLayout.Tab tab = tabs.newTab().setText(Uri.parse(tabUrl).getHost()).setTag(tabUrl);
                // Only a tab whose URL equals "url_webview" is added as selected.
                tabs.addTab(tab, tabUrl.equals(url));
            }
            // Added after the tabs, so selecting the tab that matches url does not call loadUrl.
            // That page is loaded once, by the loadUrl below.
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    webView.loadUrl((String) tab.getTag());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } else {
            tabs.setVisibility(View.GONE);
        }
        // With no "url_webview" nothing loads at first, even when tabs exist, until a tab is
        // selected.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Without navigation enabled, back always leaves the screen, even if the page has history.
        if (navigationEnabled && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
