/*
 * Gson holder for the single "token" value of a payment token answer.
 */
package com.syvino.nationalexpress.data.api.response.payment;

import com.google.gson.annotations.SerializedName;

public class ServerBraintree {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
