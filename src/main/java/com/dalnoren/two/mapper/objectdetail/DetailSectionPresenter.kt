/*
 * Turns the sections of an object detail model into view models and pushes each one to a
 * DetailSectionViewInterface. mapSections is the entry point. It sorts the sections by Order and
 * resolves each Section key through DetailSectionEnum. It then casts the section to the model type
 * for that key, runs the matching mapper and calls the matching populate method, so the view
 * receives sections in ascending Order. Most mappers only convert data, using Resources for
 * strings. The object score and personal note sections also check ProfileManager for the login
 * state, and sticky contact buttons hold a reference to the view so they can call it when clicked.
 */
package com.dalnoren.two.mapper.objectdetail

import android.content.res.Resources
import android.graphics.Color
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.dalnoren.two.R
import com.dalnoren.two.features.detailcontact.ObjectDetailContactLinkSection
import com.dalnoren.two.features.kenmerken.KenmerkenMapper
import com.dalnoren.two.features.kenmerken.KenmerkenSectionModel
import com.dalnoren.two.features.kenmerken.viewmodel.KenmerkenViewModel
import com.dalnoren.two.features.mli.MLIViewModel
import com.dalnoren.two.features.objectinsights.LocalInsightsPreviewSectionModel
import com.dalnoren.two.features.objectinsights.ObjectInsightsSectionModel
import com.dalnoren.two.features.objectinsights.mapObjectInsights
import com.dalnoren.two.features.objectscore.ObjectScoreMapper
import com.dalnoren.two.features.objectscore.ObjectScoreModel
import com.dalnoren.two.features.personalnotes.PersonalNoteSectionModel
import com.dalnoren.two.features.savedobjects.SaveObjectToggleViewModelMapper
import com.dalnoren.two.features.stickycontact.ObjectDetailStickyContactModel
import com.dalnoren.two.features.stickycontact.StickyContactViewModel
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerModel
import com.dalnoren.two.features.virtualviewing.VirtualViewingModel
import com.dalnoren.two.model.ContactButton
import com.dalnoren.two.model.`object`.RichText
import com.dalnoren.two.model.`object`.RichTextLine
import com.dalnoren.two.model.objectdetail.DetailBaseModel
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.dalnoren.two.model.objectdetail.SectionBaseModel.AnkeilerSectionModel
import com.dalnoren.two.model.objectdetail.SectionBaseModel.DeepLinkSectionModel
import com.dalnoren.two.model.objectdetail.SectionBaseModel.MapSectionModel
import com.dalnoren.two.model.objectdetail.SectionBaseModel.NieuwbouwSectionModel
import com.dalnoren.two.model.objectdetail.SectionBaseModel.OmgevingSection
import com.dalnoren.two.model.objectdetail.SectionBaseModel.OpenHuisSectionModel
import com.dalnoren.two.model.objectdetail.SectionBaseModel.ShareSectionModel
import com.dalnoren.two.model.objectdetail.SectionBaseModel.XMLSectionModel
import com.dalnoren.two.model.objectdetail.enums.DetailSectionEnum
import com.dalnoren.two.model.objectdetail.sections.BasisSectionModel
import com.dalnoren.two.model.objectdetail.sections.DescriptionSectionModel
import com.dalnoren.two.model.objectdetail.sections.DetailPhotoSectionModel
import com.dalnoren.two.model.objectdetail.sections.PromoLabelSectionModel
import com.dalnoren.two.model.objectdetail.sections.VeilingSectionModel
import com.dalnoren.two.model.objectdetail.sections.WoningTypeSectionModel
import com.dalnoren.two.utils.MakelaarBranche
import com.dalnoren.two.utils.mijnfunda.ProfileManager
import com.dalnoren.two.view.objectdetail.DetailSectionViewInterface
import com.dalnoren.two.viewmodel.ButtonViewModel
import com.dalnoren.two.viewmodel.OmschrijvingViewModel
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
import com.dalnoren.two.viewmodel.objectdetail.MakelaarContactViewModel
import com.dalnoren.two.viewmodel.objectdetail.MakelaarSectionTitleModel
import com.dalnoren.two.viewmodel.objectdetail.MediaViewerViewModel
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel
import com.dalnoren.two.viewmodel.objectdetail.ShareViewModel

