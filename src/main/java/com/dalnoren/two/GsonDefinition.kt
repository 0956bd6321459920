/*
 * Hands Koin a default-configured Gson, constructing a new instance on every call to invoke and
 * ignoring both scope and parameters.
 */
package com.dalnoren.two

import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GsonDefinition : Function2<Scope, DefinitionParameters, Gson> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson = Gson()
}
