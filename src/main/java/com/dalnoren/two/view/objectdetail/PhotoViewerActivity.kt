/*
 * Shows a listing's photos full screen in a swipeable pager, with a banner ad that is requested
 * again on a timer. onCreate reads the parcelled view model and analytics payload from the intent,
 * inflates the layout and restores the black/white background flag after a rotation. It then
 * builds the pager over the image URIs, leaving out video thumbnails. A single tap flips the
 * background flag; a black background hides both the ad container and the page indicator. The ad
 * timer runs only while the screen is resumed: onPause clears it, onResume starts it again, and on
 * each tick hideAdViewer decides whether an ad may be shown.
 */
package com.dalnoren.two.view.objectdetail

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerBuilder
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerMapper
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.objectdetail.sections.PhotoType
import com.dalnoren.two.utils.Connectivity
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.dalnoren.two.viewmodel.objectdetail.MediaViewerViewModel
import com.google.android.gms.ads.admanager.AdManagerAdView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class PhotoViewerActivity : BaseFundaActivity(),
    MediaViewerAdapter.PhotoViewInteractionCallbacks,
    Connectivity.ConnectionListener {

    private var mPublisherAdView: AdManagerAdView? = null
    private var mViewPager: ViewPager? = null
    private var mediaViewerAdView: ViewGroup? = null
    private var mediaViewerAdapter: MediaViewerAdapter? = null
    private var viewModel: MediaViewerViewModel? = null
    /**
     * Given in dp and converted to pixels each time hideAdViewer runs.
     */
    private val THRESHOLD_AD_VISIBILITY_Y_COORD = 150f
    /**
     * Holds the repeating ad timer. clear() in onPause leaves it reusable and dispose() in
     * onDestroy ends it, so its size tells onResume whether a timer is still running.
     */
    private val adRequestDisposables = CompositeDisposable()
    private var gtmPayload: HashMap<String, Any> = HashMap()

    private val segmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }
    private val appRxSchedulers by inject<AppRxSchedulers>()

    private fun changeBackgroundPhotoViewer() {
        viewModel?.run {
            // Black hides both the ad container and the page indicator, and white shows both; the
            // ad's final state is checked again on the next timer tick.
            val (bgColor, adViewVisibility, indicatorVisibility) = if (isBackGroundColorBlackOnAllImages) {
                Triple(
                    ContextCompat.getColor(this@PhotoViewerActivity, R.color.funda_grey_darker),
                    View.GONE,
                    View.GONE
                )
            } else {
                Triple(
                    ContextCompat.getColor(this@PhotoViewerActivity, R.color.white),
                    View.VISIBLE,
                    View.VISIBLE
                )
            }
            mediaViewerAdView?.visibility = adViewVisibility
            contentView.findViewById<View>(R.id.photoviewer).setBackgroundColor(bgColor)
            contentView.findViewById<View>(R.id.indicator).visibility = indicatorVisibility
        }
    }

    override fun updateAdViewVisibility() {
        mediaViewerAdView?.visibility = if (hideAdViewer()) View.GONE else View.VISIBLE
    }

    /**
     * Returns true (hide) while the views are not set up, in landscape, or on a black background.
     * Otherwise it looks at the current page's image and hides the ad when the image top is above
     * the threshold. For example, an image top of 120 px against a threshold of 300 px hides the
     * ad, and 320 px shows it.
     */
    private fun hideAdViewer(): Boolean {
        if (mediaViewerAdapter == null || mViewPager == null || mediaViewerAdView == null) {
            return true
        }
        // hide ad when landscape
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true
        }
        // hide ad when photo viewer is black
        if (viewModel?.isBackGroundColorBlackOnAllImages == true) {
            return true
        }
        else {
            // hide ad when photo exceeding threshold
            val res = mViewPager!!.adapter?.instantiateItem(
                mViewPager!!,
                mViewPager!!.currentItem
            ) as Fragment?
            if (res is MediaViewerAdapter.ObjectDetailMediaViewerFragment) {
                res.objectImage?.displayRect?.let { rect ->
                    val top = rect.top
                    val threshold = Utils.convertDpToPixel(THRESHOLD_AD_VISIBILITY_Y_COORD, this)
                    return top < threshold
                }
            }
            // The page is not a media fragment or has no display rectangle yet, so the ad may
            // show.
            return false
        }
    }

    override fun hideAd() {
        mediaViewerAdView?.visibility = View.GONE
    }

    override fun connected() {
        dismissNoInternetConnectionError()
    }

    override fun disconnected() {
        showNoInternetConnectionError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no model, the whole block below is skipped and no layout is inflated.
        viewModel = intent.getParcelableExtra(EXTRA_VIEW_MODEL)

        viewModel?.run {
            // The key matches the one written by startPhotoViewerActivity.
            intent.getSerializableExtra("gtm_payload")?.let { payload ->
                @Suppress("UNCHECKED_CAST")
                gtmPayload = payload as HashMap<String, Any>
            }

            toolbar.visibility = View.GONE
            LayoutInflater.from(this@PhotoViewerActivity).inflate(R.layout.photo_viewer, contentView)
            contentView.setPadding(0, 0, 0, 0)

            // restore last state(isBackGroundColorBlackOnAllImages) on orientation changes
            savedInstanceState?.run {
                // Runs only when the activity is recreated; reapplies the saved background before
                // the pager is built.
                isBackGroundColorBlackOnAllImages = savedInstanceState.getBoolean(MEDIAVIEWER_BACKGROUND)
                changeBackgroundPhotoViewer()
                updateAdViewVisibility()
            }

            mediaViewerAdView = contentView.findViewById(R.id.mediaViewerAdView)

            // Starts the first ad timer, which fires at once.
            fetchMediaViewerAd(this)

            mViewPager = contentView.findViewById(R.id.pager)
            mediaViewerAdapter = MediaViewerAdapter(
                supportFragmentManager,
                images.filter {
                    it.photoType != PhotoType.VIDEO_THUMBNAIL
                }.map { it.uri } as ArrayList<String>
            )
            mViewPager!!.adapter = mediaViewerAdapter
            // The presenter ties the indicator to the pager and is not kept in a field.
            MediaPagerIndicatorPresenter(contentView, mViewPager)
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putBoolean(ROTATING, true)
        // The saved background flag is read back in onCreate.
        savedInstanceState.putBoolean(MEDIAVIEWER_BACKGROUND, viewModel?.isBackGroundColorBlackOnAllImages
            ?: false)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onDestroy() {
        // Ends the timer for good; onPause only clears it.
        adRequestDisposables.dispose()
        mPublisherAdView?.removeAllViews()
        mPublisherAdView?.destroy()

        super.onDestroy()
    }

    override fun onPause() {
        stopRegisterForConnectivityChanges(this)
        // The ad refresh timer is cleared here and started again in onResume.
        adRequestDisposables.clear()
        mPublisherAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPublisherAdView?.resume()
        // After onCreate the first timer is still held, so the first onResume does not start a
        // second one; after onPause the set is empty and a new timer starts.
        if (adRequestDisposables.size() == 0) {
            viewModel?.let { fetchMediaViewerAd(it) }
        }
        startRegisterForConnectivityChanges(this)
    }

    /**
     * change photo viewer background color (white, black)
     * @see photo_viewer.xml
     */
    override fun onSingleTap() {
        viewModel?.let {
            // Only the background and indicator are updated here; the ad is checked again on the
            // next tick.
            it.isBackGroundColorBlackOnAllImages = !it.isBackGroundColorBlackOnAllImages
            changeBackgroundPhotoViewer()
        }
    }

    override fun onStart() {
        super.onStart()
        FundaAnalytics.getInstance()
                .screenName(R.string.analytics_screen_fotos)
                .params(gtmPayload)
                .track()
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.DETAIL_PHOTOS_SCREEN, gtmPayload)
    }

    /**
     * Shows the given network ad in the media viewer ad container
     */
    fun renderNetworkAd(publisherAdView: AdManagerAdView) {
        // 8 dp margin on every side of the ad.
        val adHorizontalSpace = Utils.convertDpToPixel(8f, this)
        val adVerticalSpace = Utils.convertDpToPixel(8f, this)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        layoutParams.setMargins(adHorizontalSpace, adVerticalSpace, adHorizontalSpace, adVerticalSpace)

        mPublisherAdView = publisherAdView
        mPublisherAdView?.layoutParams = layoutParams

        //remove ad if there is an prior ad displayed before
        mPublisherAdView?.parent?.let {
            val adParent = it as LinearLayout
            adParent.removeView(mPublisherAdView)
            adParent.visibility = View.GONE
        }

        mediaViewerAdView?.run {
            visibility = View.VISIBLE
            addView(publisherAdView)
            // Checks again right away so a fresh ad does not show in landscape or on a black
            // background.
            updateAdViewVisibility()
        }
    }

    companion object {
        private const val MEDIAVIEWER_BACKGROUND = "mediaviewer"
        private const val ROTATING = "rotating"
        private const val EXTRA_VIEW_MODEL = "view_model"

        /**
         * Both extras may be null; a null view model leaves the screen empty.
         */
        fun startPhotoViewerActivity(activity: Activity, viewModel: MediaViewerViewModel?, gtmPayload: HashMap<String, Any>?) =
                activity.run {
                    startActivity(Intent(this, PhotoViewerActivity::class.java).apply {
                        putExtra(EXTRA_VIEW_MODEL, viewModel)
                        putExtra("gtm_payload", gtmPayload)
                    })
                }
    }

    private fun fetchMediaViewerAd(viewModel: MediaViewerViewModel) {
        // Emits at once and then every 50 seconds on the main scheduler. Each tick empties the
        // container and then either hides it or starts a new banner load from mediaViewerAdModel,
        // passing this activity to the builder. An error also empties the container.
        val disposable = Observable.interval(0, 50, TimeUnit.SECONDS)
                .subscribeOn(appRxSchedulers.main)
                .observeOn(appRxSchedulers.main)
                .subscribeBy(
                        onError = { mediaViewerAdView?.removeAllViews() },
                        onNext = {
                            mediaViewerAdView?.removeAllViews()
                            if (hideAdViewer()) {
                                // The container is hidden but the timer keeps running, so a later
                                // tick can show an ad again.
                                mediaViewerAdView?.apply {
                                    visibility = View.GONE
                                }
                            } else {
                                mediaViewerAdView?.run {
                                    viewModel.mediaViewerAdModel?.let {
                                        UnifiedBannerBuilder(it,
                                                UnifiedBannerMapper.mapDefaultViewModel(this, R.layout.sponsor_blok),
                                                this@PhotoViewerActivity).loadAdCategories()
                                    }
                                }
                            }
                        }
                )
        // Tracked so onPause and onDestroy can stop the timer.
        adRequestDisposables.add(disposable)
    }
}
