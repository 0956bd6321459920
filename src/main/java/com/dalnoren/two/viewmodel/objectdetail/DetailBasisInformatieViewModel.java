/*
 * Holds rich text lines plus an MLIViewModel, an int location for it and a boxed flag, which start
 * at 0 and false.
 */
package com.dalnoren.two.viewmodel.objectdetail;

import com.dalnoren.two.features.mli.MLIViewModel;
import com.dalnoren.two.model.object.RichTextLine;

import java.util.List;

public class DetailBasisInformatieViewModel {
    public List<RichTextLine> List;
    public int mliLocation = 0;
    public Boolean hasMli = false;
    public MLIViewModel mliViewModel;
}
