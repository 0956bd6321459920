/*
 * Logs a throwable's message at error level, tagged with HomeActivity's simple class name.
 */
package com.dalnoren.two.view.home

import android.util.Log

object HomeActivityErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.e(HomeActivity::class.java.simpleName, throwable.message!!)
    }
}
