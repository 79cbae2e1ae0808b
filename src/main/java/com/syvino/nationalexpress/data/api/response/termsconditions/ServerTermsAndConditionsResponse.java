package com.syvino.nationalexpress.data.api.response.termsconditions;

import d3.c_2;

import java.util.Map;

/**
 * Unlike the other response classes, this does not extend ServerResponseParent.
 */
public class ServerTermsAndConditionsResponse {

	@c_2("termsAndConditions")
	public Map<String,String> termsAndConditions;

	public ServerTermsAndConditionsResponse() {
	}

	public Map<String,String> getTermsAndConditions() {
		return termsAndConditions;
	}
}
