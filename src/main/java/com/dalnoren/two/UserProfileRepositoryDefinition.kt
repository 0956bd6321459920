/*
 * Koin definition that builds the user-profile repository from the scope's Gson and AppExecutors
 * and the SharedPreferences registered as "_user_pref".
 */
package com.dalnoren.two

import android.content.SharedPreferences
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.mijnfunda.UserProfileRepository
import com.dalnoren.two.model.AppExecutors
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class UserProfileRepositoryDefinition : Lambda<IUserProfileRepository>(2),
        (Scope, DefinitionParameters) -> IUserProfileRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): IUserProfileRepository {
        // Lookups run in this order, so a missing Gson or AppExecutors fails before the named
        // preferences are resolved.
        val gson = scope.get<Gson>()
        val appExecutors = scope.get<AppExecutors>()
        // The qualifier selects one of several SharedPreferences definitions. An unregistered name
        // makes resolution of this repository fail.
        val userInfoSecureSharedPreferences = scope.get<SharedPreferences>(named("_user_pref"))
        // Arguments follow the constructor's order of Gson, executors, then preferences, and each
        // invoke returns a new repository.
        return UserProfileRepository(gson, appExecutors, userInfoSecureSharedPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = UserProfileRepositoryDefinition()
    }
}
