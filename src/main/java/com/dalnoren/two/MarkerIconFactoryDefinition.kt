/*
 * Binds MarkerIconFactory to a new BitmapMarkerIconFactory built with no arguments; it takes
 * nothing from the scope, so it resolves without any other binding.
 */
package com.dalnoren.two

import com.dalnoren.two.features.detailmap.presenters.BitmapMarkerIconFactory
import com.dalnoren.two.features.detailmap.presenters.MarkerIconFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MarkerIconFactoryDefinition : Function2<Scope, DefinitionParameters, MarkerIconFactory> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): MarkerIconFactory {
        return BitmapMarkerIconFactory()
    }
}
