/*
 * Shows a web-view screen using the activity_mli layout, plus a privacy consent text passed in the
 * launching intent under PRIVACY_POLICY_TEXT. onCreate binds the text view and then hands the
 * extra to the presenter. The presenter calls showPrivacyConsent only when the extra is present,
 * which makes the text view visible.
 */
package com.dalnoren.two.features.mli

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalnoren.two.R
import com.dalnoren.two.view.shared.WebViewActivity

class MLIActivity : WebViewActivity(), MliViewInterface {

    private lateinit var mliPrivacyPolicyTextView: TextView
    private val presenter by lazy { MLIPresenter(this@MLIActivity) }

    override fun getLayoutRes(): Int {
        return R.layout.activity_mli
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mliPrivacyPolicyTextView = findViewById(R.id.mliPrivacyPolicyTextView)
        presenter.onCreate(intent.getStringExtra(PRIVACY_POLICY_TEXT))
    }


    override fun showPrivacyConsent(privacyConsent: String) {
        mliPrivacyPolicyTextView.text = privacyConsent
        mliPrivacyPolicyTextView.visibility = View.VISIBLE
    }

    companion object {
        const val PRIVACY_POLICY_TEXT = "privacy_policy"
    }
}
