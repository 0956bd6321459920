/*
 * Shows the privacy policy and returns the user's acceptance to the caller. The view model arrives
 * as JSON in an intent extra and is bound to the layout. Accepting finishes the screen with
 * RESULT_OK and the accept URL. The caller then passes its result to handleResult, which hands
 * that URL to PrivacyPolicyHelper to send the acceptance. Back presses do nothing, so the screen
 * can only close through acceptance.
 */
package com.dalnoren.two.features.privacy

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalnoren.two.R
import com.dalnoren.two.databinding.PrivacyPolicyBinding
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.google.gson.Gson
import io.reactivex.disposables.Disposable

const val EXTRA_PRIVACY_MODEL: String = "extra_privacy_model"
private const val EXTRA_POLICY_ACCEPT_URL = "policy_accept_url"

class PrivacyPolicyActivity : BaseFundaActivity() {

    companion object {
        const val REQUEST_CODE = 101
        @JvmStatic
        fun handleResult(resultCode: Int, data: Intent?): Disposable? {
            // Any other result code, or a result without the URL extra, sends nothing and returns
            // null.
            return if (resultCode == RESULT_OK) {
                val acceptPolicyUrl = data?.getStringExtra(EXTRA_POLICY_ACCEPT_URL)
                PrivacyPolicyHelper.instance.acceptPolicy(acceptPolicyUrl)
            } else null
        }
    }

    override fun getLayoutRes(): Int = R.layout.privacy_policy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<PrivacyPolicyBinding>(this, R.layout.privacy_policy)
        // Uses the same extra key and Gson form that PrivacyPolicyHelper.displayPrivacy writes.
        val viewModel = Gson().fromJson(getIntent().getStringExtra(EXTRA_PRIVACY_MODEL), PrivacyPolicyViewModel::class.java)
        binding.viewModel = viewModel
        binding.listener = object : PrivacyPolicyViewModel.IResolutionListener {
            override fun onAccept(url: String) {
                val intent = Intent()
                intent.putExtra(EXTRA_POLICY_ACCEPT_URL, url)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    // Can be locked on screen until privacy policy answer is provided
    override fun onBackPressed() {
    }
}
