/*
 * Gson model of form tracking data: an event name plus mortgage partner, mortgage campaign and
 * contact form strings.
 */
package com.dalnoren.two.model.form

import com.google.gson.annotations.SerializedName

class FormGTMData {
    @SerializedName("event")
    var event: String

    @SerializedName("MortgagePartner")
    var mortgagePartner: String

    @SerializedName("MortgageCampaign")
    var mortgageCampaign: String

    @SerializedName("ContactForm")
    var contactForm: String

    /**
     * Each field starts as an empty string, so it holds a string even when its key is absent.
     */
    init {
        event = ""
        mortgagePartner = ""
        mortgageCampaign = ""
        contactForm = ""
    }
}
