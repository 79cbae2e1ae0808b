/*
 * Lets the user look up a ticket by number and email. A search tap disables the button, shows the
 * progress container and passes both inputs to SearchByTicketPresenter. The presenter answers
 * through the SearchByTicketView methods, and each of them hides the progress and re-enables the
 * button. On success the ticket gets the entered email and opens in InfoTicketActivity; failures
 * show an OK alert. The presenter is created and initialised in onCreate before the view is
 * attached, and the later lifecycle calls are forwarded to it.
 */
package com.syvino.nationalexpress.presentation.coachtracker.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import model.Ticket;

import app.util2.AlertFactory;

public class SearchByTicketActivity extends NXActivity implements SearchByTicketPresenter.SearchByTicketView{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;
    @BindView(R.id.containerProgressBar)
    LinearLayout progressBar;
    @BindView(R.id.ticket_value)
    EditText ticketNumber;
    @BindView(R.id.email_value)
    EditText emailAddress;
    @BindView(R.id.button_search_by_ticket)
    Button searchTicketButton;

    /**
     * Created in onCreate; init must run before loadTicket, which uses the objects that init
     * creates.
     */
    SearchByTicketPresenter presenter;

    private void setupUi() {
        this.setupToolbar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.coachtracker_searchbyticket_activity_layout);
        ButterKnife.bind(this);

        this.setupUi();

        presenter = new SearchByTicketPresenter();
        presenter.init();

        presenter.attachView(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resumeLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @OnClick(R.id.button_search_by_ticket)
    public void onClickSearchByTicket() {
        // Disabling the button keeps a second search from starting while one is pending;
        // hideProgress turns it back on.
        this.searchTicketButton.setEnabled( false );
        this.progressBar.setVisibility( View.VISIBLE );
        this.presenter.loadTicket(
            this.ticketNumber.getText().toString(),
            this.emailAddress.getText().toString()
        );
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");

        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchByTicketActivity.this.onBackPressed();
            }
        });

        this.mToolbarTitle.setText( this.getString(R.string.coachtracker_searchbyticket_title) );
    }

    private void hideProgress() {
        this.progressBar.setVisibility( View.GONE );
        this.searchTicketButton.setEnabled( true );
    }

    /**
     * Shows an OK alert whose text may contain HTML, then restores the search controls.
     */
    private void showAlert( String title, String text ) {
        String okButton = getString(R.string.common_actions_ok);
        AlertFactory.buildAlertWithHtml(this, title, text, okButton);
        this.hideProgress();
    }

    @Override
    public void showInvalidDataError(String error) {
        this.showAlert(this.getString( R.string.coachtracker_searchbyticket_alert_invalid_data_title ), error );
        this.hideProgress();
    }

    @Override
    public void showUnknownError() {
        this.showAlert("", getString( R.string.alerts_unknownError ));
        this.hideProgress();
    }

    @Override
    public void showConnectionError() {
        this.showAlert("", getString(R.string.error_connection));
        this.hideProgress();
    }

    @Override
    public void showTicket(Ticket value) {
        Intent intent = new Intent(this, InfoTicketActivity.class);
        // The ticket is given the email currently in the field, which InfoTicketActivity later
        // uses for the wallet pass.
        value.setEmail( emailAddress.getText().toString() );
        // The key must match the one InfoTicketActivity reads in onCreate.
        intent.putExtra("ticketDataKey", value);
        startActivity(intent);
        this.hideProgress();
    }

}
