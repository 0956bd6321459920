/*
 * An activity that exists to resolve an incoming deep link and then close. The launch intent and
 * any later intent both go through DeepLinkHandler with this activity as the callback. The
 * callbacks record analytics and then start the home screen, a listing-detail route or
 * ObjectDetailActivity. On failure they open the URL externally instead. Each callback other than
 * onDeepLinkConfirmed finishes the activity once it has acted.
 */
package com.dalnoren.two.features.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.Tracker
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.flutter.FlutterRoute
import com.dalnoren.two.flutter.FundaFlutterActivity
import com.dalnoren.two.flutter.listingdetail.IListingDetailRepository
import com.dalnoren.two.flutter.listingdetail.ListingDetailPigeon
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.home.HomeActivity
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import org.koin.android.ext.android.inject

class DeepLinkResolutionActivity : BaseFundaActivity(), DeepLinkHandler.DeepLinkCallback {

    /**
     * The global id is the second-to-last path segment. Example: "x/detail/123/slug" trims to
     * "x/detail/123", giving "123" and the identifier "x/detail/123/slug*123*DEEP_LINK".
     */
    private fun startObjectDetailActivity(deeplinkResolution: DeepLinkActionModel) {
        val trimmedLink = deeplinkResolution.link.substringBeforeLast('/')
        val globalId =  trimmedLink.substringAfterLast('/')

        val identifier = "${deeplinkResolution.link}*$globalId*DEEP_LINK"
        showListingDetailPage(identifier)
    }


    /**
     * The parameters are set on the injected repository before the listing-detail route is loaded.
     */
    private fun showListingDetailPage(listingId: String) {
        val listingDetailRepository: IListingDetailRepository by inject()
        val parameter = ListingDetailPigeon.ListingDetailParameters().also { it.listingId = listingId }
        listingDetailRepository.setListingDetailParameters(parameter)
        FundaFlutterActivity.loadRoute(this, FlutterRoute.LISTING_DETAIL_PAGE)
    }

    /**
     * Opens the detail screen with the URL built in handleLink and flags it as coming from a deep
     * link.
     */
    private fun startObjectDetailActivityFromLink(deeplinkResolution: String) {
        val intent = Intent(this, ObjectDetailActivity::class.java)
        intent.putExtra("detail:_objectUrl", deeplinkResolution)
        intent.putExtra("is_deep_link", true)
        startActivity(intent)
    }

    private fun startHomeActivity(tabId: Int) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra(HomeActivity.EXTRA_TAB_ID, tabId)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the launch intent down the same path as intents delivered later.
        onNewIntent(intent)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        DeepLinkHandler.handleLink(intent, this, this)
    }

    /**
     * Only records which analytics event applies. Navigation follows in a later callback.
     */
    override fun onDeepLinkConfirmed(action: String) {
        when (action) {
            Intent.ACTION_VIEW -> {
                FundaAnalytics.getInstance().track(Tracker.GOOGLE_ANALYTICS.withEventName(getString(R.string.analytics_app_opened_with_deeplink)))
            }
            DeepLinkHandler.actionPushNotifications -> {
                FundaAnalytics.getInstance().track(Tracker.GOOGLE_ANALYTICS.withEventName(getString(R.string.analytics_app_opened_with_deeplink_push)))
            }
            else -> {
                Log.w(DeepLinkResolutionActivity::class.java.simpleName, "onDeepLinkConfirmed called with unknown action:$action")
            }
        }
    }

    /**
     * Opens a non-empty URL in an external viewer. A null URL, which means no action or no link,
     * just closes the activity.
     */
    override fun onDeepLinkFailed(url: String?) {
        if (FundaTextUtils.isNotEmpty(url)) {
            Utils.openInExternalViewer(this, Uri.parse(url), true)
        }
        finish()
    }

    override fun onDeepLinkResolved(actionModel: DeepLinkActionModel) {
        // Only OBJECT_DETAIL navigates. Any other code still finishes the activity without opening
        // anything.
        if (DeepLinkMapper.mapToActionCode(actionModel.action) == DeepLinkMapper.ActionCode.OBJECT_DETAIL) {
            FundaAnalytics.getInstance().track(Tracker.GOOGLE_ANALYTICS.withEventName(getString(R.string.analytics_screen_object_opened_with_deeplink)))
            startObjectDetailActivity(actionModel)
        }
        finish()
    }

    /**
     * tabId is one of the R.id tab actions chosen in handleLink.
     */
    override fun onDeepLinkURIResolved(tabId: Int) {
        startHomeActivity(tabId)
        finish()
    }

    override fun onDeepLinkFromIterableResolved(link:String) {
        startObjectDetailActivityFromLink(link)
        finish()
    }

}
