/*
 * Gson request body for the buyer's contact details, nested as passenger in the booking request.
 * The address and the billing address share one type, and only the name has a getter.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestPassenger {

    @SerializedName("address")
    private ServerRequestPassengerAddress mAddress;
    /**
     * May be set to the same object as mAddress, in which case Gson writes the same values under
     * both keys.
     */
    @SerializedName("billingAddress")
    private ServerRequestPassengerAddress mBillingAddress;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("name")
    private ServerRequestPassengerName mName;
    @SerializedName("phone")
    private String mPhone;

    public ServerRequestPassengerName getmName() {
        return mName;
    }

    public void setmAddress(ServerRequestPassengerAddress address) {
        this.mAddress = address;
    }

    public void setmBillingAddress(ServerRequestPassengerAddress billingAddress) {
        this.mBillingAddress = billingAddress;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setmName(ServerRequestPassengerName mName) {
        this.mName = mName;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }
}
