/*
 * Handles the save-search tap from the result list. First it activates the fetched remote config
 * values and refreshes A/B constants, then it shows the save dialog to logged-in users or starts
 * the login flow for others.
 */
package com.dalnoren.two.features.resultlist

import com.dalnoren.two.abtesting.FirebaseABTestingInterface
import com.dalnoren.two.features.homescreen.HomeScreenViewInterface
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ResultListSavedSearchActionPresenter(
  private val homeScreenViewInterface: HomeScreenViewInterface,
  private val profileManager: ProfileManager,
  private val abTesting: FirebaseABTestingInterface?
) {

  fun onSaveSearchClickedFromResultList() {
    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    // The login check runs in the completion listener, so it always comes after activation ends,
    // whether activation succeeded or failed.
    firebaseRemoteConfig.activate().addOnCompleteListener {
      abTesting?.updateRemoteConstants()
      if (profileManager.isLoggedIn()) {
        homeScreenViewInterface.showSavedSearchDialog()
      } else {
        // Request code for the save-search login flow
        homeScreenViewInterface.initLoginFlow(LoginFlowRequestCode.SAVED_SEARCH_FROM_HOME_SCREEN)
      }
    }
  }
}
