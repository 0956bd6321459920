/*
 * Decides when to fetch and show the privacy policy and sends the user's acceptance. One shared
 * instance tracks the activity bound through bind and unBind. When a policy change is reported, it
 * fetches and maps the policy, then opens PrivacyPolicyActivity for a result, unless a fetch is
 * already running or the policy was shown within the last 30 minutes. A failed acceptance shows an
 * error bar on the bound activity, or the error waits until a non-policy activity binds.
 */
package com.dalnoren.two.features.privacy

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.dalnoren.two.R
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.api.breadcrumb.dropBreadcrumb
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject

class PrivacyPolicyHelper : PrivacyPolicyChangedListener, KoinComponent {

    companion object {
        private val TAG = PrivacyPolicyHelper::class.java.simpleName
        private const val MS_IN_MINUTE = 1000 * 60
        private const val PRIVACY_POLICY_INTERVAL_MIN = 30
        private var sharedInstance = PrivacyPolicyHelper()

        val instance: PrivacyPolicyHelper
            get() = sharedInstance

        // Used for testing new instance
        @VisibleForTesting
        internal fun overrideInstance(helper: PrivacyPolicyHelper) {
            sharedInstance = helper
        }
    }

    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()

    private var bindedActivity: BaseFundaActivity? = null
    /**
     * Set before a fetch and cleared in doFinally, so overlapping change events start at most one
     * fetch.
     */
    private var isPrivacyInProgress: Boolean = false

    @VisibleForTesting
    internal var lastSeenTimestamp = 0L

    @VisibleForTesting
    internal var errorIsDelayed: Boolean = false

    fun resetLastSeenTimestamp() {
        lastSeenTimestamp = 0
    }

    private fun displayPrivacy(fundaActivity: BaseFundaActivity, viewModel: PrivacyPolicyViewModel) {
        val intent = Intent(fundaActivity, PrivacyPolicyActivity::class.java)
        intent.putExtra(EXTRA_PRIVACY_MODEL, Gson().toJson(viewModel))
        fundaActivity.startActivityForResult(intent, PrivacyPolicyActivity.REQUEST_CODE)
    }

    fun bind(activity: BaseFundaActivity) {
        bindedActivity = activity
        if (errorIsDelayed) {
            notifyAboutError()
        }
    }

    fun unBind() {
        bindedActivity = null
    }

    // The error is shown later if no suitable activity is bound right now
    private fun notifyAboutError() {
        // The policy screen never shows the error itself, so the error stays pending until some
        // other activity binds.
        errorIsDelayed = (bindedActivity == null || bindedActivity is PrivacyPolicyActivity)
        bindedActivity?.let {
            if (!errorIsDelayed) {
                AlertBar.showError(it, it.getString(R.string.privacy_accept_error))
            }
        }
    }

    override fun onPrivacyPolicyChange(privacyDetailsUrl: String) {
        bindedActivity?.let {
            // The policy is already on screen, so nothing new is fetched.
            if (it is PrivacyPolicyActivity) return
            showPrivacy(privacyDetailsUrl, it)
        }
    }

    fun acceptPolicy(url: String?): Disposable? =
            if (url != null) {
                acceptPrivacyPolicy(url)
            } else null

    @SuppressLint("CheckResult")
    @VisibleForTesting
    internal fun acceptPrivacyPolicy(url: String) =
            fundaService.putDefault(url)
                    .subscribeOn(appRxSchedulers.io)
                    .observeOn(appRxSchedulers.main)
                    .dropBreadcrumb()
                    .subscribeBy(onError = {
                        notifyAboutError()
                    })

    @VisibleForTesting
    internal fun showPrivacy(url: String, fundaActivity: BaseFundaActivity) {
        if (isPrivacyInProgress) return
        // Integer division counts whole minutes: 30 min 59 s ago gives 30, which is within the
        // limit, so the call returns; 31 minutes gives 31 and the fetch goes ahead.
        if (lastSeenTimestamp != 0L &&
                (System.currentTimeMillis() - lastSeenTimestamp) / MS_IN_MINUTE <= PRIVACY_POLICY_INTERVAL_MIN) {
            return
        }
        isPrivacyInProgress = true
        fundaActivity.addDisposable(fundaService.getPrivacyPolicyModel(url)
                .map { PrivacyMapper.map(it) }
                .subscribeOn(appRxSchedulers.io)
                .observeOn(appRxSchedulers.main)
                .filter { activeActivity -> fundaActivity.lifecycleTracker.isActive() && !activeActivity.isEmpty() }
                .doFinally {
                    isPrivacyInProgress = false
                }
                .dropBreadcrumb()
                .subscribe({
                    // The timestamp is set only when the screen really opens, so a filtered or
                    // failed fetch does not start the throttle.
                    lastSeenTimestamp = System.currentTimeMillis()
                    displayPrivacy(fundaActivity, it)
                }) { Log.e(TAG, "error: ", it) })
    }
}
