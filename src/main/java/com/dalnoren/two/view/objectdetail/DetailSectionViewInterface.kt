/*
 * Names what an object detail view must offer: mostly one populate call per detail section, each
 * handed the model built for that section. It also declares a few button-driven actions (contact
 * form, calling, event tracking) and a toolbar call. No order between calls is fixed here. Only
 * trackEventForButtonType supplies a default argument.
 */
package com.dalnoren.two.view.objectdetail

import com.dalnoren.two.features.detailcontact.ObjectDetailContactLinkSection
import com.dalnoren.two.features.kenmerken.viewmodel.KenmerkenViewModel
import com.dalnoren.two.features.objectinsights.LocalInsightsPreviewSectionModel
import com.dalnoren.two.features.objectinsights.ObjectInsightsSectionModel
import com.dalnoren.two.features.objectscore.ObjectScoreViewModel
import com.dalnoren.two.features.personalnotes.PersonalNoteSectionModel
import com.dalnoren.two.features.stickycontact.StickyContactViewModel
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerModel
import com.dalnoren.two.features.virtualviewing.VirtualViewingModel
import com.dalnoren.two.model.ContactButton
import com.dalnoren.two.model.objectdetail.enums.DetailSectionEnum
import com.dalnoren.two.viewmodel.ButtonViewModel
import com.dalnoren.two.viewmodel.OmschrijvingViewModel
import com.dalnoren.two.viewmodel.ToggleSaveButtonViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailAnkeilerViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailBasisInformatieViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailDeepLinkViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailMakelaarContactViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailMapViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailNieuwBouwViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailOpenHuisViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailPromoLabelViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailVeilingViewModel
import com.dalnoren.two.viewmodel.objectdetail.DetailXMLMeldingViewModel
import com.dalnoren.two.viewmodel.objectdetail.MediaViewerViewModel
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwOmgevingViewModel
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel
import com.dalnoren.two.viewmodel.objectdetail.ShareViewModel
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeViewModel

/**
 * Every member is abstract and returns Unit, so nothing flows back to the caller through this
 * interface.
 */
interface DetailSectionViewInterface {

    fun populateNieuwbouwInfo(detailNieuwBouwViewModel: DetailNieuwBouwViewModel)

    fun populateOpenHuis(openHuisViewModel: DetailOpenHuisViewModel)

    fun populatePhotos(mediaViewerViewModel: MediaViewerViewModel)

    /**
     * Besides the model, it receives a DetailSectionEnum, so the implementation is told which
     * section it is filling and not only what to show.
     */
    fun populateLocalInsightsPreview(
        model: LocalInsightsPreviewSectionModel,
        sectionType: DetailSectionEnum
    )

    fun populateObjectInsights(objectInsightsSectionModel: ObjectInsightsSectionModel)

    fun populatePromoLabel(detailPromoLabelViewModel: DetailPromoLabelViewModel)

    /**
     * Like the local insights preview, the map receives the section type alongside its model.
     */
    fun populateMap(detailMapViewModel: DetailMapViewModel, sectionType: DetailSectionEnum)

    fun populateBasisInformatie(detailBasisInformatieViewModel: DetailBasisInformatieViewModel)

    fun populateOmschrijving(omschrijvingViewModel: OmschrijvingViewModel)

    fun populateKenmerken(kenmerkViewModel: KenmerkenViewModel)

    fun populateAnkeiler(ankeilerGroupViewModel: DetailAnkeilerViewModel)

    fun populateNieuwbouwProjectFase(nieuwbouwProjectFaseViewModel: NieuwbouwProjectFaseViewModel)

    fun populatePersonalNotes(personalNoteViewModel: PersonalNoteSectionModel)

    /**
     * This and callMakelaar take the same ButtonViewModel type, so the caller picks the action by
     * the method it calls, not by the argument.
     */
    fun showContactForm(buttonViewModel: ButtonViewModel)

    /**
     * Takes the same PersonalNoteSectionModel type that populatePersonalNotes receives.
     */
    fun showDefaultToolbarIcons(personalNoteViewModel: PersonalNoteSectionModel)

    fun callMakelaar(buttonViewModel: ButtonViewModel)

    fun populateMakelaarContact(detailMakelaarContactViewModel: DetailMakelaarContactViewModel)

    fun populateXMLMelding(detailXMLMeldingViewModel: DetailXMLMeldingViewModel)

    /**
     * buttonType may be null. brokerIndex is -1 when omitted, a value no list index takes.
     * Overrides inherit this default and may not declare their own.
     */
    fun trackEventForButtonType(buttonType: ContactButton.ContactButtonType?, brokerIndex: Int = -1)

    fun populateAd(unifiedBannerModel: UnifiedBannerModel)

    fun populateObjectScore(objectScoreViewModel: ObjectScoreViewModel)

    fun populateVeiling(vm: DetailVeilingViewModel)

    fun populateSaveButton(toggleSaveButtonViewModel: ToggleSaveButtonViewModel)

    fun populateStickyContact(stickyContactViewModel: StickyContactViewModel)

    fun populateShare(shareViewModel: ShareViewModel)

    fun populateDeepLink(detailDeepLinkViewModel: DetailDeepLinkViewModel)

    fun populateOmgevingType(viewModel: NieuwbouwOmgevingViewModel)

    fun populateWoningType(viewModel: WoningTypeViewModel)

    fun populateObjectDetailContactSection(objectDetailContactLinkSection: ObjectDetailContactLinkSection)

    fun populateVirtualViewing(virtualViewingModel: VirtualViewingModel)
}
