/*
 * Loads a list of form sections from the URL passed in the starting intent and appends one view
 * per section to contentView: an image and info block, a broker block, or a generated form. Every
 * network call subscribes on the io scheduler, delivers on the main scheduler and is registered
 * through addDisposable. The progress bar is shown only if a request is still pending after a
 * delay, and hideProgress cancels that pending message. A connectivity listener reloads the form
 * after reconnecting if nothing has been rendered yet. A successful submit caches data, returns
 * the success message as the activity result and closes the screen.
 */
package com.dalnoren.two.view.contact

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dalnoren.two.R
import com.dalnoren.two.analytics.DmpHelper
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentEventName
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.mapper.form.FormGenerator
import com.dalnoren.two.mapper.form.FormInputHandler
import com.dalnoren.two.mapper.form.FormViewModelMapper
import com.dalnoren.two.mapper.resultlist.IResultListMapper
import com.dalnoren.two.mapper.shared.FormModelMapper
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.cache.SavedFormField
import com.dalnoren.two.model.form.FormBaseModel
import com.dalnoren.two.model.form.FormSectionModel
import com.dalnoren.two.model.form.FormSubmitModel
import com.dalnoren.two.task.logging.IStatisticsLogger
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.utils.Connectivity
import com.dalnoren.two.utils.ResponseCode
import com.dalnoren.two.utils.view.FocusTracker
import com.dalnoren.two.utils.view.Utils
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.CustomToolBarProvider
import com.dalnoren.two.view.shared.RevertibleAction
import com.dalnoren.two.view.shared.ToolBarManager
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import com.dalnoren.two.viewmodel.ContactFormMakelaarViewModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel
import com.dalnoren.two.viewmodel.form.FormFieldViewModel
import com.dalnoren.two.viewmodel.form.FormToggleViewModel
import com.dalnoren.two.viewmodel.shared.ToolBarViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.inject
import retrofit2.Response

/**
 * This activity is handed to FormGenerator as its FormInputHandler, and the overrides further down
 * implement that interface's submit, toggle, link and analytics callbacks.
 */
class ContactFormActivity : BaseFundaActivity(), CustomToolBarProvider, Connectivity.ConnectionListener, FormInputHandler {
    private val fundaService: FundaService by inject()

    /**
     * Created in onCreate and unsubscribed in onDestroy.
     */
    private var focusTracker: FocusTracker? = null
    /**
     * Stays null until the first successful load, so error handlers that run earlier find no
     * message to show.
     */
    private var formBaseModel: FormBaseModel? = null
    /**
     * Shared by every analytics and logging call. It starts empty, may be replaced by the intent
     * extra in onCreate, grows through sendPayloadToGTM and is replaced by updateLeadBrokerId.
     */
    private var gtmPayload: HashMap<String,Any> = HashMap()
    /**
     * Stays null until updateToolBar runs, so getToolBarViewModel returns null until a form
     * section has been rendered.
     */
    private var toolBarViewModel: ToolBarViewModel? = null
    override fun getToolBarViewModel(): ToolBarViewModel? = toolBarViewModel

    private val resultListMapper: IResultListMapper by inject()

    private val logger: IStatisticsLogger by inject()

    private val appRxSchedulers: AppRxSchedulers by inject()

