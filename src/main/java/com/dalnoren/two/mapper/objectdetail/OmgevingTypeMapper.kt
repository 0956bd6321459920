/*
 * Copies each field of an omgeving section one to one into a NieuwbouwOmgevingViewModel, with no
 * conversion, defaults or null handling of its own.
 */
package com.dalnoren.two.mapper.objectdetail

import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwOmgevingViewModel

object OmgevingTypeMapper {
    fun getNieuwbouwOmgevingViewModel(omgevingSection: SectionBaseModel.OmgevingSection) =
        NieuwbouwOmgevingViewModel(
            collapseButtonText = omgevingSection.CollapseButtonText,
            collapsed = omgevingSection.Collapsed,
            collapsedHeight = omgevingSection.CollapsedHeight,
            expandAnalyticsEvent = omgevingSection.ExpandAnalyticsEvent,
            text = omgevingSection.Text,
            title = omgevingSection.Title
        )
}
