/*
 * Stand-in for com.braintreepayments.api.BraintreeFragment (Braintree payments SDK; payment is an
 * outside service that is not rebuilt). newInstance checks its arguments like the SDK and keeps
 * the activity, which receives the payment callbacks through the listener interfaces it
 * implements.
 */
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

/**
 * A plain object rather than a Fragment: it is never added to the activity and has no lifecycle.
 */
public class BraintreeFragment {
    private final FragmentActivity activity;
    private final String authorization;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BraintreeFragment(FragmentActivity activity, String authorization) {
        this.activity = activity;
        this.authorization = authorization;
    }

    public static BraintreeFragment newInstance(FragmentActivity activity, String authorization)
            throws InvalidArgumentException {
        if (activity == null) {
            throw new InvalidArgumentException("Activity is null");
        }
        // Only a null or empty authorization is refused; the SDK also rejects a string that is
        // neither a tokenization key nor a client token.
        if (authorization == null || authorization.isEmpty()) {
            throw new InvalidArgumentException("Tokenization Key or client token was invalid.");
        }
        return new BraintreeFragment(activity, authorization);
    }

    void postCallback(final PaymentMethodNonce nonce) {
        if (activity instanceof PaymentMethodNonceCreatedListener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ((PaymentMethodNonceCreatedListener) activity).onPaymentMethodNonceCreated(nonce);
                }
            });
        }
    }

    void postCancelCallback(final int requestCode) {
        if (activity instanceof BraintreeCancelListener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ((BraintreeCancelListener) activity).onCancel(requestCode);
                }
            });
        }
    }
}
