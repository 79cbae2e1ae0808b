package com.syvino.nationalexpress.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server answer: the body code (100 = OK); the payload sits under "response"
 * in the subclasses.
 */
public class ServerResponseParent {

    @SerializedName("code")
    private int code;

    public int getCode() {
        return code;
    }
}
