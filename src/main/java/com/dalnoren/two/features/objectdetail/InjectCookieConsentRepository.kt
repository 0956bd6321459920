/*
 * Resolves a CookieConsentRepository from Koin through the given ComponentCallbacks whenever it is
 * invoked, forwarding the optional qualifier and parameters unchanged.
 */
package com.dalnoren.two.features.objectdetail

import android.content.ComponentCallbacks
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectCookieConsentRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<CookieConsentRepository> {
    /**
     * Every call repeats the lookup; whether the same instance comes back depends on how Koin
     * declares the type.
     */
    override fun invoke(): CookieConsentRepository {
        return callbacks.getKoin().get<CookieConsentRepository>(qualifier, parameters)
    }
}
