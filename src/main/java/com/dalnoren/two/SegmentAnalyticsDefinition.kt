/*
 * Koin definition that returns whatever ProjectDependencies.initSegment gives, reading nothing
 * from the scope or parameters.
 */
package com.dalnoren.two

import com.dalnoren.two.analytics.segment.ISegmentAnalytics
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has no shared INSTANCE because each one is tied to the ProjectDependencies it was constructed
 * with.
 */
internal class SegmentAnalyticsDefinition(val dependencies: ProjectDependencies) : Lambda<ISegmentAnalytics>(2),
        (Scope, DefinitionParameters) -> ISegmentAnalytics {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ISegmentAnalytics {
        // Forwards to initSegment, so creation and configuration stay inside ProjectDependencies.
        return dependencies.initSegment()
    }
}
