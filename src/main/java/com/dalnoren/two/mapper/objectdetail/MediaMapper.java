/*
 * Turns object-detail media data into view models for videos, 360 photos and floor plans, plus a
 * fixed error dialog model. The static methods need no context. The instance methods use the
 * Context given at construction to check for Wi-Fi and to read string resources. Video selection
 * first picks a quality from the connection, then picks a URL from the media list by that
 * quality's index.
 */
package com.dalnoren.two.mapper.objectdetail;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldatia.floorplannerviewer.Project.Design;
import com.caldatia.floorplannerviewer.Floor;
import com.dalnoren.two.R;
import com.dalnoren.two.model.base.BaseModel;
import com.dalnoren.two.model.objectdetail.MediaModel;
import com.dalnoren.two.model.objectdetail.Photo360Model;
import com.dalnoren.two.utils.NetworkUtils;
import com.dalnoren.two.viewmodel.MediaErrorViewModel;
import com.dalnoren.two.viewmodel.VideoViewModel;
import com.dalnoren.two.viewmodel.objectdetail.FloorViewModel;
import com.dalnoren.two.viewmodel.objectdetail.Photo360ViewModel;

import java.util.ArrayList;
import java.util.List;

public class MediaMapper {

    /**
     * Each quality's index is a position in the video URL list, from 0 for LOW to 3 for HIGHEST.
     */
    public enum VideoQuality {
        LOW {
            @Override
            public Integer getIndex() {
                return 0;
            }
        },
        MEDIUM {
            @Override
            public Integer getIndex() {
                return 1;
            }
        },
        HIGH {
            @Override
            public Integer getIndex() {
                return 2;
            }
        },
        HIGHEST {
            @Override
            public Integer getIndex() {
                return 3;
            }
        };

        public abstract Integer getIndex();
    }

    public enum SectionType {
        VIDEO,
        PHOTO_360,
        PLATTEGROND,
        UNKNOWN
    }

    /**
     * Only 4, 5 and 18 map to a named section; any other number, including 0 and negatives, gives
     * UNKNOWN.
     */
    public static SectionType getSection(final int section) {
        if (section == 4) {
            return SectionType.VIDEO;
        } else if (section == 5) {
            return SectionType.PHOTO_360;
        } else if (section == 18) {
            return SectionType.PLATTEGROND;
        } else {
            return SectionType.UNKNOWN;
        }
    }

    /**
     * Only the instance methods need this, for the Wi-Fi check and for resource lookups.
     */
    private Context mContext;

    public MediaMapper(final @NonNull Context context) {
        mContext = context;
    }

    public static List<Photo360ViewModel> getPhoto360ViewModels(final @NonNull BaseModel baseModel) {
        List<Photo360ViewModel> photo360ViewModels = new ArrayList<>();

        if (baseModel instanceof Photo360Model) {
            final Photo360Model photo360Model = (Photo360Model) baseModel;
            if (photo360Model.List != null && !photo360Model.List.isEmpty()) {
                for (Photo360Model.DetailNamedLinkModel detailNamedLinkModel : photo360Model.List) {
                    final Photo360ViewModel photo360ViewModel = new Photo360ViewModel();
                    photo360ViewModel.name = detailNamedLinkModel.Name;
                    photo360ViewModel.url = detailNamedLinkModel.Link;
                    photo360ViewModels.add(photo360ViewModel);
                }

                // Only the first entry is preselected here; the others are left untouched.
                photo360ViewModels.get(0).selected = true;
            }
        }

        return photo360ViewModels;
    }

    public static List<FloorViewModel> getFloorViewModel(final @Nullable List<Floor> floors) {
        final List<FloorViewModel> floorViewModels = new ArrayList<>();
        // A null floors list is treated as empty, giving an empty result.
        for (Floor floor : floors != null ? floors : new ArrayList<Floor>()) {
            final FloorViewModel floorViewModel = new FloorViewModel();
            floorViewModel.name = floor.getName();
            floorViewModel.selected = false;
            // Only the first design of each floor is used, and floors with no designs are dropped.
            // For example, floors A (no designs), B and C give two view models: B selected and C
            // not.
            floorViewModel.design = floor.getDesigns() != null && !floor.getDesigns().isEmpty() ?
                    (Design) floor.getDesigns().get(0) : null;

            if (floorViewModel.design != null) {
                floorViewModels.add(floorViewModel);
            }
        }

        if (!floorViewModels.isEmpty()) {
            floorViewModels.get(0).selected = true;
        }

        return floorViewModels;
    }

    /**
     * Returns null unless the model's section is VIDEO.
     */
    public VideoViewModel getVideoViewModel(final @NonNull MediaModel mediaModel) {
        VideoViewModel videoViewModel = null;

        if (getSection(mediaModel.Section) == SectionType.VIDEO) {
            videoViewModel = new VideoViewModel();
            VideoQuality videoQuality = videoQualityBasedOnCurrentConnection();
            videoViewModel.videoURL = getVideoURLWithQuality(mediaModel, videoQuality);
        }

        return videoViewModel;
    }

    private String getVideoURLWithQuality(final @NonNull MediaModel mediaModel,
                                          final @NonNull VideoQuality quality) {
        // An empty URL list yields null instead of an index error.
        if (mediaModel.List.isEmpty()) {
            return null;
        }

        int index = quality.getIndex();

        // Clamps the quality index to the last URL in the list. For example, HIGHEST (3) with two
        // URLs picks index 1, and MEDIUM (1) with one URL picks index 0.
        if (index > mediaModel.List.size() - 1) {
            index = mediaModel.List.size() - 1;
        }

        return mediaModel.List.get(index);
    }

    private VideoQuality videoQualityBasedOnCurrentConnection() {
        return videoQualityForConnectionWithWifi(NetworkUtils.isConnectedToWifi(mContext));
    }

    private VideoQuality videoQualityForConnectionWithWifi(final @NonNull Boolean connectedToWIFI) {
        // Wi-Fi selects HIGHEST (index 3); any other connection state selects MEDIUM (index 1).
        return connectedToWIFI ? VideoQuality.HIGHEST : VideoQuality.MEDIUM;
    }

    /**
     * Builds a new model on each call, with one OK action and the media error title and main text
     * taken from string resources.
     */
    public MediaErrorViewModel getErrorViewModel() {
        MediaErrorViewModel mediaErrorViewModel = new MediaErrorViewModel();

        mediaErrorViewModel.actions = new ArrayList<>();
        mediaErrorViewModel.actions.add(new MediaErrorViewModel.Action(mContext.getResources().getString(R.string.OK), MediaErrorViewModel.Action.ActionType.OK));

        mediaErrorViewModel.errorTitle = mContext.getResources().getString(R.string.media_error_title);
        mediaErrorViewModel.errorMainText = mContext.getResources().getString(R.string.media_error_main_text);

        return mediaErrorViewModel;
    }
}
