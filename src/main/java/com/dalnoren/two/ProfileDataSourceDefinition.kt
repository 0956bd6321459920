/*
 * Koin definition that supplies IProfileDataSource by constructing ProfileDataSource with no
 * arguments.
 */
package com.dalnoren.two

import com.dalnoren.two.features.profile.IProfileDataSource
import com.dalnoren.two.features.profile.ProfileDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ProfileDataSourceDefinition : Lambda<IProfileDataSource>(2),
        (Scope, DefinitionParameters) -> IProfileDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): IProfileDataSource {
        // Nothing is read from the scope or parameters, so this definition does not rely on any
        // other type being registered first.
        return ProfileDataSource()
    }

    companion object {
        @JvmField
        val INSTANCE = ProfileDataSourceDefinition()
    }
}
