/*
 * Holds mutable state for a privacy policy screen, plus a listener that reports acceptance
 * together with the accept URL.
 */
package com.dalnoren.two.features.privacy

import androidx.annotation.StringRes
import com.dalnoren.two.R
import com.dalnoren.two.model.`object`.RichTextLine
import com.dalnoren.two.utils.FundaTextUtils

class PrivacyPolicyViewModel {
  var title: RichTextLine? = null
  var description: RichTextLine? = null
  var policyHtmlText: String? = null
  var acceptPolicyUrl: String? = null
  var baseUrl: String? = null
  @StringRes var acceptLabel: Int = R.string.privacy_policy_accept

  /**
   * Returns true when FundaTextUtils reports either the HTML or the accept URL as empty; the
   * title, description and base URL are not checked.
   */
  fun isEmpty(): Boolean {
    return FundaTextUtils.isEmpty(policyHtmlText) || FundaTextUtils.isEmpty(acceptPolicyUrl)
  }

  interface IResolutionListener {
    /**
     * Invoked when the privacy policy is accepted.
     *
     * @param url The accept url.
     */
    fun onAccept(url: String)
  }
}
