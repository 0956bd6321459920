/*
 * Integer request codes that name why a login flow was started, kept in one object so every caller
 * uses the same values.
 */
package com.dalnoren.two.utils.mijnfunda

object LoginFlowRequestCode {
    const val DEFAULT = 0
    const val LOGOUT = 1338
    const val FORCE_LOGOUT = 1400
    const val PERSONAL_NOTES = 1
    const val OBJECT_SCORE = 2
    const val OBJECT_SAVE = 3

    // from filter and home
    const val SAVED_SEARCH_FROM_FILTER_SCREEN = 4
    const val SAVED_SEARCH_FROM_HOME_SCREEN = 5
    const val REQUEST_RELOGIN = 6

    const val LOGIN_SCREEN = 7

    const val CLEAR_BROWSER_CACHE = 8

    const val ACCOUNT_TAB_REQUEST_LOGIN = 9
}