    private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }

    /**
     * Falls back to a new View when nothing holds focus, so the window-token lookup never
     * dereferences null.
     */
    private fun hideKeyboard() {
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var v = currentFocus
        if (v == null) v = View(this)
        inputManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    // Shows the progress bar once a delayed MSG_BAR message arrives
    private val progressHandler = Handler(Looper.getMainLooper()) {
        // Any message shows the bar, whatever its what value. progressBar must already be assigned
        // in onCreate, or this throws. Returning true marks the message handled.
        progressBar!!.visibility = View.VISIBLE
        true
    }

    /**
     * Removes the pending message before hiding the bar. With the 500 ms delay, a response after
     * 300 ms never shows the bar, while one after 700 ms shows it and then hides it here.
     */
    fun hideProgress() {
        progressHandler.removeMessages(MSG_BAR)
        progressBar!!.visibility = View.GONE
    }

    /**
     * The logo is hidden, the title stays empty until updateToolBar sets one, and the up arrow is
     * hidden on the email settings screen.
     */
    private fun initToolbarDefaultState() {
        toolbar = findViewById<Toolbar>(R.id.default_funda_toolbar)
        setSupportActionBar(toolbar)
        toolbar!!.findViewById<View>(R.id.toolbarLogo).visibility = View.GONE
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(!isEmailSettingsScreen)
        ab?.title = ""
    }

    /**
     * True only when CUSTOM_INTENT_EXTRA equals EMAIL_SETTINGS_SCREEN (1). A missing extra yields
     * NO_CUSTOM_INTENT (-1), so the result is false.
     */
    private val isEmailSettingsScreen: Boolean
        get() {
            val userTypeTag = intent.getIntExtra(CUSTOM_INTENT_EXTRA, NO_CUSTOM_INTENT)
            return userTypeTag == EMAIL_SETTINGS_SCREEN
        }

    /**
     * Inflates without attaching and adds the view to contentView only at the end. The image is
     * first fetched and, on success, loaded with fit and centerCrop; on failure the image view is
     * hidden.
     */
    private fun populateBasis(basisVM: ResultListObjectViewModel) {
        val basisView = LayoutInflater.from(this).inflate(R.layout.makelaar_form_basis, contentView, false)
        val container = basisView as ViewGroup
        val imageView = container.findViewById<ImageView>(R.id.mainImage)
        val infoViewGroup = container.findViewById<ViewGroup>(R.id.infoViewGroup)
        Picasso.get().load(basisVM.mainImage).fetch(object : Callback {
            override fun onSuccess() {
                Picasso.get().load(basisVM.mainImage).fit().centerCrop().into(imageView)
                container.findViewById<View>(R.id.mainImage).visibility = View.VISIBLE
            }

            override fun onError(e: Exception) {
                container.findViewById<View>(R.id.mainImage).visibility = View.GONE
            }
        })

        // Each info string becomes one text row. A null info list adds no rows.
        if (null != basisVM.info) {
            for (str in basisVM.info!!) {
                val textView = Utils.populateRTLWithFontColor(str, this, R.color.black, 0)
                infoViewGroup.addView(textView)
            }
        }
        contentView.addView(basisView)
    }

    /**
     * Does nothing unless both the model and its form section are present. The cached saved form
     * field and the model's globalId are passed to FormGenerator, and the screen is tracked by the
     * form type after the form is populated.
     */
    private fun populateForm(formBaseModel: FormBaseModel?) {
        if (formBaseModel != null) {
            val formSectionModel = formBaseModel.formSection
            if (formSectionModel != null) {
                val footerSection = formBaseModel.footerSection
                val existingSavedFormField = Cache.getSavedFormField(applicationContext)
                val globalId = formBaseModel.globalId
                val formGenerator = FormGenerator(formSectionModel, footerSection, contentView,
                                                  existingSavedFormField, globalId,
                                                  this, logger
                )
                formGenerator.populateForm()
                segmentAnalyticsPresenter.trackScreenNameForFormType(formSectionModel.formType, gtmPayload)
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException if secondaryColor cannot be parsed. A
     * titleIcon of 0 leaves the icon as the layout defines it.
     */
    private fun populateMakelaar(vm: ContactFormMakelaarViewModel) {
        val makelaarView = LayoutInflater.from(this).inflate(R.layout.makelaar_form_makelaar, contentView, false)
        val container = makelaarView.findViewById<View>(R.id.container)
        container.setBackgroundColor(Color.parseColor(vm.secondaryColor))
        val title = makelaarView.findViewById<TextView>(R.id.title)
        title.text = vm.makelaarTitle
        val text = makelaarView.findViewById<TextView>(R.id.text)
        text.text = vm.titleText
        if (vm.titleIcon != 0) {
            makelaarView.findViewById<ImageView>(R.id.icon).setImageResource(vm.titleIcon)
        }
        contentView.addView(makelaarView)
    }

    /**
     * Views are appended in section order, so the screen follows the order of the response. A null
     * or empty section list returns before isContentAlreadyRendered is set, which lets connected()
     * try the load again.
     */
    private fun populateUI() {
        val sections = formBaseModel?.sections
        if (sections.isNullOrEmpty()) {
            return
        }
        for (section in sections) {
            // Each section is handled by only one branch, chosen in this order: basis, then broker
            // block, then form section. The form branch rebuilds the toolbar and passes the whole
            // model to populateForm, not just this section.
            val (basis, formSection, formSubmitMakelaar) = section
            if (basis != null) {
                val vm = FormModelMapper.with().mapBasis(basis, resultListMapper)
                populateBasis(vm)
            } else if (formSubmitMakelaar != null) {
                val vm = FormModelMapper.mapMakelaar(formSubmitMakelaar)
                populateMakelaar(vm)
            } else if (formSection != null) {
                updateToolBar(formBaseModel)
                populateForm(formBaseModel)
            }
        }
        isContentAlreadyRendered = true
    }

    /**
     * Hides progress and shows an alert only when the loaded form section has a non-empty error
     * message; otherwise the failure is silent.
     */
    private fun showErrorMessage() {
        hideProgress()
        val message = formBaseModel?.formSection?.errorMessage
        if (message != null && message.isNotEmpty()) {
            AlertBar.showError(this, message)
        }
    }

    /**
     * Schedules MSG_BAR after SHOW_PROGRESS_BAR_DELAY_MS rather than showing the bar at once.
     */
    private fun showProgress() {
        progressHandler.sendEmptyMessageDelayed(MSG_BAR, SHOW_PROGRESS_BAR_DELAY_MS.toLong())
    }

    /**
     * Builds a new ToolBarViewModel on each call, with the title from the mapped form, centered on
     * the email settings screen. This activity is then passed as the provider, so the manager
     * reads the model just built through getToolBarViewModel.
     */
    private fun updateToolBar(form: FormBaseModel?) {
        toolBarViewModel = ToolBarViewModel()
        if (form != null) {
            val vm = FormViewModelMapper.getFormViewModel(form)
            toolBarViewModel!!.setTitle(vm.title)?.setIsTextCentered(isEmailSettingsScreen)
        }
        val toolBarManager = ToolBarManager(toolbar)
        toolBarManager.setCustomToolBar(this)
    }

    /**
     * Reloads only when nothing has been rendered yet, so a screen that has already loaded is not
     * rebuilt after reconnecting.
     */
    override fun connected() {
        dismissNoInternetConnectionError()
        if (!isContentAlreadyRendered) loadContactForm()
    }

    override fun disconnected() {
        showNoInternetConnectionError()
    }

    /**
     * Requires EXTRA_FORM_URL in the intent; the !! throws if it is missing. Any request error is
     * reported as SERVER_ERROR.
     */
    fun loadContactForm() {
        showProgress()
        val url = intent.getStringExtra(EXTRA_FORM_URL)!!
        val singleObservable = fundaService
            .getFormBaseModel(url)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)

        addDisposable(singleObservable.subscribeBy(
            onSuccess = fun(response: Response<List<FormSectionModel>>) {
                hideProgress()
                val form = FormBaseModel()
                // A null body leaves sections null, so populateUI returns without rendering
                // anything.
                form.sections = response.body()?.toTypedArray()
                // The x-globalid header becomes the form's globalId, which is later passed to
                // FormGenerator and to the success log. A missing header leaves globalId unset,
                // and a non-numeric value makes toLong throw.
                val globalIdString = response.headers()["x-globalid"]
                if (globalIdString != null) { form.globalId = globalIdString.toLong() }
                formBaseModel = form
                populateUI()
            },
            onError = fun(it: Throwable) {
                hideProgress()
                populateError(ResponseCode.Type.SERVER_ERROR)
            }
        ))
    }

    /**
     * progressBar is assigned before loadContactForm, because the delayed progress message
     * dereferences it.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        Log.d("onCreate()", "OnCreate contact form")
        focusTracker = FocusTracker(findViewById<ViewGroup>(R.id.scrollView)) { _, focus ->
            if (focus) {
                hideKeyboard()
            }
        }

        progressBar = findViewById<View>(R.id.progressUnderToolbar) as ProgressBar
        val padding = Utils.convertDpToPixel(15f, this)
        contentView.setPadding(padding, padding, padding, padding)
        loadContactForm()
        initToolbarDefaultState()
        val startingintent = intent
        // The gtm_payload extra is cast to HashMap without a check. Without that extra the map
        // stays empty.
        if (null != startingintent && startingintent.hasExtra("gtm_payload")) {
            gtmPayload = startingintent.getSerializableExtra("gtm_payload") as HashMap<String, Any>
        }
    }

    /**
     * Stops focus tracking before the base class tears the activity down.
     */
    override fun onDestroy() {
        focusTracker?.unsubscribe()
        super.onDestroy()
    }

    /**
     * If the HTTP status is unsuccessful or the request fails, the error message is shown and the
     * action is reverted, so the UI falls back to its state from before the call.
     */
    override fun onHttpCallRequired(actionUrl: String, revertableAction: RevertibleAction) {
        showProgress()

        val singleObservable = fundaService
            .putDefault(actionUrl)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)

        addDisposable(
            singleObservable.subscribeBy(
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        Log.d("ContactForm", "onSuccess: called")
                        hideProgress()
                    } else {
                        showErrorMessage()
                        revertableAction.revert()
                    }
                },
                onError = {
                    showErrorMessage()
                    revertableAction.revert()
                }
                                        ))
    }

    /**
     * Link clicks are deliberately ignored on this screen.
     */
    override fun onLinkBtnClicked(key: String, actionLink: String) {}

    /**
     * Home closes the screen. On the email settings screen the up arrow is hidden, so this path is
     * not offered there.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Cancels a pending progress message so the bar cannot appear after leaving the screen.
     * Connectivity updates are paired with registration in onResume.
     */
    override fun onPause() {
        progressHandler.removeMessages(MSG_BAR)
        stopRegisterForConnectivityChanges(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startRegisterForConnectivityChanges(this)
    }

    /**
     * The event is tracked before the request is sent. The payload string is sent as a JSON body
     * to submitUrl. The screen closes only when the status is successful and a form section is
     * loaded; if no section is loaded, progress hides but the screen stays open.
     */
    override fun onSubmitButtonPressed(model: FormSubmitModel, savedFormField: SavedFormField, viewModelMap: Map<String, FormFieldViewModel>) {
        showProgress()
        val formType = formBaseModel?.formSection?.formType
        segmentAnalyticsPresenter.trackEventForFormType(formType, gtmPayload, viewModelMap)
        val requestBody =
            model.payload.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull())

        val singleObservable = fundaService
            .putFormSubmitModel(requestBody, model.submitUrl)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)

        // A failed request and an unsuccessful answer are logged and shown alike.
        val onSendFailed = {
            formBaseModel?.formSection?.let { formSection ->
                logger.logSendFormFailure(formSection, gtmPayload)
            }
            showErrorMessage()
        }

        addDisposable(
            singleObservable
                .subscribeBy(
                    onSuccess = {
                        if (it.isSuccessful) {
                            hideProgress()
                            val form = formBaseModel
                            if (form != null) {
                                val formSection = form.formSection
                                if (formSection != null) {
                                    // Caching and logging happen before setResult and finish, so
                                    // the caller receives the success message only after these
                                    // steps have run.
                                    Cache.hashAndStoreContactEmail(applicationContext, DmpHelper.extractFromModelMap(viewModelMap))
                                    logger.logSendFormSuccess(gtmPayload, form.globalId, formSection.formType)
                                    Cache.storeSavedFormField(applicationContext, savedFormField)
                                    val data = Intent()
                                    data.putExtra(SEND_FORM_SUCCESS_MESSAGE_KEY, formSection.successMessage)
                                    setResult(RESULT_OK, data)
                                    finish()
                                }
                            }
                        } else {
                            onSendFailed()
                        }
                    },
                    onError = { onSendFailed() }
                 )
        )
    }

    /**
     * compoundButton already shows the user's new choice, while viewModel.toggleState holds the
     * last state the server accepted. For example, with state false, the user checks the box; on
     * success the state becomes true, and on failure the box is reset to false.
     */
    override fun onToggleSelected(compoundButton: CompoundButton, action: String, viewModel: FormToggleViewModel) {
        showProgress()

        val singleObservable = fundaService
            .putDefault(action)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)

        addDisposable(
            singleObservable.subscribeBy(
                onSuccess = {
                    if (it.isSuccessful) {
                        viewModel.toggleState = compoundButton.isChecked
                        hideProgress()
                    } else {
                        showErrorMessage()
                        compoundButton.isChecked = viewModel.toggleState
                    }
                },
                onError = {
                    showErrorMessage()
                    compoundButton.isChecked = viewModel.toggleState
                }
            ))
    }

    /**
     * Merges the values into the shared payload for good, so every later event and log carries
     * them. A repeated key overwrites the earlier value.
     */
    override fun sendPayloadToGTM(eventName: String, payload: MutableMap<String, String>) {
        gtmPayload.putAll(payload)
        FundaAnalytics.getInstance()
            .eventName(eventName).params(gtmPayload)
            .track()
    }

    /**
     * Uses the same shared payload as every other analytics call.
     */
    override fun trackSegmentEvent(segmentEventName: SegmentEventName) {
        segmentAnalyticsPresenter.trackEvent(segmentEventName, gtmPayload)
    }

    /**
     * Replaces the shared map with the presenter's result, cast back to HashMap.
     */
    override fun updateLeadBrokerId(leadBrokerId: String?) {
        gtmPayload = segmentAnalyticsPresenter.updateLeadBrokerId(leadBrokerId, gtmPayload as MutableMap<String, Any?>) as HashMap<String, Any>
    }

    /**
     * The progress delay is 500 ms. The extra keys and CUSTOM_INTENT_EXTRA must match the values
     * callers put into the starting intent.
     */
    companion object {
        private const val MSG_BAR = 0
        private const val SHOW_PROGRESS_BAR_DELAY_MS = 500
        const val EXTRA_FORM_URL = "form-url"
        const val SEND_FORM_SUCCESS_MESSAGE_KEY = "send-form-success-message-key"
        const val SEND_FORM_REQUEST_CODE = 987
        private const val EMAIL_SETTINGS_SCREEN = 1
        private const val NO_CUSTOM_INTENT = -1
        const val CUSTOM_INTENT_EXTRA = "custom_intent_extra"
    }
}
