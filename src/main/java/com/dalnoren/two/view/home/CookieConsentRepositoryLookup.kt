/*
 * Defers lookup of the CookieConsentRepository until invoked, then fetches it from the Koin root
 * scope using the Koin instance reached through the ComponentCallbacks.
 */
package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CookieConsentRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    override fun invoke(): Any {
        // The qualifier and parameters may be null, and the result is typed Any, so callers must
        // cast it.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<CookieConsentRepository>(CookieConsentRepository::class, qualifier, parameters)
    }
}
