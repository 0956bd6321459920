/*
 * Two overloads; the Boolean one takes the login state from the caller.
 */
package com.dalnoren.two.features.lorrovia

interface ILorroviaCustomEventLogger {
        fun logCustomEvents()
        fun logCustomEvents(loggedIn: Boolean)
}
