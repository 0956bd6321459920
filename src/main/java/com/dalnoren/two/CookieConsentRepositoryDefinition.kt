/*
 * Assembles the disk-backed cookie consent repository from SharedPreferences fetched under the
 * "consent" qualifier and resources obtained through ProjectDependencies.provideResources.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentDiskRepository
import com.dalnoren.two.features.cookiepolicy.repository.CookieConsentRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CookieConsentRepositoryDefinition(private val dependencies: ProjectDependencies) : Function2<Scope, DefinitionParameters, CookieConsentRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CookieConsentRepository {
        // The explicit type argument is required because the val declares no type, so Kotlin
        // cannot infer which type Koin should resolve.
        val sharedPreferences = scope.get<SharedPreferences>(qualifier = named("consent"))
        val resources = dependencies.provideResources(scope.get())
        return CookieConsentDiskRepository(sharedPreferences, resources)
    }
}
