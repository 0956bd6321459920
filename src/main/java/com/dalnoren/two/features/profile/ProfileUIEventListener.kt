/*
 * Callbacks for the profile screen's buttons: login, reload, saved versus new listings, and the
 * save search redirect.
 */
package com.dalnoren.two.features.profile

interface ProfileUIEventListener {
     fun onLoginButtonClicked()
     fun onReloadButtonClicked()
     fun onSavedListingButtonClicked()
     fun onNewListingButtonClicked()
     fun saveSearchRedirectButtonClicked()
}
