/*
 * Sends an incoming Intent to one of the DeepLinkCallback outcomes. handleLink resolves URIs on
 * the app's own scheme and host locally, turning known paths into tab ids or a saved-search
 * listing URL. Any other intent goes to processDeeplink, which takes the URL from the view data or
 * from a push extra and posts it to FundaService for resolution. The network call runs on the io
 * scheduler and the result arrives on the main scheduler. The subscription is handed to the
 * calling activity.
 */
package com.dalnoren.two.features.deeplink

import android.content.Intent
import android.util.Log
import com.dalnoren.two.R
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import org.koin.core.KoinComponent
import org.koin.core.inject

object DeepLinkHandler : KoinComponent {

    /**
     * Custom action used by push intents, whose URL is read from the keyUrl extra.
     */
    const val actionPushNotifications = "com.dalnoren.two.PUSH_NOTIFICATION"
    const val keyUrl = "url"
    /**
     * Server action value meaning the link cannot be opened in the app.
     */
    private const val actionNotSupported = 0
    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()

    /**
     * Returns the data string for ACTION_VIEW and the keyUrl extra for a push intent. It returns
     * null for any other action, or for a push intent without extras.
     */
    private fun getUrl(intent: Intent, action: String?): String? {
        var url: String? = null
        if (Intent.ACTION_VIEW == action) {
            url = intent.dataString
        } else if (actionPushNotifications == action) {
            val bundle = intent.extras
            bundle?.let { url = bundle.getString(keyUrl) }
        }
        return url
    }

    /**
     * A link that contains a fragment marker is rejected before any network call and handed back
     * as failed.
     */
    private fun isValidLink(data: String): Boolean {
        return !data.contains("#")
    }


    private fun processDeeplink(intent: Intent?, activity: BaseFundaActivity, deepLinkCallback: DeepLinkCallback) {
        if (intent == null) {
            return
        }
        val action = intent.action
        val url = getUrl(intent, action)

        // A missing action or URL fails with null, so the callback has nothing to open externally.
        if (action == null || url == null) {
            deepLinkCallback.onDeepLinkFailed(null)
            return
        }

        // This is reported before validation, so a link that fails just below still counts as
        // confirmed.
        deepLinkCallback.onDeepLinkConfirmed(action)

        if (!isValidLink(url)) {
            deepLinkCallback.onDeepLinkFailed(url)
            return
        }

        // On success, action 0 or an empty link is treated as a failure with the original URL, and
        // a network error is handled the same way. Only a supported action with a non-empty link
        // is resolved.
        val disposable = fundaService.postDeeplinkModel(DeepLink(url))
                .subscribeOn(appRxSchedulers.io)
                .observeOn(appRxSchedulers.main)
                .subscribeBy(
                        onSuccess = { deeplinkModel ->
                            if (deeplinkModel.action == actionNotSupported || FundaTextUtils.isEmpty(deeplinkModel.link)) {
                                Log.w(DeepLinkHandler::class.java.simpleName, "not Supported")
                                deepLinkCallback.onDeepLinkFailed(url)
                            } else {
                                deepLinkCallback.onDeepLinkResolved(deeplinkModel)
                            }
                        },
                        onError = { deepLinkCallback.onDeepLinkFailed(url) }
                )

        // The subscription is stored on the activity so that it can be disposed along with it.
        activity.addDisposable(disposable)
    }


    fun handleLink(intent: Intent?, activity: BaseFundaActivity, deepLinkCallback: DeepLinkCallback) {
        if (intent == null) {
            return
        }
        // Scheme and host are compared without regard to case. With no data both are null, the
        // checks are false, and the intent takes the server path.
        if (intent.data?.scheme.equals("funda", true) && intent.data?.host.equals("app", true)) {
            val path = intent.data?.path
            if (path != null) {
                // The path is lowercased only for matching, so "/Account" still selects the
                // account tab.
                when (path.toLowerCase(Locale.ROOT)) {
                    "/zoeken" -> deepLinkCallback.onDeepLinkURIResolved(R.id.action_search)
                    "/bewaard" -> deepLinkCallback.onDeepLinkURIResolved(R.id.action_bewaard)
                    "/account" -> deepLinkCallback.onDeepLinkURIResolved(R.id.action_account)
                    "/mijn-huis" -> deepLinkCallback.onDeepLinkURIResolved(R.id.action_mijn_huis)
                    else -> {
                        if (path.contains("savedsearch", true)) {
                            // saved search links end with the listing's global id
                            try {
                                // Example: "/savedsearch/12345" splits to the last segment
                                // "12345", which becomes a detail URL under the current
                                // environment's web prefix. A trailing slash or a non-numeric tail
                                // throws and is only logged, so no callback fires.
                                val splittedPath = path.split("/")
                                val globalId = splittedPath.last()
                                val globalIdInt = Integer.parseInt(globalId)
                                deepLinkCallback.onDeepLinkFromIterableResolved("${Environment.curEnvironment.webAPIUrlPrefix}Aanbod/Detail/Koop/${globalIdInt}/GekliktAppResultaatlijst")
                            } catch (e: NumberFormatException) {
                                Log.d("", "globalId not valid int")
                            }
                        } else {
                            // Unmatched paths are only logged, and no callback fires.
                            Log.e("DEEP_LINK", "PATH UNKNOWN $path, or possibly new saved search")
                        }
                    }
                }
            }
        } else {
            processDeeplink(intent, activity, deepLinkCallback)
        }
    }


    /**
     * Outcomes reported back to the caller. On the server path, confirmed is followed by failed or
     * resolved, while local URIs go straight to the URI or saved-search callbacks.
     */
    interface DeepLinkCallback {
        fun onDeepLinkConfirmed(action: String)
        fun onDeepLinkFailed(url: String?)
        fun onDeepLinkResolved(actionModel: DeepLinkActionModel)
        fun onDeepLinkURIResolved(tabId: Int)
        fun onDeepLinkFromIterableResolved(link:String)
    }
}
