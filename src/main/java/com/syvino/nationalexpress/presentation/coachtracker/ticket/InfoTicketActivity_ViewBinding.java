/*
 * Connects InfoTicketActivity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each view by id and stores it in the activity's fields. It gives the
 * wallet, share and repeat-ticket buttons click listeners that call onClickWallet, onClickShared
 * and onClickRepeatTicket. The clickable views are kept in fields so unbind can detach their
 * listeners later. unbind also clears the activity's view fields and may run only once.
 */
package com.syvino.nationalexpress.presentation.coachtracker.ticket;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoTicketActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private InfoTicketActivity target;

    private View viewWallet;
    private View viewShare;
    private View viewRepeatTicket;

    @UiThread
    public InfoTicketActivity_ViewBinding(final InfoTicketActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or the view has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
        target.mTicketNumber = Utils.findRequiredViewAsType(source, R.id.ticket_number, "field 'mTicketNumber'", TextView.class);
        target.mQrCode = Utils.findRequiredViewAsType(source, R.id.ticket_qr, "field 'mQrCode'", ImageView.class);
        target.mFrameJourneyOutbound = Utils.findRequiredViewAsType(source, R.id.frameJourney1, "field 'mFrameJourneyOutbound'", FrameLayout.class);
        target.mFrameJourneyInbound = Utils.findRequiredViewAsType(source, R.id.frameJourney2, "field 'mFrameJourneyInbound'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btPassWallet, "method 'onClickWallet'");
        viewWallet = view;
        // A debouncing listener, so a rapid double tap on a button runs its handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_ticket, "method 'onClickShared'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShared();
            }
        });
        view = Utils.findRequiredView(source, R.id.btRepeatTicket, "method 'onClickRepeatTicket'");
        viewRepeatTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRepeatTicket();
            }
        });
    }

    @Override
    public void unbind() {
        InfoTicketActivity target = this.target;
        // A second call throws, since the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mTicketNumber = null;
        target.mQrCode = null;
        target.mFrameJourneyOutbound = null;
        target.mFrameJourneyInbound = null;

        this.viewWallet.setOnClickListener(null);
        this.viewWallet = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
        this.viewRepeatTicket.setOnClickListener(null);
        this.viewRepeatTicket = null;
    }
}
