/*
 * Terms-and-conditions reply whose "termsAndConditions" object Gson reads as a String-to-String
 * map; unlike the other replies, it does not extend ServerResponseParent.
 */
package com.syvino.nationalexpress.data.api.response.termsconditions;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ServerTermsAndConditionsResponse {

	/**
	 * Null when the key is absent.
	 */
	@SerializedName("termsAndConditions")
	public Map<String,String> termsAndConditions;

	public ServerTermsAndConditionsResponse() {
	}

	public Map<String,String> getTermsAndConditions() {
		return termsAndConditions;
	}
}
