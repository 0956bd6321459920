/*
 * Groups the contact view models, the contact buttons, an MLIViewModel and the section title model
 * for a contact section.
 */
package com.dalnoren.two.viewmodel.objectdetail;

import com.dalnoren.two.features.mli.MLIViewModel;
import com.dalnoren.two.viewmodel.ButtonViewModel;

import java.util.List;

public class DetailMakelaarContactViewModel {
    public List<MakelaarContactViewModel> makelaarContactViewModels;
    public List<ButtonViewModel> contactButtons;
    public MLIViewModel mliViewModel;
    public MakelaarSectionTitleModel makelaarSectionTitleModel;
}
