/*
 * Sends statistics to the server through FundaService and records screen and event tracking
 * through FundaAnalytics for form screens. The public log overloads turn their arguments into a
 * Statistic with StatisticsMapper and pass it to the private log. That method runs the post on the
 * io scheduler and registers the subscription with the shared disposable manager. The form methods
 * switch on FormType: some types post a statistic as well as tracking, others only track, and
 * unlisted or null types do nothing.
 */
package com.dalnoren.two.task.logging

import android.util.Log
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.Tracker
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.mapper.analytics.StatisticsMapper
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.contact.GenericFormObject
import com.dalnoren.two.model.form.FormType
import com.dalnoren.two.model.statistics.Statistic
import com.dalnoren.two.model.statistics.StatisticType
import io.reactivex.rxkotlin.subscribeBy

class StatisticsLogger(
    private val disposableManager: IDisposableManager,
    private val appRxSchedulers: AppRxSchedulers,
    private val fundaService: FundaService,
) : IStatisticsLogger {

    /**
     * The subscription is handed to disposableManager, so whoever owns that manager can dispose of
     * pending posts. Failures are only written to the Android log under the tag "statistics" and
     * never reach the caller.
     */
    private fun log(statistic: Statistic) {
        disposableManager.addDisposable(fundaService
            .postStatistieken(statistic)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribeBy(
                onError = { _ -> Log.e("statistics", "statistics logging failed") }
            ))
    }

    override fun log(model: ResultListResponseModel?, itemType: Int, type: StatisticType?) {
        // All mapping of the list, item type and statistic type is done by StatisticsMapper, and
        // null arguments are passed to it unchanged.
        val statistic = StatisticsMapper.mapResultListStatistic(model, itemType, type)
        log(statistic)
    }

    override fun log(
        globalId: Long?,
        type: StatisticType?
    ) {
        val statistic = StatisticsMapper.mapStatistic(globalId, type)
        log(statistic)
    }

    override fun logForm(
        globalId: Long?,
        formType: FormType?
    ) {
        // Only the viewing and reaction forms also post a server statistic. The other listed forms
        // just record a screen name, and any other type, including null, is ignored.
        when (formType) {
            FormType.BEZICHTIGING -> {
                this.log(globalId, StatisticType.BEKEKEN_ANDROID_BEZICHTIGING)
                FundaAnalytics.getInstance().screenName("bezichtiging").track()
            }
            FormType.REAGEER -> {
                this.log(globalId, StatisticType.BEKEKEN_ANDROID_REACTIE)
                FundaAnalytics.getInstance().screenName("reageer").track()
            }
            FormType.BROCHURE -> {
                FundaAnalytics.getInstance().screenName("brochure-aanvragen").track()
            }
            FormType.LOGIN -> {
                FundaAnalytics.getInstance().screenName("inloggen").track()
            }
            FormType.RESET_PASSWORD -> {
                FundaAnalytics.getInstance().screenName("wachtwoord-vergeten").track()
            }
            FormType.CREATE_ACCOUNT -> {
                FundaAnalytics.getInstance().screenName("aanmelden").track()
            }
            FormType.EMAIL_SETTINGS -> {
                FundaAnalytics.getInstance().screenName("instellingen").track()
            }
            else -> {}
        }
    }

    override fun logSendFormFailure(genericFormObject: GenericFormObject, gtmPayload: Map<String, Any?>) {
        // Failures are only tracked as analytics events that carry the given payload, and no
        // server statistic is posted. CREATE_ACCOUNT, EMAIL_SETTINGS and any other type send
        // nothing.
        when (genericFormObject.formType) {
            FormType.BEZICHTIGING -> {
                FundaAnalytics.getInstance().eventName("bezichtiging-mislukt").params(gtmPayload).track()
            }
            FormType.REAGEER -> {
                FundaAnalytics.getInstance().eventName("reageer-mislukt").params(gtmPayload).track()
            }
            FormType.BROCHURE -> {
                FundaAnalytics.getInstance().eventName("brochure-aanvraag-mislukt").params(gtmPayload).track()
            }
            FormType.LOGIN -> {
                FundaAnalytics.getInstance().eventName("login-mislukt").params(gtmPayload).track()
            }
            FormType.RESET_PASSWORD -> {
                FundaAnalytics.getInstance().eventName("reset-password-mislukt").params(gtmPayload).track()
            }
            else -> {}
        }
    }

    override fun logSendFormSuccess(gtmPayload: Map<String, Any?>, globalId: Long?, formType: FormType?) {
        // The three contact forms post a contact statistic and send their event to the
        // GOOGLE_ANALYTICS tracker specifically. Login and password reset send a plain named event
        // through the default track() and post no statistic.
        when (formType) {
            FormType.BEZICHTIGING -> {
                this.log(globalId, StatisticType.CONTACT_BEZICHTIGING_AANVRAAG)
                FundaAnalytics.getInstance().params(gtmPayload).track(Tracker.GOOGLE_ANALYTICS.withEventName("bezichtiging-verstuurd"))
            }
            FormType.REAGEER -> {
                this.log(globalId, StatisticType.CONTACT_EMAIL_REACTIE)
                FundaAnalytics.getInstance().params(gtmPayload).track(Tracker.GOOGLE_ANALYTICS.withEventName("reageer-verstuurd"))
            }
            FormType.BROCHURE -> {
                this.log(globalId, StatisticType.CONTACT_PDF_AANVRAAG)
                FundaAnalytics.getInstance().params(gtmPayload).track(Tracker.GOOGLE_ANALYTICS.withEventName("brochure-aanvraag-verstuurd"))
            }
            FormType.LOGIN -> {
                FundaAnalytics.getInstance().eventName("login-success").params(gtmPayload).track()
            }
            FormType.RESET_PASSWORD -> {
                FundaAnalytics.getInstance().eventName("reset-password-success").params(gtmPayload).track()
            }
            else -> {}
        }
    }
}
