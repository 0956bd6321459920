package com.dalnoren.two.mapper.objectdetail

import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwOmgevingViewModel

object OmgevingTypeMapper {
    /**
     * Copies every section field one to one into the view model, with no defaults, conversion or
     * null handling added here.
     */
    fun getNieuwbouwOmgevingViewModel(omgevingSection: SectionBaseModel.OmgevingSection) =
        NieuwbouwOmgevingViewModel(
            omgevingCollapsedButtonText = omgevingSection.CollapseButtonText,
            omgevingCollapsed = omgevingSection.Collapsed,
            omgevingCollapsedHeight = omgevingSection.CollapsedHeight,
            omgevingExpandAnalyticsEvent = omgevingSection.ExpandAnalyticsEvent,
            omgevingText = omgevingSection.Text,
            omgevingTitle = omgevingSection.Title
        )
}
