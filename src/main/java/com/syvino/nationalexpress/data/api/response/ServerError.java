package com.syvino.nationalexpress.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed call (see ApiServiceFactory.parseError).
 */
public class ServerError {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
