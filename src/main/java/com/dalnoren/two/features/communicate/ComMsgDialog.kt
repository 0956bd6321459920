/*
 * Shows a communication message dialog bound to a ComMsgViewModel, with a close icon and an
 * optional Lottie animation. Instances come from newInstance, because onCreate reads the model
 * back from the fragment arguments with requireArguments, which throws if no arguments were set.
 * onCreateView binds the model and keeps a reference to the Lottie view. onViewCreated then
 * downloads the animation JSON from the model's lottieUrl, and either plays it or hides the view
 * on error. The request's subscription is added to the base class's disposables.
 */
package com.dalnoren.two.features.communicate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.dalnoren.two.R
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.databinding.DialogComMsgBinding
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.view.shared.base.BaseRxDialog
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * @desc      交流窗口
 */
class ComMsgDialog : BaseRxDialog(), KoinComponent {

    private val fundaService by inject<FundaService>()
    private val appRxSchedulers by inject<AppRxSchedulers>()

    private var viewModel: ComMsgViewModel? = null
    private var animationView: LottieAnimationView? = null

    companion object {
        private const val VIEW_MODEL = "viewModel"
        val TAG: String = ComMsgDialog::class.java.simpleName
        fun newInstance(viewModel: ComMsgViewModel?): ComMsgDialog {
            val args = Bundle().apply {
                putParcelable(VIEW_MODEL, viewModel)
            }
            return ComMsgDialog().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the partially-full-screen dialog theme; setStyle has to run before the dialog
        // itself is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.PartiallyFullScreenDialogStyle)
        viewModel = requireArguments().getParcelable(VIEW_MODEL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: DialogComMsgBinding = DataBindingUtil.inflate<DialogComMsgBinding>(inflater, R.layout.dialog_com_msg, container, false)
            .apply {
                viewModel = this@ComMsgDialog.viewModel
                iconClose.setOnClickListener { dismiss() }
                // Kept in a field so the asynchronous callback in onViewCreated can set the
                // animation or hide the view once the request finishes.
                animationView = imgLottie
            }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Using WRAP_CONTENT in both directions sizes the window to the inflated layout instead of
        // the theme's default width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no URL, no request is made and the animation view stays as the layout defines it.
        if (FundaTextUtils.isEmpty(viewModel!!.lottieUrl)) {
            return
        }

        // Load the Lottie animation JSON; hide the animation view if it fails
        addToDisposables(fundaService.getStringResponse(viewModel!!.lottieUrl)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribeBy(onError = {
                animationView?.visibility = View.GONE
            }, onSuccess = {
                animationView?.setAnimationFromJson(it, null)
            }))
    }
}
