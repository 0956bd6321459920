package com.dalnoren.two.view.home

import android.content.ComponentCallbacks
import com.dalnoren.two.features.lorrovia.ILorroviaCustomEventLogger
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LorroviaCustomEventLoggerLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : (() -> Any) {
    /**
     * Looks up ILorroviaCustomEventLogger in the root scope on each call. Callers receive Any and
     * must cast.
     */
    override fun invoke(): Any {
        return callbacks.getKoin()._scopeRegistry.rootScope.get<ILorroviaCustomEventLogger>(
            ILorroviaCustomEventLogger::class,
            qualifier,
            parameters
        )
    }
}
