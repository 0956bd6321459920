/*
 * Koin definition that supplies the ProfileManager as a FundaProfileManager built with no
 * arguments, ignoring both scope and parameters.
 */
package com.dalnoren.two

import com.dalnoren.two.utils.mijnfunda.FundaProfileManager
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FundaProfileManagerDefinition : Function2<Scope, DefinitionParameters, ProfileManager> {
    /**
     * Each call makes a new instance; how often it runs depends on how the definition is
     * registered.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): ProfileManager =
        FundaProfileManager()
}
