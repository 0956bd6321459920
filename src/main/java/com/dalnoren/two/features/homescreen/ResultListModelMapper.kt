/*
 * Turns a Retrofit response whose body is JSON text into a ResultListResponseModel. Each public
 * entry point reads the body string and maps it with Gson. The body is read either as an object
 * holding Results, Error and TotalCount, or as a bare array of results. Paging fields are then
 * filled from the response headers by updateResponseModel, and finally the body is closed. The
 * body must be non-null, and parsing, number conversion and header indexing throw on input that
 * does not fit.
 */
package com.dalnoren.two.features.homescreen

import androidx.annotation.VisibleForTesting
import com.dalnoren.two.features.compactresultlist.ResultListError
import com.dalnoren.two.features.compactresultlist.ResultListModel
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.utils.ResponseCode
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.regex.Pattern
import okhttp3.ResponseBody
import retrofit2.Response

object ResultListModelMapper {

    // Matches a Link header value that contains rel="next"
    private val patternNextLink: Pattern = Pattern.compile("^(.*?(\\brel=\"next\\b)[^$]*)$")

    /**
     * Expects the body to be a JSON object. The body string is read once and passed on, then
     * header fields are applied to the same model.
     */
    fun getResultListBaseModel(response: Response<ResponseBody>): ResultListResponseModel {
        val resultListResponseModel: ResultListResponseModel =
            mapResultListResponseModel(response.body()!!.string())
        updateResponseModel(response.headers().toMultimap(), resultListResponseModel)
        response.body()!!.close()
        return resultListResponseModel
    }

    /**
     * Expects the body to be a bare JSON array of results, so no Error or TotalCount is read. Only
     * the list and the header fields are set.
     */
    fun getNewListResponseModel(response: Response<ResponseBody>): ResultListResponseModel {
        val resultListModelArray: Array<ResultListModel> =
            mapResultListArrayFromResponseJSON(response.body()!!.string())
        val responseBaseModel = ResultListResponseModel()
        responseBaseModel.resultListModels = resultListModelArray
        updateResponseModel(response.headers().toMultimap(), responseBaseModel)
        response.body()!!.close()
        return responseBaseModel
    }

    /**
     * Takes the same steps as getNewListResponseModel: a bare JSON array body plus header fields.
     */
    fun getMapMarkersListResponseModel(response: Response<ResponseBody>): ResultListResponseModel {
        val resultListModelArray: Array<ResultListModel> =
            mapResultListArrayFromResponseJSON(response.body()!!.string())
        val responseBaseModel = ResultListResponseModel()
        responseBaseModel.resultListModels = resultListModelArray
        updateResponseModel(response.headers().toMultimap(), responseBaseModel)
        response.body()!!.close()
        return responseBaseModel
    }

    @VisibleForTesting
    fun mapResultListResponseModel(responseBody: String?): ResultListResponseModel {
        // The string is parsed again for each key, and a body that is not a JSON object throws
        // here.
        val resultListJsonElement =
            JsonParser.parseString(responseBody).asJsonObject["Results"]
        val errorJsonElement =
            JsonParser.parseString(responseBody).asJsonObject["Error"]
        val responseModel = ResultListResponseModel()
        resultListJsonElement?.let { element ->
            val resultsResponseStr = element.toString()
            val resultListModelArray: Array<ResultListModel> =
                mapResultListArrayFromResponseJSON(resultsResponseStr)
            responseModel.resultListModels = resultListModelArray
        }
        errorJsonElement?.let { element ->
            val resultError: ResultListError =
                Gson().fromJson(element.toString(), ResultListError::class.java)
            responseModel.error = resultError
        }
        JsonParser.parseString(responseBody).asJsonObject["TotalCount"]?.let { element ->
            responseModel.totalCount = element.asInt
        }
        responseModel.responseCode = ResponseCode.Type.OK
        return responseModel
    }

    /**
     * Converts each array element separately with a fresh Gson. A non-array string makes
     * asJsonArray throw, and an empty array gives an empty result.
     */
    private fun mapResultListArrayFromResponseJSON(
        jsonString: String
    ): Array<ResultListModel> {
        val parser = JsonParser.parseString(jsonString)
        val array = parser.asJsonArray
        val resultListModels: MutableList<ResultListModel> =
            ArrayList()
        for (element in array) {
            val resultListModel: ResultListModel =
                Gson().fromJson(
                    element, ResultListModel::class.java
                )
            resultListModels.add(resultListModel)
        }
        return resultListModels.toTypedArray()
    }

    /**
     * Only the first value of each header is read, and names match ignoring case. An empty value
     * list throws at index 0, and a non-numeric count or page throws NumberFormatException.
     * hasMoreObjects is only ever set to true here, never reset.
     */
    @VisibleForTesting
    fun updateResponseModel(
        headers: Map<String, List<String>>,
        responseBaseModel: ResultListResponseModel
    ) {
        for ((headerName, headerValueList) in headers) {
            val firstHeaderValue = headerValueList[0]
            if (KEY_X_TOTAL_COUNT.equals(headerName, ignoreCase = true)) {
                // The header count goes to totaalAantalObjecten, kept apart from the body's
                // TotalCount in totalCount.
                responseBaseModel.totaalAantalObjecten = firstHeaderValue.toInt()
            } else if (KEY_X_CURRENT_PAGE.equals(headerName, ignoreCase = true)) {
                responseBaseModel.currentPage = firstHeaderValue.toInt()
            } else if (KEY_X_ALERTS_URL.equals(headerName, ignoreCase = true)) {
                responseBaseModel.alertsUrl = firstHeaderValue
            } else if (responseHeaderContainsNextLink(headerName, firstHeaderValue)) {
                responseBaseModel.hasMoreObjects = true
                // The entry holding rel="next" is used; entries are split only at a comma before
                // "<", as a URL may hold commas. For example, <u>; rel="next" splits into <u> and
                // "next". The first part, with the brackets removed, gives u.
                val pagingLinks = firstHeaderValue.split(Regex(",\\s*(?=<)"))
                    .first { it.contains("rel=\"next") }.split("; rel=".toRegex())
                // Drops trailing empty parts before the first part is taken as the link.
                val pagingLinkArray = pagingLinks.dropLastWhile { it.isEmpty() }.toTypedArray()
                responseBaseModel.nextPageLink =
                    pagingLinkArray[0].replace("<", "").replace(">", "").trim()
            }
        }
    }

    /**
     * True only when the header name is link, in any case, and the whole value matches
     * patternNextLink.
     */
    private fun responseHeaderContainsNextLink(
        headerName: String?,
        headerValue: String?
    ): Boolean {
        if (headerValue == null) return false
        if (KEY_LINK.equals(headerName, ignoreCase = true)) {
            return patternNextLink.matcher(headerValue).matches()
        }
        return false
    }

    private const val KEY_X_TOTAL_COUNT = "X-total-count"

    private const val KEY_X_CURRENT_PAGE = "X-current-page"

    private const val KEY_X_ALERTS_URL = "X-alerts-url"

    private const val KEY_LINK = "link"
}
