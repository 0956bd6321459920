/*
 * LegalPresenter fetches legal links from the API on the io scheduler and delivers them to the
 * screen on the main scheduler. When the connection comes back, it fetches again until content has
 * been shown once. It also sends screen views to two analytics trackers. The LegalInterface passed
 * in must also be the hosting base activity, which receives the request's disposable and shows or
 * hides the offline error.
 */
package com.dalnoren.two.features.termsandconditions

import com.dalnoren.two.accounttab.AccountFragmentMapper
import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.utils.Connectivity
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject

class LegalPresenter(private val legalInterface: LegalInterface, private val analyticsTracker: FundaAnalyticsTracker) : Connectivity.ConnectionListener, KoinComponent {

	private val apiService: FundaService by inject()
	private val appRxSchedulers: AppRxSchedulers by inject()
	/**
	 * This cast throws ClassCastException at construction if the implementer is not that activity
	 * type.
	 */
	private val baseFundaActivity: BaseFundaActivity = legalInterface as BaseFundaActivity
	private val segmentAnalyticsPresenter by lazy {
		SegmentAnalyticsPresenter()
	}

	/**
	 * Stays false after a failed fetch, so the next connected() call fetches again.
	 */
	private var contentShown = false

	override fun connected() {
		baseFundaActivity.dismissNoInternetConnectionError()
		if (!contentShown) {
			fetchLegalOptions()
		}
	}

	override fun disconnected() {
		baseFundaActivity.showNoInternetConnectionError()
	}

	fun fetchLegalOptions() {
		legalInterface.showLoadingState()
		baseFundaActivity.addDisposable(apiService.getLegalModel()
				.subscribeOn(appRxSchedulers.io)
				.observeOn(appRxSchedulers.main)
				.subscribeBy(
						onSuccess = {
							with(legalInterface) {
                                removeLoadingState()
                                logAnalyticsScreenView()
                                populateLegalOptions(AccountFragmentMapper.getLegalLinks(it))
                            }
							contentShown = true
						},
						onError = {
							legalInterface.removeLoadingState()
						}
				))
	}

	/**
	 * Tracks the legal screen each time it runs, while the other screen-view log fires only after
	 * a successful fetch.
	 */
	fun onStart() {
		segmentAnalyticsPresenter.trackScreen(SegmentScreenName.LEGAL_SCREEN)
	}

	fun trackCookiePolicyScreen() {
		analyticsTracker.screenName("cookieconsent").track()
		segmentAnalyticsPresenter.trackScreen(SegmentScreenName.COOKIE_POLICY_SCREEN)
	}
}
