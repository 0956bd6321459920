/*
 * Forwards consent text to the view only when it is non-null; null shows nothing.
 */
package com.dalnoren.two.features.mli

class MLIPresenter(private val viewInterface: MliViewInterface) {

    fun onCreate(privacyConsent: String?) {
        privacyConsent?.let{viewInterface.showPrivacyConsent(privacyConsent)}
    }
}
