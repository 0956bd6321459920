/*
 * Pairs a RichTextLine with an analytics event action string, each read from JSON under its
 * SerializedName key.
 */
package com.dalnoren.two.model.detailContactOption

import com.dalnoren.two.model.`object`.RichTextLine
import com.google.gson.annotations.SerializedName

data class ContactOption (
        @SerializedName("RichTextLine")
        var richTextLine: RichTextLine,
        @SerializedName("GoogleAnalyticsEventAction")
        var googleAnalyticsEventAction: String
)
