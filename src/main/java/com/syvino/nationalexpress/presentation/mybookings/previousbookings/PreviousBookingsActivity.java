/*
 * Shows the user's past bookings as a list. onCreate inflates the layout, binds the view fields
 * and sets up the toolbar. It then creates a PreviousBookingsPresenter and a
 * PreviousBookingsAdapter, and only then asks the presenter to load. The presenter calls back
 * showBookings, which either shows the empty message or hands the list to the adapter. The
 * activity is also the adapter's click listener, so tapping a row reads the Ticket stored as that
 * row's tag and opens InfoTicketActivity with it.
 */
package com.syvino.nationalexpress.presentation.mybookings.previousbookings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.InfoTicketActivity;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import java.util.List;

import model.Ticket;

public class PreviousBookingsActivity extends NXActivity implements PreviousBookingsPresenter.PreviousBookingsView, View.OnClickListener {

    private PreviousBookingsPresenter presenter;
    private PreviousBookingsAdapter adapter;

    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.message_empty)
    TextView mMessageEmpty;
    @BindView(R.id.recyclerPreviousBookings)
    RecyclerView recyclerPreviousBookings;

    /**
     * Must run after ButterKnife.bind, because it uses mToolbar and mToolbarTitle. The action
     * bar's own title is set to "" so that only the custom title TextView shows text.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");

        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // The up arrow behaves like the back button and closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToolbarTitle.setText(getString(R.string.myBookings_findPastBooking_action));

    }

    @Override
    public void showBookings(List<Ticket> bookings) {
        if (bookings.isEmpty()) {
            mMessageEmpty.setVisibility(View.VISIBLE);
        } else {
            adapter.setBookings(bookings);
            mMessageEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, InfoTicketActivity.class);
        // The adapter sets this tag on every bind. The Ticket is passed under the "ticketDataKey"
        // extra, and the receiving screen must read it with the same key.
        intent.putExtra("ticketDataKey", (Ticket) v.getTag());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mybooking_previous_bookings_layout);

        ButterKnife.bind(this);
        initToolbar();

        // The adapter must exist before loadBookings runs, because the result arrives in
        // showBookings, which calls adapter.setBookings.
        presenter = new PreviousBookingsPresenter();
        presenter.init();
        presenter.attachView(this);
        adapter = new PreviousBookingsAdapter(this);
        this.recyclerPreviousBookings.setAdapter(adapter);
        this.recyclerPreviousBookings.setLayoutManager(new LinearLayoutManager(this));
        presenter.loadBookings();
    }
}
