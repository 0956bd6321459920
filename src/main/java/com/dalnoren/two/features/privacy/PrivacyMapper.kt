/*
 * Parses a JSON policy response into a PrivacyPolicyModel with Gson, then flattens that model into
 * the PrivacyPolicyViewModel that the policy screen binds to.
 */
package com.dalnoren.two.features.privacy

import com.google.gson.GsonBuilder

object PrivacyMapper {

    fun fromJson(json: String?): PrivacyPolicyModel? {
        return GsonBuilder()
                .create()
                .fromJson(json, PrivacyPolicyModel::class.java)
    }

    fun map(policyModel: PrivacyPolicyModel?): PrivacyPolicyViewModel {
        val viewModel = PrivacyPolicyViewModel()
        // A null model gives an empty view model, never null.
        policyModel ?: return viewModel

        // Entry 0 is the title and entry 1 the description; a list shorter than two throws.
        viewModel.title = policyModel.summaryList[0]
        viewModel.description = policyModel.summaryList[1]
        viewModel.policyHtmlText = policyModel.privacyHtmlText
        viewModel.acceptPolicyUrl = policyModel.acceptUrl
        viewModel.baseUrl = policyModel.baseUrl
        return viewModel
    }
}
