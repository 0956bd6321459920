/*
 * Plain mutable consent flags, serialised with Gson and stored as one JSON record.
 */
package com.dalnoren.two.features.cookiepolicy.models

class CookieConsent {
    var adsEnabled = true
    var personalisationEnabled = true
    @Suppress("PropertyName")
    var purpose1Enabled = true
    @Suppress("PropertyName")
    var purpose2Enabled = true
    @Suppress("PropertyName")
    var purpose3Enabled = true
}
