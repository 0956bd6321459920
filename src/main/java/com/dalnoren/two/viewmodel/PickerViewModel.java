package com.dalnoren.two.viewmodel;

import java.util.Iterator;
import java.util.List;

/**
 * View model for the picker system on Android.
 */
public class PickerViewModel {

    public List<PickerOption> pickerOptions;
    public PickerOption defaultPickerOption;

    /**
     * Sets the given PickerOption to selected and remove this state from all other options.
     * @param selectedPickerOption Picker option to select.
     */
    public void setSelected(PickerOption selectedPickerOption) {
        Iterator<PickerOption> iterator = pickerOptions.iterator();
        while (iterator.hasNext()) {
            iterator.next().selected = false;
        }
        selectedPickerOption.selected = true;
    }

    public static class PickerOption {

        public String text;
        public boolean selected;
        public Object value;
    }
}