private const val TAG: String = "DetailSectionPresenter"

/**
 * Presents various object information to a View.
 */
class DetailSectionPresenter(private val viewInterface: DetailSectionViewInterface,
                             private val resources: Resources,
                             private val profileManager: ProfileManager) {

    companion object {
        /**
         * Inline CSS that createRichTextLinesFromStatusLabel appends for status codes 1 through 7,
         * on top of the base label style, giving those labels padding, white text and a filled
         * background.
         */
        private const val STATUS_LABEL_CSS = "padding: 3px 10px 3px 10px;color:#FFFFFF;background-color:#F03C30;"
    }

    /*
     * Section mapping to ViewModel
     */

    @VisibleForTesting
    private fun createRichTextLinesFromStatusLabel(statusLabels: List<Int>?): List<RichTextLine> {
        // A null list yields no lines at all, whereas an empty list still yields one empty
        // RichTextLine through the add after the loop.
        if (statusLabels == null) {
            return emptyList()
        }

        val statuslabelsResult = mutableListOf<RichTextLine>()
        // All labels share this single RichTextLine, so several status codes render side by side
        // on one line rather than one line each.
        val labelRichText = RichTextLine()
        labelRichText.Line = ArrayList()

        for (statusLabel in statusLabels) {
            val richText = RichText()
            // Every label starts from this base style, and a badge style is appended after it, so
            // the appended declarations come later in the same style string.
            val css = StringBuilder("font-size: 0.75em;margin: 5px 5px 0px 0px;font-weight: semibold;")

            // Codes outside 0–8 and 999 map to null text and are dropped further down; for example
            // [1, 42] produces a single visible label for code 1.
            richText.Text = when (statusLabel) {
                0 -> resources.getString(R.string.status_beschikbaar)
                1 -> resources.getString(R.string.status_verkocht)
                2 -> resources.getString(R.string.status_verhuurd)
                3 -> resources.getString(R.string.status_bet)
                4 -> resources.getString(R.string.status_optie)
                5 -> resources.getString(R.string.status_verhuurd_voorbehoud)
                6 -> resources.getString(R.string.status_verkocht_onder_voorbehoud)
                7 -> resources.getString(R.string.status_verkocht_verhuurd_voorbehoud)
                8 -> resources.getString(R.string.status_ingetrokken)
                999 -> resources.getString(R.string.status_new)
                else -> null
            }

            // "Beschikbaar", "Ingetrokken" and unknown labels keep the plain style
            when (statusLabel) {
                in 1..7 -> css.append(STATUS_LABEL_CSS)
                // Code 999 gets its own rounded badge style with narrower horizontal padding, used
                // instead of STATUS_LABEL_CSS.
                999 -> css.append("border-radius: 2px;padding: 3px 5px 3px 5px;color:#ffffff;background-color:#F8B000;")
            }

            richText.Css = css.toString()

            // Unknown codes are filtered out only here, after their CSS string was built, so they
            // never reach the output line.
            if (richText.Text != null) {
                labelRichText.Line.add(richText)
            }
        }

        // Exactly one line is returned for any non-null input, even when every code was unknown
        // and the line holds no RichText.
        statuslabelsResult.add(labelRichText)
        return statuslabelsResult
    }

    @VisibleForTesting
    private fun mapContactButtons(baseModel: SectionBaseModel.MakelaarSectionModel): List<ButtonViewModel> {
        // A missing Buttons list maps to an empty result instead of failing.
        return (baseModel.Buttons ?: emptyList())
            .map { buttonModel ->
                ButtonViewModel().apply {
                    this.text = buttonModel.text
                    this.action = buttonModel.action
                    // With exactly one makelaar the buttons use SecondaryColor; with none, several
                    // or a null Makelaars list they use PrimaryColor. Color.parseColor throws
                    // IllegalArgumentException on an unparseable colour string, which propagates
                    // out of mapSections.
                    this.backgroundColor =
                            Color.parseColor(if (baseModel.Makelaars != null && baseModel.Makelaars.size == 1) baseModel.SecondaryColor else baseModel.PrimaryColor)
                    this.type = buttonModel.type

                    // Types without an icon mapping are still kept in the list; only a warning is
                    // logged and icon keeps its default value.
                    when (buttonModel.type) {
                        ContactButton.ContactButtonType.REAGEER -> this.icon = R.drawable.ic_makelaar_comment
                        ContactButton.ContactButtonType.BEZICHTIGING -> this.icon = R.drawable.ic_makelaar_visit
                        ContactButton.ContactButtonType.BROCHURE_DOWNLOAD,
                        ContactButton.ContactButtonType.BROCHURE_AANVRAAG -> this.icon = R.drawable.ic_makelaar_brochure
                        else -> Log.w(
                            DetailSectionPresenter::class.java.simpleName,
                            "unsupported type of button ${buttonModel.type}")
                    }
                }
            }
    }

    @VisibleForTesting
    private fun mapDeepLink(section: SectionBaseModel): DetailDeepLinkViewModel {
        // The cast relies on mapSections calling this only for DEEPLINK sections; any other
        // section type throws ClassCastException here.
        val model = section as DeepLinkSectionModel
        return DetailDeepLinkViewModel().apply {
            this.Deeplink = model.Link
        }
    }

    @VisibleForTesting
    private fun mapMakelaarSectionTitle(baseModel: SectionBaseModel.MakelaarSectionModel): MakelaarSectionTitleModel {
        return MakelaarSectionTitleModel().apply {
            this.titleText = baseModel.Title
            this.primaryColor = Color.parseColor(baseModel.PrimaryColor)

            // A single makelaar gets white title text and the white branche icon. With several
            // makelaars the title text is grey and has no icon here, because mapMakelaarSections
            // then puts a branche icon on each card instead.
            if (baseModel.Makelaars.size == 1) {
                this.titleTextColor = android.R.color.white
                this.titleIcon = MakelaarBranche.getWhiteIcon(baseModel.Makelaars[0].Branche)
            } else {
                this.titleTextColor = R.color.funda_grey_darker
            }
        }
    }

    /**
     * Builds one contact card per makelaar, in list order. Every card shares the section's
     * SecondaryColor as its background, and each gets its name colour and office page access from
     * its own Branche.
     */
    @VisibleForTesting
    private fun mapMakelaarSections(baseModel: SectionBaseModel.MakelaarSectionModel): List<MakelaarContactViewModel> {
        val listResult: MutableList<MakelaarContactViewModel> = ArrayList()

        for (makelaarSectionModel in baseModel.Makelaars) {
            val makelaarViewModel = MakelaarContactViewModel()
            makelaarViewModel.firstLine = makelaarSectionModel.Name
            makelaarViewModel.firstLineColor = MakelaarBranche.getNameColor(makelaarSectionModel.Branche)
            makelaarViewModel.officeId = makelaarSectionModel.MakelaarId
            makelaarViewModel.officePagesAccess = MakelaarBranche.getOfficePagesAccess(makelaarSectionModel.Branche)

            // Per-card branche icons appear only with more than one makelaar, which complements
            // the single title icon set in mapMakelaarSectionTitle.
            if (baseModel.Makelaars.size > 1) {
                makelaarViewModel.titleIcon = MakelaarBranche.getIcon(makelaarSectionModel.Branche)
            }

            // Only first is used
            if (makelaarSectionModel.Buttons != null && !makelaarSectionModel.Buttons.isEmpty()) {
                // The card button is always set up as a call button: its icon and analytics event
                // name are fixed, whatever type the model's first button has.
                val buttonModel = makelaarSectionModel.Buttons[0]
                val buttonViewModel = ButtonViewModel()
                buttonViewModel.text = "  " + buttonModel.text!!
                buttonViewModel.action = buttonModel.action
                buttonViewModel.resultAction = buttonModel.resultAction
                buttonViewModel.icon = R.drawable.ic_phone
                buttonViewModel.analyticsEventName = "makelaar-bellen"
                makelaarViewModel.buttonViewModel = buttonViewModel
            }

            makelaarViewModel.backgroundColor = Color.parseColor(baseModel.SecondaryColor)

            listResult.add(makelaarViewModel)
        }

        return listResult
    }

    @VisibleForTesting
    private fun mapMap(section: SectionBaseModel): DetailMapViewModel {
        // The cast relies on this being called only for KAART sections.
        val model = section as MapSectionModel

        return DetailMapViewModel().apply {
            // The map is visible only when both coordinates are present. If either one is null,
            // latitude and longitude keep the view model's defaults.
            this.isVisible = model.Latitude != null && model.Longitude != null

            if (model.Latitude != null && model.Longitude != null) {
                this.latitude = model.Latitude.toDouble()
                this.longitude = model.Longitude.toDouble()
            }
        }
    }

    @VisibleForTesting
    private fun mapOpenhuis(section: SectionBaseModel): DetailOpenHuisViewModel {
        val model = section as OpenHuisSectionModel
        return DetailOpenHuisViewModel().apply {
            // The background colour is copied even when the section has no lines.
            this.backgroundColor = model.BackgroundColor
            // Without a List, lines and collapse keep their defaults. With one, a null Collapsed
            // value counts as false.
            if (model.List != null) {
                this.lines = model.List
                this.collapse = model.Collapsed ?: false
            }
        }
    }

    @VisibleForTesting
    private fun mapShare(section: SectionBaseModel): ShareViewModel {
        val model = section as ShareSectionModel
        return ShareViewModel().apply {
            // Body and URL are joined with a single space into the text to share, while Subject is
            // passed on separately.
            this.text = model.Body + " " + model.URL
            this.subject = model.Subject
        }
    }

    @VisibleForTesting
    private fun mapXML(section: SectionBaseModel): DetailXMLMeldingViewModel {
        val model = section as XMLSectionModel
        return DetailXMLMeldingViewModel().apply {
            val line = model.Text
            // The warning is only visible when the section carries Text.
            this.isVisible = line != null

            if (line != null) {
                // Only the first RichText of the first line is used, after the localized let_op
                // string and a space.
                meldingText = resources.getString(R.string.let_op) + " " + model.Text.Line[0].Text
            }
        }
    }

    /**
     * Object score is shown only to logged-in users. For everyone else the section is skipped
     * without any call to the view.
     */
    private fun showObjectScore(section: SectionBaseModel) {
        if (profileManager.isLoggedIn()) {
            val objectScoreSectionModel = section as ObjectScoreModel
            viewInterface.populateObjectScore(ObjectScoreMapper.map(objectScoreSectionModel))
        }
    }

    /**
     * Unlike the object score, personal notes always lead to a view call. Logged-in users get the
     * notes, and others get the default toolbar icons built from the same model.
     */
    private fun showPersonalNotes(section: SectionBaseModel) {
        val model = section as PersonalNoteSectionModel
        if (profileManager.isLoggedIn()) {
            viewInterface.populatePersonalNotes(model)
        } else {
            viewInterface.showDefaultToolbarIcons(model)
        }
    }

    /*
     * Object model to view model
     */

    @VisibleForTesting
    fun appendStatusLabel(section: SectionBaseModel, viewModel: DetailBasisInformatieViewModel) {
        // The list is created only if missing, so status labels can also be appended to a view
        // model that has none yet; mapBasis has already set one by the time it calls this.
        if (viewModel.List == null) viewModel.List = ArrayList()

        // Sections that are not basis sections leave the view model unchanged, apart from the list
        // that may have been created just above.
        if (section is BasisSectionModel) {
            viewModel.List.addAll(createRichTextLinesFromStatusLabel(section.statusLabels))
        }
    }

    /**
     * Object model to view model
     * @param section SectionBaseModel
     * @return DetailAnkeilerViewModel
     */
    @VisibleForTesting
    fun mapAnkeiler(section: SectionBaseModel): DetailAnkeilerViewModel {
        val model = section as AnkeilerSectionModel
        return DetailAnkeilerViewModel().apply {
            // The section counts as visible whenever its List has at least one entry, even if none
            // of those entries has a supported type and the resulting list stays empty.
            this.isVisible = !(model.List == null || model.List.isEmpty())

            this.list = mutableListOf()
            if (model.List != null && !model.List.isEmpty()) {
                for (buttonModel in model.List) {
                    // with returns the value of its block, which is discarded here; each new
                    // AnkeilerViewModel is kept only through list.add(this).
                    with(DetailAnkeilerViewModel.AnkeilerViewModel()) {
                        type = buttonModel.type

                        // Only PHOTOS_360, VIDEO and PLATTEGROND are supported. Every other type
                        // gets icon -1, which marks it for removal.
                        when (buttonModel.type) {
                            ContactButton.ContactButtonType.PHOTOS_360 -> {
                                icon = R.drawable.ic_ankeiler_fotos360
                                isClickable = true
                            }
                            ContactButton.ContactButtonType.VIDEO -> {
                                icon = R.drawable.ic_ankeiler_video
                                isClickable = true
                            }
                            ContactButton.ContactButtonType.PLATTEGROND -> {
                                icon = R.drawable.ic_ankeiler_plattegrond
                                isClickable = true
                            }

                            else -> icon = -1
                        }

                        // The -1 marker drops unsupported entries; for a model list of [VIDEO,
                        // BEL] only the VIDEO teaser is kept, with its action as url and its text.
                        if (icon > -1) {
                            url = buttonModel.action
                            text = buttonModel.text
                            list.add(this)
                        }
                    }
                }
            }
        }
    }

    @VisibleForTesting
    fun mapBasis(section: SectionBaseModel): DetailBasisInformatieViewModel {
        val model = section as BasisSectionModel
        val detailBasisInformatieViewModel = DetailBasisInformatieViewModel().apply {
            // Each source line is copied into a new RichTextLine with its own list, so appending
            // status labels and the MLI line never changes the model's lists. The RichText items
            // themselves are shared, not copied.
            this.List = ArrayList()

            // After the loop, position equals the number of copied lines, which is the index the
            // MLI placeholder line will take.
            var position = 0
            for (richTextLine in model.list) {
                val line = RichTextLine()
                line.Line = ArrayList()

                for (richText in richTextLine.Line) {
                    line.Line.add(richText)
                }

                List.add(line)

                position++
            }

            // MLI
            val mliModel = model.mliModel
            // The MLI block is optional; without an mliModel, hasMli and mliLocation keep their
            // defaults and no placeholder line is added.
            if (mliModel != null) {
                val text = mliModel.mli.Text
                val action = mliModel.mli.Action
                val privacyConsent = mliModel.privacyConsent
                mliViewModel = MLIViewModel(text, action, privacyConsent)

                // For a model with three lines, mliLocation becomes 3 and points at the empty
                // placeholder line added next, which reserves that row of the list for the MLI
                // view.
                this.mliLocation = position
                this.hasMli = true

                val richTextLine = RichTextLine()
                richTextLine.Line = ArrayList()
                List.add(richTextLine)
            }
        }

        // Status labels are appended only after the apply block, so they always follow both the
        // copied lines and the MLI placeholder row.
        appendStatusLabel(model, detailBasisInformatieViewModel)

        return detailBasisInformatieViewModel
    }

    @VisibleForTesting
    fun mapKenmerken(section: SectionBaseModel): KenmerkenViewModel {
        // The cast relies on mapSections calling this only for KENMERKEN sections; the groups
        // themselves are converted by KenmerkenMapper.
        val model = section as KenmerkenSectionModel

        return KenmerkenMapper.mapKenmerkenViewModel(model.kenmerkGroupModelList).apply {
            this.enableReadMore = model.collapsed
        }
    }

    @VisibleForTesting
    fun mapMakelaar(section: SectionBaseModel): DetailMakelaarContactViewModel {
        val model = section as SectionBaseModel.MakelaarSectionModel
        // The title, the makelaar cards and the shared contact buttons are each mapped separately
        // from the same section model.
        return DetailMakelaarContactViewModel().apply {
            makelaarSectionTitleModel = mapMakelaarSectionTitle(model)
            makelaarContactViewModels = mapMakelaarSections(model)
            contactButtons = mapContactButtons(model)

            // The MLI button is optional, and unlike the basis MLI this one is created without a
            // privacy consent value.
            val mliButton = model.mliButton
            if (mliButton != null) {
                val mliButtonText = mliButton.Text
                val mliUrl = mliButton.Action
                mliViewModel = MLIViewModel(mliButtonText, mliUrl)
            }
        }
    }

    @VisibleForTesting
    fun mapNieuwBouw(section: SectionBaseModel): DetailNieuwBouwViewModel {
        val model = section as NieuwbouwSectionModel
        return DetailNieuwBouwViewModel().apply {
            // The mention is visible only when Text holds at least one line; the view model then
            // refers to the same Line list as the model.
            isVisible = model.Text != null && !model.Text.Line.isEmpty()
            if (model.Text != null && !model.Text.Line.isEmpty()) {
                nieuwBouwMention = model.Text.Line
            }
        }
    }

    @VisibleForTesting
    fun mapOmschrijving(section: SectionBaseModel): OmschrijvingViewModel {
        val model = section as DescriptionSectionModel
        return OmschrijvingViewModel().apply {
            // The description is always marked visible, whatever the content of Description.
            isVisible = true
            firstLine = model.Description
            enableReadMore = model.collapsed
        }
    }

    @VisibleForTesting
    internal fun mapPhotoSectionViewModel(section: DetailPhotoSectionModel): MediaViewerViewModel {
        return MediaViewerViewModel().apply {
            // images refers to the section's own list, so firstImageUri below is taken from the
            // section's photos.
            images = section.detailPhotos
            // first image of the list, if any
            firstImageUri = images.firstOrNull()?.uri

            // The first image is hidden when there are no photos or when its uri equals the fixed
            // address compared here.
            hideFirstImage = firstImageUri == null || "https://homes.example/nophoto" == firstImageUri
            mediaViewerAdModel = section.mediaViewerAdModel
        }
    }

    @VisibleForTesting
    fun mapPromoLabel(section: SectionBaseModel): DetailPromoLabelViewModel {
        val model = section as PromoLabelSectionModel
        return DetailPromoLabelViewModel().apply {
            promoTitle = model.title
            descriptionText = model.text
            // An unparseable colour string makes Color.parseColor throw, which stops mapSections
            // before any later section is pushed.
            backgroundColor = Color.parseColor(model.color)
        }
    }

    /*
     * Section pushing to view
     */

    fun mapSections(detailsModel: DetailBaseModel) {
        // Sorting by Order fixes the sequence of populate calls. sortedBy is stable, so orders [3,
        // 1, 3] are pushed as 1 first, then both 3s in their input order.
        val sections = detailsModel.sections.sortedBy { it.Order }

        for (section in sections) {
            // Unknown section keys resolve to null and are skipped, as are known types that have
            // no branch below.
            val sectionType = DetailSectionEnum.getSectionType(section.Section)
            if (sectionType != null) {
                when (sectionType) {
                    DetailSectionEnum.ONDERDEEL_VAN_PROJECT -> {
                        val nieuwBouwViewModel = mapNieuwBouw(section)
                        viewInterface.populateNieuwbouwInfo(nieuwBouwViewModel)
                    }
                    DetailSectionEnum.XMLALERT -> {
                        val xmlViewModel = mapXML(section)
                        viewInterface.populateXMLMelding(xmlViewModel)
                    }
                    DetailSectionEnum.BASIS -> {
                        val basisInformatieViewModel = mapBasis(section)
                        viewInterface.populateBasisInformatie(basisInformatieViewModel)
                    }
                    DetailSectionEnum.MAKELAAR -> {
                        val makelaarContactViewModel = mapMakelaar(section)
                        viewInterface.populateMakelaarContact(makelaarContactViewModel)
                    }
                    DetailSectionEnum.MIJNFUNDA -> {
                        // The save button is mapped by SaveObjectToggleViewModelMapper straight
                        // from the section, without a local cast.
                        val saveObjectButtonViewModel = SaveObjectToggleViewModelMapper.mapToggleSaveButton(section)
                        viewInterface.populateSaveButton(saveObjectButtonViewModel)
                    }
                    DetailSectionEnum.OMSCHRIJVING -> {
                        val omschrijvingViewModel = mapOmschrijving(section)
                        viewInterface.populateOmschrijving(omschrijvingViewModel)
                    }
                    DetailSectionEnum.DEEPLINK -> {
                        val deepLinkViewModel = mapDeepLink(section)
                        viewInterface.populateDeepLink(deepLinkViewModel)
                    }
                    DetailSectionEnum.OPENHUIS -> {
                        val openHuisViewModel = mapOpenhuis(section)
                        viewInterface.populateOpenHuis(openHuisViewModel)
                    }
                    DetailSectionEnum.VEILING -> {
                        val veilingViewModel = mapVeiling(section)
                        viewInterface.populateVeiling(veilingViewModel)
                    }
                    DetailSectionEnum.ANKEILER -> {
                        val ankeilerViewModel = mapAnkeiler(section)
                        viewInterface.populateAnkeiler(ankeilerViewModel)
                    }
                    DetailSectionEnum.PROMOLABEL -> {
                        val promoLabelViewModel = mapPromoLabel(section)
                        viewInterface.populatePromoLabel(promoLabelViewModel)
                    }
                    DetailSectionEnum.SHARE -> {
                        val shareViewModel = mapShare(section)
                        viewInterface.populateShare(shareViewModel)
                    }
                    DetailSectionEnum.KENMERKEN -> {
                        val kenmerkenViewModel = mapKenmerken(section)
                        viewInterface.populateKenmerken(kenmerkenViewModel)
                    }
                    DetailSectionEnum.CONTACT -> {
                        // Sections whose view needs no conversion are cast and passed on directly;
                        // a section whose object type does not match its key throws
                        // ClassCastException.
                        viewInterface.populateObjectDetailContactSection(section as ObjectDetailContactLinkSection)
                    }
                    DetailSectionEnum.PHOTOS -> {
                        viewInterface.populatePhotos(mapPhotoSectionViewModel(section as DetailPhotoSectionModel))
                    }
                    DetailSectionEnum.KAART -> {
                        // The map and local insights preview branches also pass the resolved
                        // section type to the view.
                        viewInterface.populateMap(mapMap(section), sectionType)
                    }
                    DetailSectionEnum.WONINGTYPE -> {
                        viewInterface.populateWoningType(WoningTypeMapper.getWoningTypeViewModel(section as WoningTypeSectionModel))
                    }
                    DetailSectionEnum.OMGEVING -> {
                        val viewModel = OmgevingTypeMapper.getNieuwbouwOmgevingViewModel(section as OmgevingSection)
                        viewInterface.populateOmgevingType(viewModel)
                    }
                    DetailSectionEnum.NIEUWBOUW_PROJECT_FASE -> {
                        val viewModel: NieuwbouwProjectFaseViewModel = NieuwbouwProjectFaseMapper.getNieuwbouwProjectFaseViewModel(section)
                        viewInterface.populateNieuwbouwProjectFase(viewModel)
                    }
                    DetailSectionEnum.OBJECT_SCORE -> {
                        // Object score and personal notes go through helpers because the view call
                        // they make depends on the login state.
                        showObjectScore(section)
                    }
                    DetailSectionEnum.NOTE -> {
                        showPersonalNotes(section)
                    }
                    DetailSectionEnum.HYBRID_AD -> {
                        viewInterface.populateAd(section as UnifiedBannerModel)
                    }
                    DetailSectionEnum.STICKY_CONTACT -> {
                        // Sticky contact is the only mapper here that takes an already typed
                        // model, so the cast happens at the call site.
                        val viewModel: StickyContactViewModel = mapStickyContact(section as ObjectDetailStickyContactModel)
                        viewInterface.populateStickyContact(viewModel)
                    }
                    DetailSectionEnum.VIRTUAL_VIEWING -> {
                        viewInterface.populateVirtualViewing(section as VirtualViewingModel)
                    }
                    DetailSectionEnum.OBJECT_INSIGHTS -> {
                        viewInterface.populateObjectInsights(mapObjectInsights(section as ObjectInsightsSectionModel))
                    }
                    DetailSectionEnum.LOCAL_INSIGHTS_PREVIEW -> {
                        viewInterface.populateLocalInsightsPreview(section as LocalInsightsPreviewSectionModel, sectionType)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Builds the sticky contact bar with one ButtonViewModel per model button, kept in order. A
     * null buttons list gives a bar with no buttons.
     */
    @VisibleForTesting
    fun mapStickyContact(section: ObjectDetailStickyContactModel): StickyContactViewModel {
        val buttons = section.buttons
        val listResult: MutableList<ButtonViewModel> = ArrayList()
        if (buttons != null) {
            for (buttonModel in buttons) {
                val buttonViewModel = ButtonViewModel()
                buttonViewModel.text = buttonModel.text
                buttonViewModel.action = buttonModel.action
                buttonViewModel.resultAction = buttonModel.resultAction
                buttonViewModel.backgroundColor = R.color.white
                buttonViewModel.type = buttonModel.type
                // Every sticky button gets the same analytics event name, whatever its type.
                buttonViewModel.analyticsEventName = "sticky-makelaar-bellen"

                when (buttonModel.type) {
                    ContactButton.ContactButtonType.BEL -> {
                        buttonViewModel.icon = R.drawable.ic_phone
                        // The lambda holds references to buttonViewModel and the view. A click
                        // calls the makelaar through the view and then records an event for the
                        // button's type.
                        buttonViewModel.clickAction = {
                            viewInterface.callMakelaar(buttonViewModel)
                            viewInterface.trackEventForButtonType(buttonModel.type)
                        }
                    }
                    // Reply buttons open the contact form through the view, passing the same
                    // buttonViewModel, and then record the event.
                    ContactButton.ContactButtonType.REAGEER -> {
                        buttonViewModel.icon = R.drawable.ic_comment
                        buttonViewModel.clickAction = {
                            viewInterface.showContactForm(buttonViewModel)
                            viewInterface.trackEventForButtonType(buttonModel.type)
                        }
                    }

                    else -> Log.w(
                        DetailSectionPresenter::class.java.simpleName,
                        "unsupported type of button ${buttonModel.type}"
                    )
                }

                // Buttons of unsupported types are still added, but without an icon or
                // clickAction.
                listResult.add(buttonViewModel)
            }
        }
        return StickyContactViewModel(listResult)
    }

    @VisibleForTesting
    fun mapVeiling(section: SectionBaseModel): DetailVeilingViewModel {
        // The cast relies on mapSections calling this only for VEILING sections.
        val model = section as VeilingSectionModel

        return DetailVeilingViewModel().apply {
            val veiling = model.veiling
            this.firstLine = veiling.veilingPartij

            // An auction held over a period sets start and end, while a single auction sets only
            // date; the fields that are not set keep their defaults.
            if (veiling.isPeriode) {
                this.start = veiling.startDatum
                this.end = veiling.eindDatum
            } else {
                this.date = veiling.veilingDatum
            }

            // The auction link is set in both cases.
            this.auctionLink = veiling.websiteUrl
        }
    }
}
