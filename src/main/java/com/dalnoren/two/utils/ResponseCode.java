/*
 * Lists the outcome codes attached to loaded models, plus an error text field; JsonParser sets OK
 * and JSON_PARSE_ERROR from it.
 */
package com.dalnoren.two.utils;

public class ResponseCode {

	public enum Type {
		JSON_PARSE_ERROR,
		NO_RESULTS,
		NO_SEARCH_SUGGESTIONS,
		NO_INTERNET,
		SERVER_ERROR,
		OK,
        NO_LOCATION_ENABLED,
		UNMODIFIED,
		WRONG_FILTERS,
		NO_SUGGESTION_URL,
		SAVED_LIST_ERROR,
		NEW_AANBOD_LIST_ERROR,
		NOT_FOUND;
	}

	public String errorText;
}
