/*
 * Builds and recolors the toggle row for a channel-select filter. getChannelSelectVM creates one
 * SoortAanbodToggle per filter option, and updateChannelContainerViewModel later recolors those
 * toggles when the selection changes. Both use the same case-insensitive value match: the selected
 * toggle gets a funda_blue background with white text, and every other toggle gets a white
 * background with funda_blue text.
 */
package com.dalnoren.two.features.search.mappers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.viewmodels.SoortAanbodContainerViewModel;
import com.dalnoren.two.features.search.viewmodels.SoortAanbodToggle;
import com.dalnoren.two.utils.SelectedOption;

import java.util.ArrayList;

public class ChannelFilterViewModelMapper {
    private ChannelFilterViewModelMapper() {}

    public static SoortAanbodContainerViewModel getChannelSelectVM(@NonNull final FilterDefinition.Section.Filter filter, @Nullable SelectedOption selectedOption) {
        final SoortAanbodContainerViewModel soortAanbodContainerViewModel = new SoortAanbodContainerViewModel();
        soortAanbodContainerViewModel.key = filter.key;

        soortAanbodContainerViewModel.soortAanbodToggles = new ArrayList<>();

        for (FilterDefinition.Section.Filter.Option option : filter.options) {
            final SoortAanbodToggle toggle = new SoortAanbodToggle();
            toggle.parentKey = filter.key;
            toggle.label = option.label;
            toggle.value = option.value;
            // A null selectedOption leaves every toggle unselected; otherwise only the option
            // whose value equals the selected value, ignoring case, is highlighted.
            toggle.backgroundColor = selectedOption != null && selectedOption.value.equalsIgnoreCase(toggle.value)
                    ? R.color.funda_blue : R.color.white;
            toggle.textColor = selectedOption != null && selectedOption.value.equalsIgnoreCase(option.value) ? R.color.white : R.color.funda_blue;

            soortAanbodContainerViewModel.soortAanbodToggles.add(toggle);

            // The container keeps the given selectedOption only when it matches one of the
            // options, so a value that matches no option leaves the container's selectedOption as
            // the new container had it.
            if (selectedOption != null && selectedOption.value.equalsIgnoreCase(option.value)) soortAanbodContainerViewModel.selectedOption = selectedOption;
        }

        return soortAanbodContainerViewModel;
    }

    /**
     * Only colors change here; the container's selectedOption is left as is. A null value matches
     * no toggle, because equalsIgnoreCase returns false for null, so every toggle turns white.
     */
    public static void updateChannelContainerViewModel(@NonNull final SoortAanbodContainerViewModel container, @Nullable final String selectedOptionValue) {
        for (SoortAanbodToggle toggle : container.soortAanbodToggles) {
            toggle.backgroundColor = toggle.value.equalsIgnoreCase(selectedOptionValue) ? R.color.funda_blue : R.color.white;
            toggle.textColor = toggle.value.equalsIgnoreCase(selectedOptionValue) ? R.color.white : R.color.funda_blue;
        }
    }
}
