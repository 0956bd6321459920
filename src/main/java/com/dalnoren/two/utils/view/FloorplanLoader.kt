package com.dalnoren.two.utils.view

import android.os.Handler
import android.os.Looper
import com.caldatia.floorplannerviewer.FPViewerFragment
import com.dalnoren.two.mapper.objectdetail.MediaMapper
import com.dalnoren.two.viewmodel.objectdetail.FloorViewModel

/**
 * Waits for the floor-plan viewer's project. Once it is loaded, its floors are mapped to view
 * models; a download or load error is reported as a failure. The viewer calls back on its download
 * thread, so both answers are posted to the main thread.
 */
class FloorplanLoader(private val viewerFragment: FPViewerFragment?) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun setOnCaldaTiaLoadedListener(listener: OnCaldaTiaListener): FloorplanLoader {
        viewerFragment?.setOnProjectLoadedListener(object : FPViewerFragment.ProjectLoadedHandler {
            override fun onProjectLoaded(fragment: FPViewerFragment) {
                val floorViewModels = MediaMapper.getFloorViewModel(fragment.floors)
                mainHandler.post { listener.onLoaded(floorViewModels) }
            }

            override fun onViewPrepared(fragment: FPViewerFragment, mode: FPViewerFragment.ViewMode) {}
        })
        viewerFragment?.setOnErrorListener { _, _, _ -> mainHandler.post { listener.onFailedToLoadProject() } }
        return this
    }

    interface OnCaldaTiaListener {
        fun onLoaded(floorViewModels: List<FloorViewModel>?)

        fun onFailedToLoadProject()
    }
}
