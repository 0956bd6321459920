/*
 * Builds and immediately shows a logged-out alert that cannot be cancelled. Its positive button
 * starts the login flow with the default request code, and its negative button only dismisses it.
 */
package com.dalnoren.two.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dalnoren.two.R
import com.dalnoren.two.auth.AuthActivity
import com.dalnoren.two.utils.mijnfunda.LoginFlowRequestCode
import org.koin.core.KoinComponent

object Dialog : KoinComponent {
    /**
     * The expression ends in show(), so this returns Unit and callers get no handle on the dialog.
     */
    fun createLoggedOutDialog(context: Context) = AlertDialog.Builder(context, R.style.FundaAlertDialog)
        .setCancelable(false)
        .setTitle(R.string.dialog_logout_title)
        .setMessage(R.string.dialog_logout_message)
        .setPositiveButton(R.string.dialog_logout_positive_button) { di, _ ->
            AuthActivity.initLoginFlow(context, LoginFlowRequestCode.DEFAULT)
            // Dismissal happens after the login flow has been started.
            di.dismiss()
        }
        .setNegativeButton(R.string.dialog_logout_negative_button) { di, _ ->
            di.dismiss()
        }.create()
        .show()
}
