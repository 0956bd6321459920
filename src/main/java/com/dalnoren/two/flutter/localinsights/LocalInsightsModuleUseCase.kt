/*
 * Actions that the local insights module can ask the host to carry out.
 */
package com.dalnoren.two.flutter.localinsights

interface LocalInsightsModuleUseCase {
    fun closeLocalInsightsModule()
    fun callPhone(number: String)
    fun openWebLink(url: String)
}
