/*
 * Koin definition for IOfficePagesRepository, whose storage is the SharedPreferences registered
 * under the office_pages_parameters qualifier.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import com.dalnoren.two.flutter.officepages.IOfficePagesRepository
import com.dalnoren.two.flutter.officepages.OfficePagesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OfficePagesRepositoryDefinition : Function2<Scope, DefinitionParameters, IOfficePagesRepository> {
    /**
     * Only the qualifier tells this store apart from the other SharedPreferences definitions, so
     * renaming it on one side alone breaks the lookup.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): IOfficePagesRepository =
        OfficePagesRepository(scope.get<SharedPreferences>(named("office_pages_parameters")))
}
