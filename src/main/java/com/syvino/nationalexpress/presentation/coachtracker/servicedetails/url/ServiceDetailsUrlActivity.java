/*
 * Looks up the coach service named in the launching intent, then replaces itself with a web view
 * screen showing that service's tracking page. Extras read in onCreate give the service name and
 * direction. onResume asks the presenter for matching services whenever both are present, and
 * backs out otherwise. showServices takes the first service and requests its details; openWebView
 * then finishes this screen and starts WebViewActivity with the URL from those details. When no
 * services come back, an alert is built whose dismissal backs out.
 */
package com.syvino.nationalexpress.presentation.coachtracker.servicedetails.url;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.webview.WebViewActivity;

import servicedetail.ServiceDetailsPresenter;
import servicedetail.ServiceDetailsView;

import java.util.List;

import model.ServiceDetails;
import model.ServiceTime;

import app.util2.AlertFactory;

public class ServiceDetailsUrlActivity extends NXActivity implements ServiceDetailsView{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webViewRoute)
    WebView webViewRoute;

    ServiceDetailsPresenter presenter;
    private String serviceName;
    private String direction;
    private String serviceFrom;
    private String serviceTo;

    private void setupToolbar(){
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Left empty, so presenter progress calls change nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * goBack, finishScreen, exitScreen and onBackNavigation all route to onBackPressed, so each
     * presenter-driven exit behaves like the back key.
     */
    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void finishScreen() {
        onBackPressed();
    }

    @Override
    public void exitScreen() {
        onBackPressed();
    }

    @Override
    public void openWebView(ServiceDetails serviceDetails) {
        // finish runs before the new activity starts, so pressing back from the web view skips
        // this screen; overridePendingTransition(0, 0) turns off the switch animation.
        finish();
        Intent webViewIntent = new Intent(this, WebViewActivity.class);
        webViewIntent.putExtra("url_webview", serviceDetails.getUrl());
        webViewIntent.putExtra("toolbar_text",getString(R.string.coachTracker_liveTracking));
        webViewIntent.putExtra("navigation_enabled",true);
        startActivity(webViewIntent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackNavigation() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coachtracker_service_details_url_activity);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // Without extras all four fields stay null, which makes onResume leave the screen.
        if (extras != null) {
            serviceName = extras.getString("serviceNameKey");
            direction = extras.getString("directionKey");
            serviceFrom = extras.getString("serviceFromKey");
            serviceTo = extras.getString("serviceToKey");
        }

        presenter = new ServiceDetailsPresenter();
        presenter.init();
        presenter.attachView(this);
        setupToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning here reloads; a null or empty name or direction leads
        // straight back instead.
        if (!TextUtils.isEmpty(serviceName) && !TextUtils.isEmpty(direction))
            presenter.loadServices(serviceName,direction);
        else
            onBackPressed();
    }

    @Override
    public void showServices(List<ServiceTime> services) {
        // Null and empty lists both lead to the no-services alert. Otherwise only the first
        // entry's id is used: with three matches, the details of services.get(0) are loaded.
        if (services != null && services.size()>0){
            ServiceTime serviceTime = services.get(0);

            // Get details of service
            presenter.loadServiceDetails(serviceTime.getId());

        }else{
            Dialog dialog= AlertFactory.buildAlertWithHtml(this,getString(R.string.alerts_titles_attention),getString(R.string.alerts_coachTracker_noServices),getString(R.string.common_actions_ok));
            if(dialog!=null){
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        onBackPressed();
                    }
                });
            }
        }
    }
}
