/*
 * Binds the WebView and progress container fields of PaymentWebViewActivity to views of the given
 * source and clears those fields again on unbind.
 */
package com.syvino.nationalexpress.presentation.payment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class PaymentWebViewActivity_ViewBinding implements Unbinder {
    private PaymentWebViewActivity target;

    @UiThread
    public PaymentWebViewActivity_ViewBinding(PaymentWebViewActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if a view with this id is missing or has another type, so
        // the layout must contain both ids.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'progressBar'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PaymentWebViewActivity target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target before the fields makes any second unbind return early.
        this.target = null;
        target.webView = null;
        target.progressBar = null;
    }

}
