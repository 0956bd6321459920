/*
 * Shows a full-screen primer with a staged intro. 500 ms after the view is set up, a Lottie
 * animation plays. Once it is halfway through, the "new" label scales and fades in with a bounce
 * over 350 ms. When that transition starts, the remaining content views fade in over 1000 ms,
 * overlapping the bounce. Both buttons end in dismiss(), which the override forwards to the
 * callback; the settings button first opens the notification settings.
 */
package com.dalnoren.two.features.pushnotificationprimer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.dalnoren.two.R
import com.dalnoren.two.databinding.DialogPushNotificationPrimerBinding
import com.dalnoren.two.utils.extensions.openPushNotificationSettings
import com.dalnoren.two.utils.interpolators.BetterBounceInterpolator
import com.dalnoren.two.utils.transitions.Scale

/**
 * notificationDismissCallback runs every time dismiss() is called, which both buttons do. A dialog
 * that the fragment manager restores, after a rotation, has no callback, as a callback cannot be
 * saved; it closes at once, and the recreated activity shows the primer anew.
 */
class PushNotificationPrimerDialog(val notificationDismissCallback: (() -> Unit)? = null) : DialogFragment() {
    /**
     * Set in onCreateView only when a callback exists; the fragment does not call onViewCreated
     * when onCreateView returns null, so the code reading it is not reached unset.
     */
    private lateinit var binding: DialogPushNotificationPrimerBinding

    companion object {
        fun newInstance(notificationDismissCallback: () -> Unit): PushNotificationPrimerDialog {
            return PushNotificationPrimerDialog(notificationDismissCallback)
        }
    }

    private fun startAnimations() {
        val transitionSet = TransitionSet().apply {
            // addTransition returns the set itself, so the bounce interpolator is set on the
            // TransitionSet, not on Scale alone.
            addTransition(Scale())
                .setInterpolator(BetterBounceInterpolator(1, 0.7))
            addTransition(Fade())
            addTarget(binding.primerLabelNew)
            // A duration set on a TransitionSet is passed down to both Scale and Fade.
            duration = 350L
            addListener(object : TransitionListenerAdapter() {
                // Starting the content fade here, rather than when the label transition ends, runs
                // it alongside the label's bounce.
                override fun onTransitionStart(transition: Transition) {
                    super.onTransitionStart(transition)
                    with(binding) {
                        primerLabelNew.visibility = View.VISIBLE
                        val transitions = Fade().apply {
                            addTarget(primerPushNotificationTitle)
                            addTarget(primerLoginView)
                            addTarget(primerSavedSearch)
                            addTarget(primerSettingsButton)
                            addTarget(primerOkButton)
                            addTarget(explanationTextView)
                            duration = 1000L
                        }
                        // Captures the current state, so making primerGroup visible on the next
                        // line is animated by this 1000 ms fade, limited to the six target views.
                        TransitionManager.beginDelayedTransition(primerParent, transitions)
                        primerGroup.visibility = View.VISIBLE
                    }
                }
            })
        }

        // Must come before the visibility change below; the transition compares the state captured
        // here with the state after the change.
        TransitionManager.beginDelayedTransition(binding.primerParent, transitionSet)
        binding.primerLabelNew.visibility = View.VISIBLE
    }

    override fun dismiss() {
        super.dismiss()
        Log.d("", "PUSH NOTIFICATION: calling dismiss in dialog")
        notificationDismissCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (notificationDismissCallback == null) {
            dismiss()
            return null
        }
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_push_notification_primer, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.primerSettingsButton.setOnClickListener {
            // When the fragment has no activity, settings are not opened, but the dialog still
            // dismisses.
            this.activity?.let { it1 -> it1.openPushNotificationSettings() }
            dismiss()
        }

        binding.primerOkButton.setOnClickListener {
            dismiss()
        }

        // Label padding is half a spacing unit horizontally and a quarter unit vertically, applied
        // symmetrically on both sides.
        val primerLabelHorizontalPadding = resources.getDimensionPixelSize(R.dimen.default_spacing_0_5)
        val primerLabelVerticalPadding = resources.getDimensionPixelSize(R.dimen.default_spacing_0_25)

        binding.primerLabelNew.setPadding(
            primerLabelHorizontalPadding,
            primerLabelVerticalPadding,
            primerLabelHorizontalPadding,
            primerLabelVerticalPadding
        )

        val primerLabelNewAnimationView = binding.lottieAnimationView

        // Lottie skips merge paths in a composition unless this is enabled.
        primerLabelNewAnimationView.enableMergePathsForKitKatAndAbove(true)

        // Start the remaining animations once the Lottie animation is halfway through
        primerLabelNewAnimationView.addAnimatorUpdateListener { animation ->
            if (animation.animatedFraction >= 0.5f) {
                // The update listener fires on every frame; removing it first makes
                // startAnimations run once, on the first frame at or past the 0.5 mark.
                primerLabelNewAnimationView.removeAllUpdateListeners()
                startAnimations()
            }
        }

        // Playback starts 500 ms after view setup; the update listener above is registered by
        // then, so the halfway trigger cannot be missed.
        primerLabelNewAnimationView.postDelayed({
            binding.lottieAnimationView.playAnimation()
        }, 500L)
    }
}
