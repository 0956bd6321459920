/*
 * Converts floor and 360-photo view models into picker view models with one option per entry. Each
 * option carries over the entry's selected flag, uses its name as text, and uses its design or URL
 * as value.
 */
package com.dalnoren.two.mapper.objectdetail;

import androidx.annotation.Nullable;

import com.dalnoren.two.viewmodel.PickerViewModel;
import com.dalnoren.two.viewmodel.objectdetail.FloorViewModel;
import com.dalnoren.two.viewmodel.objectdetail.Photo360ViewModel;

import java.util.ArrayList;
import java.util.List;

public class PickerMapper {

    private PickerMapper() {

    }

    public static PickerViewModel getPickerViewModelFloors(final @Nullable List<FloorViewModel> floorViewModels) {
        PickerViewModel pickerViewModel = new PickerViewModel();

        // With a null or empty list, pickerOptions and defaultPickerOption are not set here.
        if (floorViewModels != null && !floorViewModels.isEmpty()) {
            pickerViewModel.pickerOptions = new ArrayList<>();

            // Options keep the input order, so the floor first in the list is also the default.
            for (FloorViewModel floorViewModel : floorViewModels) {
                PickerViewModel.PickerOption pickerOption = new PickerViewModel.PickerOption();

                pickerOption.selected = floorViewModel.selected;
                pickerOption.value = floorViewModel.design;
                pickerOption.text = floorViewModel.name;

                pickerViewModel.pickerOptions.add(pickerOption);
            }

            // The default is always the first option, whichever entry has selected set.
            pickerViewModel.defaultPickerOption = pickerViewModel.pickerOptions.get(0);
        }

        return pickerViewModel;
    }

    public static PickerViewModel getPickerViewModelPhotos(final @Nullable List<Photo360ViewModel> photo360ViewModels) {
        PickerViewModel pickerViewModel = new PickerViewModel();

        if (photo360ViewModels != null && !photo360ViewModels.isEmpty()) {
            pickerViewModel.pickerOptions = new ArrayList<>();

            for (Photo360ViewModel photo360ViewModel : photo360ViewModels) {
                PickerViewModel.PickerOption pickerOption = new PickerViewModel.PickerOption();

                pickerOption.selected = photo360ViewModel.selected;
                // Unlike the floor picker, the value here is the photo's URL string rather than a
                // design object.
                pickerOption.value = photo360ViewModel.url;
                pickerOption.text = photo360ViewModel.name;

                pickerViewModel.pickerOptions.add(pickerOption);
            }

            pickerViewModel.defaultPickerOption = pickerViewModel.pickerOptions.get(0);
        }

        return pickerViewModel;
    }
}
