/*
 * Screen callbacks the legal presenter drives: loading indicator, screen-view logging and legal
 * link display.
 */
package com.dalnoren.two.features.termsandconditions

import com.dalnoren.two.viewmodel.ServiceSectionViewModel

interface LegalInterface {

	fun logAnalyticsScreenView()
	fun populateLegalOptions(infoSectionViewModel: ServiceSectionViewModel)

	fun removeLoadingState()
	fun showLoadingState()
}
