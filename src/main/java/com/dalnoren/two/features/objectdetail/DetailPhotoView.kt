/*
 * Inflates one photo cell into the activity's photo carousel container and binds the media viewer
 * model to it. A tap opens the photo viewer and records the view through the activity's
 * interaction logger, statistics logger and presenter. photoCarouselContainer must exist when
 * build runs, and the loggers and presenter must exist when the cell is tapped.
 */
package com.dalnoren.two.features.objectdetail

import android.view.View
import androidx.databinding.DataBindingUtil
import com.dalnoren.two.R
import com.dalnoren.two.databinding.ObjectDetailPhotoBinding
import com.dalnoren.two.model.ContactButton
import com.dalnoren.two.model.interactionlogging.InteractionResourceType
import com.dalnoren.two.model.interactionlogging.InteractionType
import com.dalnoren.two.model.statistics.StatisticType
import com.dalnoren.two.view.objectdetail.PhotoViewerActivity
import com.dalnoren.two.viewmodel.objectdetail.MediaViewerViewModel

class DetailPhotoView(
  val objectDetailActivity: ObjectDetailActivity,
  val mediaViewerViewModel: MediaViewerViewModel,
  val globalId: Long,
) {
  fun build(): View {
    // Passing true attaches the cell to the container during inflation, and binding.root is still
    // returned to the caller.
    val binding = DataBindingUtil.inflate<ObjectDetailPhotoBinding>(
      objectDetailActivity.layoutInflater,
      R.layout.object_detail_photo,
      objectDetailActivity.photoCarouselContainer,
      true,
    )
    binding.mediaViewerViewModel = mediaViewerViewModel
    binding.root.setOnClickListener {
      // While hideFirstImage is set, a tap does nothing: no viewer opens and nothing is logged.
      if (!mediaViewerViewModel.hideFirstImage) {
        openMediaViewer(mediaViewerViewModel, globalId)
      }
    }
    return binding.root
  }

  /**
   * Launches the viewer first and then logs the interaction, the statistic and the photo button
   * event, all under the same globalId.
   */
  private fun openMediaViewer(mediaViewerViewModel: MediaViewerViewModel, globalId: Long) {
    PhotoViewerActivity.startPhotoViewerActivity(
      objectDetailActivity,
      mediaViewerViewModel,
      objectDetailActivity.gtmPayload,
    )
    objectDetailActivity.interactionLogger.logInteraction(
      globalId,
      InteractionType.OBJECT_FOTOS,
      InteractionResourceType.DETAIL_SCREEN,
    )
    objectDetailActivity.statisticsLogger.log(globalId, StatisticType.BEKEKEN_FOTOS)
    objectDetailActivity.objectDetailPresenter.trackEventForButtonType(ContactButton.ContactButtonType.PHOTO)
  }
}
