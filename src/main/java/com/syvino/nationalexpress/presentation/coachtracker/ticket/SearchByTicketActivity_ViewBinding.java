/*
 * Binds SearchByTicketActivity's toolbar, progress container, input fields and search button to
 * its layout, and routes search taps to onClickSearchByTicket. unbind reverses this by clearing
 * the fields and the button's listener, and refuses to run a second time.
 */
package com.syvino.nationalexpress.presentation.coachtracker.ticket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchByTicketActivity_ViewBinding implements Unbinder {
    private SearchByTicketActivity target;

    private View viewSearchTicket;

    @UiThread
    public SearchByTicketActivity_ViewBinding(final SearchByTicketActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'progressBar'", LinearLayout.class);
        target.ticketNumber = Utils.findRequiredViewAsType(source, R.id.ticket_value, "field 'ticketNumber'", EditText.class);
        target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_value, "field 'emailAddress'", EditText.class);
        // The search button is both a field and a click target, so it is looked up once and then
        // cast to Button for the field.
        view = Utils.findRequiredView(source, R.id.button_search_by_ticket, "field 'searchTicketButton' and method 'onClickSearchByTicket'");
        target.searchTicketButton = Utils.castView(view, R.id.button_search_by_ticket, "field 'searchTicketButton'", Button.class);
        viewSearchTicket = view;
        // Taps pass through a debouncing listener, so a rapid double tap calls
        // onClickSearchByTicket once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearchByTicket();
            }
        });
    }

    @Override
    public void unbind() {
        SearchByTicketActivity target = this.target;
        // Throws IllegalStateException when unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.progressBar = null;
        target.ticketNumber = null;
        target.emailAddress = null;
        target.searchTicketButton = null;

        // Detaching the listener stops the button from calling into the released activity.
        this.viewSearchTicket.setOnClickListener(null);
        this.viewSearchTicket = null;
    }
}
