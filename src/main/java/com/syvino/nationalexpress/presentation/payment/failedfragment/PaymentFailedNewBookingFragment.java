/*
 * Shows a payment-failure screen with a caller-supplied title and message and a single button that
 * starts a new booking. newInstance packs the text into the argument bundle. onCreateView inflates
 * the layout, binds the views, restores the title and message from that bundle and fills in the
 * text views. The button calls openHome on the hosting activity, which must be a
 * PaymentFailedActivity.
 */
package com.syvino.nationalexpress.presentation.payment.failedfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.R;
import base.BaseFragment;
import com.syvino.nationalexpress.presentation.payment.PaymentFailedActivity;

public class PaymentFailedNewBookingFragment extends BaseFragment {

    @BindView(R.id.tvPaymentFailedTitle)
    TextView tvTitle;
    @BindView(R.id.tvPaymentFailedMessage)
    TextView tvMessage;

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    private String title;
    private String message;

    /**
     * Title and message are kept in arguments and read into fields. populateViews writes them to the views
     * after bind.
     */
    public static PaymentFailedNewBookingFragment newInstance(String title, String message) {
        PaymentFailedNewBookingFragment fragment = new PaymentFailedNewBookingFragment();
        fragment.title = title;
        fragment.message = message;
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout must define the tvPaymentFailedTitle, tvPaymentFailedMessage and
        // btStartNewBooking ids, or bind fails.
        View view = inflater.inflate(R.layout.payment_failed_newboking_fragment_layout, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // Arguments are null only for an instance built without newInstance, and the fields then
        // keep whatever they held, which is null for a fresh instance.
        if (args != null) {
            title = args.getString(ARG_TITLE);
            message = args.getString(ARG_MESSAGE);
        }

        populateViews();

        return view;
    }

    private void populateViews() {
        tvTitle.setText(title);
        tvMessage.setText(message);
    }

    @OnClick(R.id.btStartNewBooking)
    public void onClickStartNewBooking() {
        ((PaymentFailedActivity) getActivity()).openHome();
    }

}
