/*
 * Maps the integer ids of object-detail sections to enum entries and to the model class for each
 * section. Callers pass a section id and get back either the entry or the class to deserialize
 * that section into. An id that matches no entry yields null.
 */
package com.dalnoren.two.model.objectdetail.enums

import com.dalnoren.two.features.detailcontact.ObjectDetailContactLinkSection
import com.dalnoren.two.features.kenmerken.KenmerkenSectionModel
import com.dalnoren.two.features.objectinsights.LocalInsightsPreviewSectionModel
import com.dalnoren.two.features.objectinsights.ObjectInsightsSectionModel
import com.dalnoren.two.features.objectscore.ObjectScoreModel
import com.dalnoren.two.features.personalnotes.PersonalNoteSectionModel
import com.dalnoren.two.features.stickycontact.ObjectDetailStickyContactModel
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerModel
import com.dalnoren.two.features.virtualviewing.VirtualViewingModel
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.dalnoren.two.model.objectdetail.sections.BasisSectionModel
import com.dalnoren.two.model.objectdetail.sections.DescriptionSectionModel
import com.dalnoren.two.model.objectdetail.sections.DetailPhotoSectionModel
import com.dalnoren.two.model.objectdetail.sections.PromoLabelSectionModel
import com.dalnoren.two.model.objectdetail.sections.VeilingSectionModel
import com.dalnoren.two.model.objectdetail.sections.WoningTypeSectionModel

/**
 * Lookups compare against value and return the first match, so each value must be unique across
 * entries. The order of declaration does not follow value order, and some ids are skipped, such as
 * 3 to 5 and 13.
 */
enum class DetailSectionEnum(val value: Int, val sectionClass: Class<out SectionBaseModel>?) {

    BASIS(1, BasisSectionModel::class.java),
    OMSCHRIJVING(2, DescriptionSectionModel::class.java),
    KAART(6, SectionBaseModel.MapSectionModel::class.java),
    XMLALERT(7, SectionBaseModel.XMLSectionModel::class.java),
    DEEPLINK(8, SectionBaseModel.DeepLinkSectionModel::class.java),
    SHARE(9, SectionBaseModel.ShareSectionModel::class.java),
    OPENHUIS(10, SectionBaseModel.OpenHuisSectionModel::class.java),
    ANKEILER(11, SectionBaseModel.AnkeilerSectionModel::class.java),
    KENMERKEN(12, KenmerkenSectionModel::class.java),
    /**
     * Its id of 30 breaks the numeric order of the entries. This has no effect on lookup, which
     * matches on value and not on position.
     */
    MAKELAAR(30, SectionBaseModel.MakelaarSectionModel::class.java),
    VEILING(14, VeilingSectionModel::class.java),
    PROMOLABEL(15, PromoLabelSectionModel::class.java),
    ONDERDEEL_VAN_PROJECT(16, SectionBaseModel.NieuwbouwSectionModel::class.java),
    MIJNFUNDA(19, SectionBaseModel.MijnFundaSectionModel::class.java),
    WONINGTYPE(20, WoningTypeSectionModel::class.java),
    OMGEVING(21, SectionBaseModel.OmgevingSection::class.java),
    CONTACT(22, ObjectDetailContactLinkSection::class.java),
    NIEUWBOUW_PROJECT_FASE(23, SectionBaseModel.NieuwbouwProjectFaseSection::class.java),
    OBJECT_SCORE(27, ObjectScoreModel::class.java),
    NOTE(28, PersonalNoteSectionModel::class.java),
    HYBRID_AD(26, UnifiedBannerModel::class.java),
    STICKY_CONTACT(31, ObjectDetailStickyContactModel::class.java),
    VIRTUAL_VIEWING(32, VirtualViewingModel::class.java),
    PHOTOS(34, DetailPhotoSectionModel::class.java),
    OBJECT_INSIGHTS(36, ObjectInsightsSectionModel::class.java),
    LOCAL_INSIGHTS_PREVIEW(37, LocalInsightsPreviewSectionModel::class.java);


    companion object {
        /**
         * This scans values() in order and returns the class of the first entry whose value equals
         * sectionId. For example, 6 gives MapSectionModel, while 3 or null match nothing and
         * return null. Every entry shown passes a non-null class, so a null result means the id is
         * unknown.
         */
        fun getSectionClassType(sectionId: Int?): Class<out SectionBaseModel>? {
            return DetailSectionEnum.values().firstOrNull { it.value == sectionId }?.sectionClass
        }

        /**
         * This does the same linear scan as getSectionClassType but returns the entry itself. It
         * takes a non-null id, and an id such as 5 returns null.
         */
        fun getSectionType(sectionId: Int): DetailSectionEnum? {
            return DetailSectionEnum.values().firstOrNull { it.value == sectionId }
        }
    }
}
