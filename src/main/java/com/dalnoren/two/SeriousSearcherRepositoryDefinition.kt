/*
 * Creates SeriousSearcherRepository over the SharedPreferences bound under the
 * seriousness_request_timestamp qualifier.
 */
package com.dalnoren.two

import android.content.SharedPreferences
import com.dalnoren.two.features.serioussearcher.ISeriousSearcherRepository
import com.dalnoren.two.features.serioussearcher.SeriousSearcherRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SeriousSearcherRepositoryDefinition : Function2<Scope, DefinitionParameters, ISeriousSearcherRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ISeriousSearcherRepository {
        // The qualifier is the only thing that picks this store out of the several
        // SharedPreferences bindings; with no binding under this name, Koin throws at resolution.
        val seriousnessRequestTimeStampPreferences = scope.get<SharedPreferences>(qualifier = named("seriousness_request_timestamp"))

        return SeriousSearcherRepository(seriousnessRequestTimeStampPreferences)
    }
}
