/*
 * Fetches a media description for the link passed in the intent on the I/O scheduler, then
 * replaces the screen with one of three layouts chosen by its section: a floor plan viewer with a
 * floor picker and a 2D/3D toggle, a pager of fallback images, or a video player. Each branch
 * tracks a screen view with the intent's payload before setting its layout, so no content view
 * exists until the request succeeds. An empty list, a failed request, an unmatched section, or the
 * sub-KitKat case without fallback images all end in an error dialog. The video position is saved
 * across recreation and applied once the player is prepared.
 */
package com.dalnoren.two.view.objectdetail

import android.app.Activity
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.MediaController
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.caldatia.floorplannerviewer.Project.Design
import com.caldatia.floorplannerviewer.FPViewerFragment
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.mapper.objectdetail.MediaMapper
import com.dalnoren.two.mapper.objectdetail.PickerMapper
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.objectdetail.MediaModel
import com.dalnoren.two.utils.view.FloorplanLoader
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.utils.view.FundaVideoView
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.dalnoren.two.viewmodel.MediaErrorViewModel
import com.dalnoren.two.viewmodel.PickerViewModel
import com.dalnoren.two.viewmodel.VideoViewModel
import com.dalnoren.two.viewmodel.objectdetail.FloorViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class MediaActivity : BaseFundaActivity() {
    /**
     * Analytics parameters read from the intent in onCreate and attached to every screen and event
     * tracking call in this activity.
     */
    private var gtmPayload: HashMap<String, Any> = hashMapOf()
    private val segmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }
    private var button2d: View? = null
    private var button3d: View? = null
    private var plattegrondProgressView: ViewGroup? = null
    private var errorViewGroup: ViewGroup? = null
    /**
     * Assigned only in the video branch, so onSaveInstanceState stores no position for floor plan
     * or image screens.
     */
    private var videoView: FundaVideoView? = null
    private var selectorParentViewGroup: ViewGroup? = null
    private var selectedFloorTextView: FundaTextView? = null
    /**
     * Looked up only after the floor plan layout is set, which is why every viewer call below uses
     * a safe call.
     */
    private var viewerFragment: FPViewerFragment? = null
    /**
     * Restored in onRestoreInstanceState during the same launch pass as onCreate, so it is set
     * before the main-thread success callback can build the video view.
     */
    private var playbackPosition = 0

    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.visibility = View.GONE
        gtmPayload = intent.getSerializableExtra("gtm_payload") as HashMap<String, Any>
        // Without this extra no request is made and no layout is ever set.
        val detailLink = intent.getStringExtra(MEDIA_DETAIL_LINK)
        detailLink?.let { link ->
            val mediaSingle = fundaService.getMediaModel(link)
                .subscribeOn(appRxSchedulers.io)
                .observeOn(appRxSchedulers.main)

            // The subscription is handed to the base activity through addDisposable rather than
            // kept in a field.
            addDisposable(
                mediaSingle.subscribeBy(
                    onSuccess = { mediaModel ->
                        if (mediaModel.List == null || mediaModel.List.isEmpty()) {
                            showMediaError(MediaMapper(this).errorViewModel)
                            return@subscribeBy
                        }
                        renderSection(mediaModel)
                    },
                    onError = {
                        showMediaError(MediaMapper(this).errorViewModel)
                    }
                )
            )
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Defaults to 0, so a missing key starts the video from the beginning.
        playbackPosition = savedInstanceState.getInt(PLAYBACK_POSITION, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // For example, a video paused at 42000 ms saves 42000 here, and the prepared listener
        // later seeks back to it.
        videoView?.let { outState.putInt(PLAYBACK_POSITION, it.currentPosition) }
    }

    private fun renderSection(mediaModel: MediaModel) {
        val mediaMapper = MediaMapper(this)
        // Section is converted to an Int before mapping; any section other than the two handled
        // falls into else and reaches the error below.
        when (MediaMapper.getSection(mediaModel.Section.toInt())) {
            MediaMapper.SectionType.PLATTEGROND -> {
                // Below KitKat the fallback floor plan images are shown instead of the viewer
                if (Utils.isApiVersionLowerThan(Build.VERSION_CODES.KITKAT)) {
                    // A null or empty FallbackList skips this return and falls through to the
                    // error dialog.
                    if (mediaModel.FallbackList != null && !mediaModel.FallbackList.isEmpty()) {
                        onFloorPlanReceivedFallback(mediaModel.FallbackList)
                        return
                    }
                } else {
                    // The first element of List is cast to String and passed on as floor plan XML.
                    onFloorPlanReceived(mediaModel.List[0] as String)
                    return
                }
            }
            MediaMapper.SectionType.VIDEO -> {
                onVideoReceived(mediaMapper.getVideoViewModel(mediaModel))
                return
            }
            else -> {
            }
        }
        // Reached only by the else branch or by the sub-KitKat branch without fallback images.
        showMediaError(mediaMapper.errorViewModel)
    }

    private fun onFloorPlanReceived(floorPlanXML: String) {
        FundaAnalytics.getInstance().screenName(R.string.analytics_screen_plattegrond)
            .params(gtmPayload)
            .track()
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.DETAIL_FLOORPLAN_SCREEN, gtmPayload)
        setContentView(R.layout.activity_plattegrond)
        // Each content branch locks portrait except video, which keeps the requested orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        button2d = findViewById(R.id.textView2d)
        button3d = findViewById(R.id.textView3d)
        plattegrondProgressView = findViewById(R.id.progressView)
        errorViewGroup = findViewById(R.id.errorView)
        viewerFragment = supportFragmentManager.findFragmentById(R.id.viewerfragment) as FPViewerFragment?
        selectorParentViewGroup = findViewById(R.id.selectorParentViewGroup)
        val reloadPlattegrondTextView = findViewById<View>(R.id.reloadPlattegrond) as FundaTextView
        // The reload button retries with the same XML that was received, without a new network
        // request.
        reloadPlattegrondTextView.setOnClickListener { loadPlattegrond(floorPlanXML) }
        loadPlattegrond(floorPlanXML)
    }

    private fun loadPlattegrond(floorPlanXML: String?) {
        if (floorPlanXML == null) {
            return
        }
        // The error view is hidden and the progress view shown before each load; the listener
        // callbacks below switch them back.
        errorViewGroup?.visibility = View.GONE
        plattegrondProgressView?.visibility = View.VISIBLE
        viewerFragment?.setEngineAutoDims(false)
        // The listener is registered on the loader before loadProject is called, so results of
        // this load reach it.
        FloorplanLoader(viewerFragment)
            .setOnCaldaTiaLoadedListener(object : FloorplanLoader.OnCaldaTiaListener {
                override fun onFailedToLoadProject() {
                    populatePlattegrondError()
                }

                override fun onLoaded(floorViewModels: List<FloorViewModel>?) {
                    // No floors is handled the same way as a failed load, showing the error view
                    // and hiding the viewer.
                    if (floorViewModels == null || floorViewModels.isEmpty()) {
                        onFailedToLoadProject()
                        return
                    }
                    updatePlattegrondView(PickerMapper.getPickerViewModelFloors(floorViewModels))
                }
            })
        viewerFragment?.loadProject(floorPlanXML)
    }

    private fun onFloorPlanReceivedFallback(fallbackList: List<String>) {
        FundaAnalytics.getInstance().screenName(R.string.analytics_screen_plattegrond_fotos)
            .params(gtmPayload)
            .track()
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.DETAIL_FLOORPLAN_SCREEN, gtmPayload)
        setContentView(R.layout.photo_viewer)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val viewPager = findViewById<ViewPager>(R.id.pager)
        // The fallback image URLs are passed straight to the adapter, one page per entry.
        viewPager.adapter = MediaViewerAdapter(supportFragmentManager, fallbackList, false, 6.0f)
        val indicator: View = findViewById(R.id.indicator)
        // The presenter is built with the indicator and pager but not stored.
        MediaPagerIndicatorPresenter(indicator as ViewGroup, viewPager)
    }

    private fun onVideoReceived(viewModel: VideoViewModel) {
        FundaAnalytics.getInstance().screenName(R.string.analytics_screen_video)
            .params(gtmPayload)
            .track()
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.DETAIL_VIDEO_SCREEN, gtmPayload)
        setContentView(R.layout.object_video_screen)
        val mediaController = MediaController(this)
        videoView = findViewById(R.id.surface_view)
        videoView?.apply {
            setMediaController(mediaController)
            // Seeking waits for preparation; on a fresh start playbackPosition is 0, so playback
            // begins at the start.
            setOnPreparedListener { videoView?.seekTo(playbackPosition) }
            setVideoURI(Uri.parse(viewModel.videoURL))
            start()
            setPlayBackListener(object : FundaVideoView.PlayBackListener {
                override fun onStart() {}

                override fun onPause() {
                    FundaAnalytics.getInstance().eventName(R.string.analytics_event_video_gestopt)
                        .params(gtmPayload)
                        .track()
                }

                override fun onComplete() {
                    // Finishing on completion returns the user to the previous screen once the
                    // video ends.
                    finish()
                }
            })
        }
    }

    private fun updatePlattegrondView(viewModel: PickerViewModel) {
        // Without a default option the progress view stays visible and the selector is never
        // shown.
        if ((viewModel.defaultPickerOption == null)) {
            return
        }
        plattegrondProgressView?.visibility = View.GONE
        selectorParentViewGroup?.visibility = View.VISIBLE
        viewerFragment?.view?.visibility = View.VISIBLE
        // Kept in a field so the picker dialog can update the label when another floor is chosen.
        selectedFloorTextView = selectorParentViewGroup?.findViewById(R.id.floor)
        selectedFloorTextView?.text = viewModel.defaultPickerOption.text
        val selectorViewGroup: ViewGroup? = selectorParentViewGroup?.findViewById(R.id.selector)
        selectorViewGroup?.setOnClickListener { populateFloorPicker(viewModel) }
        val listener = ModeSwitcherListener()
        button2d?.setOnClickListener(listener)
        button3d?.setOnClickListener(listener)
        // 2D starts selected; since ModeSwitcherListener ignores taps on the selected button, a
        // first tap on 2D changes nothing.
        button2d?.isSelected = true
    }

    private fun populateFloorPicker(viewModel: PickerViewModel) {
        // A new dialog and adapter are built on every tap of the selector, using the same view
        // model.
        val dialog = Dialog(this, R.style.CustomDialogTheme)
        dialog.setContentView(R.layout.media_selector_dialog)
        val adapter = PickerAdapter(this, R.layout.single_select_adapter_item, viewModel)
        (dialog.findViewById<View>(R.id.itemList) as ListView).adapter = adapter
        // On a pick the option is marked selected in the view model, so the next dialog built from
        // it reflects the new choice.
        adapter.setOnClickListener { viewModelOption ->
            viewModel.setSelected(viewModelOption)
            selectedFloorTextView?.text = viewModelOption.text
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // A null option value leaves the current design in the viewer while the label still
            // changes.
            val design = viewModelOption.value as Design?
            design?.let { viewerFragment?.loadDesign(it) }
        }
        dialog.show()
    }

    private fun populatePlattegrondError() {
        // Reverses the visibility set by updatePlattegrondView, leaving the reload button in the
        // error view as the way back.
        errorViewGroup?.visibility = View.VISIBLE
        viewerFragment?.view?.visibility = View.GONE
        plattegrondProgressView?.visibility = View.GONE
    }

    inner class ModeSwitcherListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Tapping the already selected mode returns early, so the viewer mode is set only on
            // an actual switch.
            if (view.isSelected) return

            // Each branch selects the tapped button and clears the other, so exactly one of the
            // two stays selected.
            when (view.id) {
                R.id.textView2d -> {
                    view.isSelected = true
                    button3d?.isSelected = false
                    viewerFragment?.viewMode = FPViewerFragment.ViewMode.Mode2D
                }
                R.id.textView3d -> {
                    view.isSelected = true
                    button2d?.isSelected = false
                    viewerFragment?.viewMode = FPViewerFragment.ViewMode.Mode3D
                }
                else -> Log.d(MediaActivity::class.java.simpleName, "floor onClick: unknown id")
            }
        }
    }

    companion object {
        /**
         * Intent extra key read in onCreate for the media request link.
         */
        const val MEDIA_DETAIL_LINK = "_media_detail_link_"
        /**
         * Bundle key shared by onSaveInstanceState and onRestoreInstanceState.
         */
        private const val PLAYBACK_POSITION = "playback_position"
    }
}

/** Shows the media error; its OK action closes the screen. Used by the media and 360° screens. */
internal fun Activity.showMediaError(viewModel: MediaErrorViewModel) {
    // Only actions of type OK produce a button; with null actions or none of that type, the dialog
    // shows without one.
    AlertDialog.Builder(this, R.style.FundaAlertDialog)
        .setTitle(viewModel.errorTitle)
        .setMessage(viewModel.errorMainText)
        .also { dialog ->
            viewModel.actions?.forEach { action ->
                if (action.actionType == MediaErrorViewModel.Action.ActionType.OK) {
                    dialog.setPositiveButton(action.actionText) { dialogInterface, which -> finish() }
                }
            }
        }
        .show()
}
