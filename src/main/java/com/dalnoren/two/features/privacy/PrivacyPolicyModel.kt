/*
 * Gson fills this from the JSON keys named in the annotations: summary lines, policy HTML, its
 * base URL and the accept URL. The class extends HttpErrorResponseModel.
 */
package com.dalnoren.two.features.privacy

import com.dalnoren.two.model.base.HttpErrorResponseModel
import com.dalnoren.two.model.`object`.RichTextLine
import com.google.gson.annotations.SerializedName

data class PrivacyPolicyModel(
    @SerializedName("SummaryText") var summaryList: List<RichTextLine>,
    @SerializedName("PolicyHtmlText") var privacyHtmlText: String,
    @SerializedName("AcceptPolicyUrl") var acceptUrl: String,
    @SerializedName("PolicyHtmlBaseUrl") var baseUrl: String
) : HttpErrorResponseModel()
