/*
 * Maps a project-phase section of an object detail into a view model whose phases each carry top
 * and bottom line colors and a circle drawable. The public method checks the section's type,
 * copies its title and text, and builds one phase view model per phase through getFaseViewModel.
 * It passes each phase's position and the total count so the first and last items can be marked.
 */
package com.dalnoren.two.mapper.objectdetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;
import com.dalnoren.two.model.objectdetail.SectionBaseModel;
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel;

import java.util.ArrayList;

public class NieuwbouwProjectFaseMapper {

    private NieuwbouwProjectFaseMapper() {
    }

    public static NieuwbouwProjectFaseViewModel getNieuwbouwProjectFaseViewModel(final @Nullable SectionBaseModel sectionBaseModel) {
        NieuwbouwProjectFaseViewModel nieuwbouwProjectFaseViewModel = null;

        // A null section, or one of another subtype, returns null.
        if (sectionBaseModel != null && sectionBaseModel instanceof SectionBaseModel.NieuwbouwProjectFaseSection) {
            SectionBaseModel.NieuwbouwProjectFaseSection nieuwbouwProjectFaseSection = (SectionBaseModel.NieuwbouwProjectFaseSection) sectionBaseModel;

            nieuwbouwProjectFaseViewModel = new NieuwbouwProjectFaseViewModel();
            nieuwbouwProjectFaseViewModel.title = nieuwbouwProjectFaseSection.Title;
            nieuwbouwProjectFaseViewModel.text = nieuwbouwProjectFaseSection.Text;

            // projectFases is set only when phases exist; with null or empty Fases it keeps
            // whatever value the view model starts with.
            if (nieuwbouwProjectFaseSection.Fases != null && !nieuwbouwProjectFaseSection.Fases.isEmpty()) {
                nieuwbouwProjectFaseViewModel.projectFases = new ArrayList<>();
                for (int i = 0; i < nieuwbouwProjectFaseSection.Fases.size(); i++) {
                    SectionBaseModel.NieuwbouwProjectFaseSection.ProjectFaseModel projectFaseModel =
                            nieuwbouwProjectFaseSection.Fases.get(i);
                    nieuwbouwProjectFaseViewModel.projectFases.add(getFaseViewModel(projectFaseModel, i,
                            nieuwbouwProjectFaseSection.Fases.size()));
                }
            }
        }

        return nieuwbouwProjectFaseViewModel;
    }

    private static NieuwbouwProjectFaseViewModel.FaseViewModel getFaseViewModel(final @NonNull SectionBaseModel.NieuwbouwProjectFaseSection.ProjectFaseModel projectFaseModel,
                                                                                final int index,
                                                                                final int size) {
        NieuwbouwProjectFaseViewModel.FaseViewModel faseViewModel = new NieuwbouwProjectFaseViewModel.FaseViewModel();
        // The rich text lines are shared with the source model, not copied.
        faseViewModel.richTextLines = projectFaseModel.List;

        // Fill state picks the colors. UNFILLED is lighter grey for the top line, the circle and
        // the bottom line. HALF_FILLED is orange for the top line and circle but lighter grey for
        // the bottom line. FILLED is orange for all three.
        switch (projectFaseModel.FillState) {
            case UNFILLED: {
                faseViewModel.topLineColor = R.color.funda_grey_lighter;
                faseViewModel.circleDrawable = R.drawable.grey_circle;
                faseViewModel.bottomLineColor = R.color.funda_grey_lighter;
                break;
            }

            case HALF_FILLED: {
                faseViewModel.topLineColor = R.color.funda_orange;
                faseViewModel.circleDrawable = R.drawable.orange_circle;
                faseViewModel.bottomLineColor = R.color.funda_grey_lighter;
                break;
            }

            case FILLED: {
                faseViewModel.topLineColor = R.color.funda_orange;
                faseViewModel.circleDrawable = R.drawable.orange_circle;
                faseViewModel.bottomLineColor = R.color.funda_orange;
                break;
            }
        }

        // Shortened ends mark the first and last phases. With three phases, index 0 shortens its
        // top line and index 2 its bottom line, and a single phase shortens both.
        faseViewModel.isTopLineShortened = (index == 0);
        faseViewModel.isBottomLineShortened = (index == size - 1);

        return faseViewModel;
    }
}
