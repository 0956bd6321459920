/*
 * Multi-select filter item whose options start as an empty list. The selected count and each
 * option's colour both come from the options' selection flags.
 */
package com.dalnoren.two.features.search.viewmodels;

import com.dalnoren.two.R;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectViewModel extends FilterViewModel {

    public String title;
    public List<OptionVM> options;
    public String subTitle;
    public boolean showSubTitle;

    public MultiSelectViewModel() {
        super();
        options = new ArrayList<>();
    }

    /**
     * Counts the options flagged as selected; an empty list gives 0.
     */
    public int getSelectedOptionCount() {
        int count = 0;
        for (OptionVM optionVM : options) {
            if (optionVM.isSelected) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sets the flag and the colour together, white when checked and darker grey otherwise, so
     * changing them here keeps them in step.
     */
    public void setSelected(OptionVM optionVM, boolean checked) {
        optionVM.isSelected = checked;
        optionVM.color = (checked) ? R.color.white : R.color.funda_grey_darker;
    }
}
