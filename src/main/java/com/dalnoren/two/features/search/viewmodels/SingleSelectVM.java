/*
 * Single-choice filter item; the constructor starts options as an empty list, so callers can
 * append without a null check.
 */
package com.dalnoren.two.features.search.viewmodels;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectVM extends FilterViewModel {

    public String title;
    public List<OptionVM> options;

    public SingleSelectVM() {
        super();
        options = new ArrayList<>();
    }
}
