/*
 * Reduces list responses and search suggestions to a single ResponseCode.Type that callers can
 * branch on. The two list methods check the response's own code first, then whether its result
 * array is empty. So a failed request reports its list-specific error even if it also has no
 * results.
 */
package com.dalnoren.two.mapper.shared;

import com.dalnoren.two.features.compactresultlist.ResultListResponseModel;
import com.dalnoren.two.features.zoekbox.SearchSuggestions;
import com.dalnoren.two.utils.ResponseCode;

public class ResponseTypeMapper {

    private ResponseTypeMapper() { }

    public static ResponseCode.Type getNewObjectResponseCode(ResultListResponseModel resultListResponseModel) {
        // Any non-OK code collapses into NEW_AANBOD_LIST_ERROR, so the original error type is not
        // passed on.
        if(resultListResponseModel.getResponseCode() != ResponseCode.Type.OK){
            return  ResponseCode.Type.NEW_AANBOD_LIST_ERROR;
        }

        // getResultListModels() must not return null here. An empty array maps to NO_RESULTS.
        if(resultListResponseModel.getResultListModels().length == 0){
            return ResponseCode.Type.NO_RESULTS;
        }

        return ResponseCode.Type.OK;
    }

    public static ResponseCode.Type getSavedObjectResponseCode(ResultListResponseModel resultListResponseModel) {
        if(resultListResponseModel.getResponseCode() != ResponseCode.Type.OK){
            return ResponseCode.Type.SAVED_LIST_ERROR;
        }

        if(resultListResponseModel.getResultListModels().length == 0){
            return ResponseCode.Type.NO_RESULTS;
        }

        return ResponseCode.Type.OK;
    }

    /**
     * Returns NO_SEARCH_SUGGESTIONS only for a non-null, empty suggestions collection. A null
     * collection or one with entries gives null, not OK.
     */
    public static ResponseCode.Type map(SearchSuggestions searchSuggestions) {
        if(searchSuggestions.getSuggestions() != null && searchSuggestions.getSuggestions().isEmpty()){
            return ResponseCode.Type.NO_SEARCH_SUGGESTIONS;
        }
        return null;
    }
}
