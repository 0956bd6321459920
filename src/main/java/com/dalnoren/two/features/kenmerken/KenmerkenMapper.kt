/*
 * Stateless conversion of deserialized feature groups into view models. Each group becomes a group
 * view model with its header and category banner. Each entry becomes an entry view model with its
 * two text lines, text-link banner and sub-header, plus an optional energy-label view model. The
 * entry's own child list is mapped recursively. Two helpers build default banner view models by
 * passing a fixed layout to UnifiedBannerMapper.
 */
package com.dalnoren.two.features.kenmerken

import android.view.ViewGroup
import com.dalnoren.two.R
import com.dalnoren.two.features.kenmerken.viewmodel.EnergieLabelViewModel
import com.dalnoren.two.features.kenmerken.viewmodel.KenmerkGroupViewModel
import com.dalnoren.two.features.kenmerken.viewmodel.KenmerkViewModel
import com.dalnoren.two.features.kenmerken.viewmodel.KenmerkenViewModel
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerMapper
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerViewModel

object KenmerkenMapper {

    /**
     * Keeps input order, and an empty input gives a view model with an empty group list.
     */
    fun mapKenmerkenViewModel(kenmerkGroupModels: List<KenmerkGroupModel>): KenmerkenViewModel {
        val kenmerkenViewModel = KenmerkenViewModel()
        kenmerkenViewModel.kenmerkGroupViewModels = kenmerkGroupModels
                .map { mapKenmerkGroup(it) }

        return kenmerkenViewModel
    }

    fun mapCategoryBanner(container: ViewGroup): UnifiedBannerViewModel = UnifiedBannerMapper.mapDefaultViewModel(container, R.layout.category_banner)

    fun mapTextLinkBanner(container: ViewGroup): UnifiedBannerViewModel = UnifiedBannerMapper.mapDefaultViewModel(container, R.layout.textlink_banner)

    /**
     * Returns null unless the energy label has a Line list of exactly one or two parts. For
     * example, two parts set the label from part 0 and the index from part 1, while zero or three
     * parts give null. Background color and link are copied before that check, so they only reach
     * the caller when a view model is returned.
     */
    private fun mapEnergieLabelViewModel(listItem: KenmerkGroupModel.KenmerkItemModel): EnergieLabelViewModel? {
        val energieLabel = listItem.energieLabel

        val energieLabelViewModel = EnergieLabelViewModel()
        energieLabelViewModel.labelBackgroundColor = listItem.backgroundColor
        energieLabelViewModel.link = listItem.link

        if (energieLabel?.line != null) {
            when (energieLabel.line!!.size) {
                1 -> {
                    energieLabelViewModel.energieLabel = energieLabel.line!![0]
                    return energieLabelViewModel
                }
                2 -> {
                    energieLabelViewModel.energieLabel = energieLabel.line!![0]
                    energieLabelViewModel.energieLabelIndex = energieLabel.line!![1]
                    return energieLabelViewModel
                }
                else -> return null
            }
        } else {
            energieLabelViewModel.showEnergieLabel = false
            return null
        }
    }

    private fun mapKenmerkGroup(group: KenmerkGroupModel): KenmerkGroupViewModel {
        val kenmerkGroupViewModel = KenmerkGroupViewModel()
        kenmerkGroupViewModel.header = group.title
        kenmerkGroupViewModel.categoryBanner = group.categoryBanner

        // A null list leaves kenmerkViewModels at whatever value KenmerkGroupViewModel starts
        // with.
        group.list?.let {
            kenmerkGroupViewModel.kenmerkViewModels = it.map { mapLabelGroupViewModel(it) }
        }
        return kenmerkGroupViewModel
    }

    private fun mapLabelGroupViewModel(model: KenmerkGroupModel.KenmerkItemModel): KenmerkViewModel {
        val kenmerkViewModel = KenmerkViewModel()

        kenmerkViewModel.energieLabelViewModel = mapEnergieLabelViewModel(model)
        kenmerkViewModel.firstLine = model.label
        kenmerkViewModel.secondLine = model.value
        kenmerkViewModel.textLinkBanner = model.textLinkBanner
        kenmerkViewModel.subGroupHeader = model.title

        // Recursion depth follows the JSON nesting. A null child list sets null here, unlike the
        // group level, which skips the assignment.
        kenmerkViewModel.subKenmerkViewModels = model.list?.map { mapLabelGroupViewModel(it) }

        return kenmerkViewModel
    }
}
