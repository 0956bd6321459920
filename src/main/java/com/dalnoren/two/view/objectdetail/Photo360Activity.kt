/*
 * Shows an object's 360-degree photos in a WebView, with a dialog for choosing the room to view.
 * onCreate binds the views, reads the URL extra and requests a model from the service, subscribing
 * on the io scheduler and observing on main. On success the model is mapped to picker options, and
 * the default option's URL is loaded and its text shown. Each later choice in the dialog reloads
 * the WebView through the same method, and a page-finished callback brings the picker selection
 * and label back in line with the URL that loaded. The payload read in onCreate goes with both
 * screen-tracking calls in onStart.
 */
package com.dalnoren.two.view.objectdetail

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ListView
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.mapper.objectdetail.MediaMapper
import com.dalnoren.two.mapper.objectdetail.PickerMapper
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.base.BaseModel
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.dalnoren.two.viewmodel.PickerViewModel
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import java.util.HashMap

class Photo360Activity : BaseFundaActivity() {
    private lateinit var webView360: WebView
    private lateinit var selectorParentViewGroup: ViewGroup
    lateinit var selectedRoomName: FundaTextView
    /**
     * Starts empty so onStart can still track when the intent has no "gtm_payload" extra.
     */
    private var gtmPayload = mapOf<String, Any>()
    private val segmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }
    private val fundaService: FundaService by inject()
    private val appRxSchedulers: AppRxSchedulers by inject()

    private fun loadPhotoPicker(photosModel: BaseModel?) {
        photosModel?.let { model ->
            val photo360ViewModels = MediaMapper.getPhoto360ViewModels(model)
            val pickerModels = PickerMapper.getPickerViewModelPhotos(photo360ViewModels)
            // When the mapper returns null, nothing is loaded and the room label keeps its layout
            // text.
            pickerModels?.let { pickerViewModel ->
                loadUrlOnWebView(pickerViewModel.defaultPickerOption.value as String, pickerViewModel)
                selectedRoomName.text = pickerViewModel.defaultPickerOption.text
            }
        }
    }

    private fun loadUrlOnWebView(toUrl: String, pickerViewModel: PickerViewModel) {
        // A new client is set on every load and replaces the previous one, so only the latest
        // pickerViewModel is consulted.
        webView360.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Keep the picker selection in sync with the page that actually loaded
                val selectedOption = pickerViewModel.pickerOptions.firstOrNull {
                    (it.value as String).equals(url, true)
                }
                selectedOption?.let {
                    pickerViewModel.setSelected(it)
                    selectedRoomName.text = it.text
                }
            }
        }
        webView360.loadUrl(toUrl)
        // Re-assigned on every load; setOnClickListener replaces the earlier listener, so one tap
        // opens one dialog.
        selectorParentViewGroup.findViewById<ViewGroup>(R.id.selector).setOnClickListener {
            populateRoomPicker(pickerViewModel)
        }
    }

    private fun populateRoomPicker(pickerViewModel: PickerViewModel) {
        // A fresh dialog is built on each tap and is dismissed only when an item is picked.
        val dialog = Dialog(this@Photo360Activity, R.style.CustomDialogTheme)
        dialog.setContentView(R.layout.media_selector_dialog)

        val dialogListView = dialog.findViewById<ListView>(R.id.itemList)
        val adapter = PickerAdapter(
            this@Photo360Activity,
            R.layout.single_select_adapter_item,
            pickerViewModel
        )
        dialogListView.adapter = adapter
        adapter.setOnClickListener {
            // The label changes at once; onPageFinished may later overwrite it with the option
            // matching the URL that actually loaded.
            selectedRoomName.text = it.text
            if (dialog.isShowing) {
                dialog.dismiss()
            }

            loadUrlOnWebView(
                toUrl = it.value as String,
                pickerViewModel = pickerViewModel
            )
        }
        dialog.show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_360)
        webView360 = findViewById(R.id.webView360)
        selectorParentViewGroup = findViewById(R.id.selectorParentViewGroup)
        selectedRoomName = findViewById(R.id.room)
        // Without the URL extra, onCreate returns here: no request is made and the WebView
        // settings below are not applied, though onStart still tracks with the empty payload.
        val intentPhoto360Url = intent.getStringExtra(INTENT_EXTRA_URL) ?: return
        intent.getSerializableExtra("gtm_payload")?.let {
            // The extra must be a HashMap; the cast does not check its key and value types.
            gtmPayload = it as HashMap<String, Any>
        }

        val photo360Observable = fundaService.getPhoto360ModelResponse(intentPhoto360Url)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
        addDisposable(photo360Observable.subscribeBy(
            onSuccess = { resultOfModel ->
                loadPhotoPicker(resultOfModel)
            },
            // As on the other media screen: the media error, and OK closes the screen.
            onError = {
                showMediaError(MediaMapper(this).errorViewModel)
            }
        ))

        webView360.apply {
            // JavaScript and DOM storage are turned on for the 360 pages, which is why onCreate
            // suppresses the SetJavaScriptEnabled lint warning.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    override fun onStart() {
        // Runs on every onStart, so returning to the screen tracks it again with the payload
        // stored in onCreate.
        super.onStart()
        segmentAnalyticsPresenter.trackScreen(
            SegmentScreenName.DETAIL_PHOTOS360_SCREEN,
            gtmPayload
        )
        FundaAnalytics.getInstance()
            .screenName(R.string.analytics_screen_360fotos)
            .params(gtmPayload)
            .track()
    }

    companion object {
        /**
         * Key for the intent extra holding the URL passed to getPhoto360ModelResponse; callers
         * must set it or no photos are fetched.
         */
        const val INTENT_EXTRA_URL = "_intent_extra_url_"
    }
}
