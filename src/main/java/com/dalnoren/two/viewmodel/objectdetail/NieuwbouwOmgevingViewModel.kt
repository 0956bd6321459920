/*
 * Mutable state for a collapsible titled text block, including its collapsed height and expand
 * analytics event.
 */
package com.dalnoren.two.viewmodel.objectdetail

data class NieuwbouwOmgevingViewModel(
        var collapseButtonText: String?,
        var collapsed: Boolean,
        var collapsedHeight: Int,
        var expandAnalyticsEvent: String?,
        var text: String?,
        var title: String?
)
