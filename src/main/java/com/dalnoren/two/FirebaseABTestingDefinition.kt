/*
 * Creates the FundaABTesting implementation behind FirebaseABTestingInterface, backed by a
 * SharedPreferences store chosen by qualifier.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import com.dalnoren.two.abtesting.FirebaseABTestingInterface
import com.dalnoren.two.abtesting.FundaABTesting
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FirebaseABTestingDefinition : Function2<Scope, DefinitionParameters, FirebaseABTestingInterface> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): FirebaseABTestingInterface {
        // Koin throws if no SharedPreferences is bound under this exact qualifier string;
        // PushNotificationPermissionRepositoryDefinition resolves the same one.
        val preferences = scope.get<SharedPreferences>(qualifier = named("_user_pref"))

        return FundaABTesting(preferences)
    }
}
