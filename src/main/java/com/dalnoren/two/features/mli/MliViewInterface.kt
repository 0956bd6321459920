/*
 * Lets the presenter show consent text without depending on the activity class.
 */
package com.dalnoren.two.features.mli

interface MliViewInterface {
    fun showPrivacyConsent(privacyConsent:String)
}
