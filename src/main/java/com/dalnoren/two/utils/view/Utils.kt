/*
 * Static view helpers that build rich-text rows, run height and fade animations, open links in a
 * browser, convert units and format numbers. The three row builders turn each element of a
 * RichTextLine into a FundaRichTextView inside a new container, then pass the line's Css string to
 * setupRichTextLineCss, which may replace that container's layout params with margins. Each
 * animation helper writes layout heights or visibility on the views it is given, and none of them
 * keeps any state between calls. Every function sits in the companion object, so the class itself
 * is never instantiated.
 */
package com.dalnoren.two.utils.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.dalnoren.two.R
import com.dalnoren.two.model.`object`.RichTextLine
import com.dalnoren.two.utils.FundaRichTextView
import com.dalnoren.two.utils.NetworkUtils
import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds no instance state; all behaviour lives in the companion object below.
 */
class Utils {

    companion object {
        /**
         * Asset file names returned by both getFontFamily overloads; the bold file name is written
         * inline where it is used.
         */
        private const val PROXIMANOVA_REGULAR_OTF = "proximanova-regular.otf"
        private const val PROXIMANOVA_SEMIBOLD_OTF = "proximanova-semibold.otf"

        @JvmStatic
        fun populateRTL(richTextLine: RichTextLine, context: Context): LinearLayout {
            // Create a dynamic LinearLayout to contain the children.
            val lineView = LinearLayout(context)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lineView.layoutParams = layoutParams

            // Each element becomes its own FundaRichTextView, added in list order, so the row
            // shows the elements left to right in the order the line gives them.
            for(element in richTextLine.Line) {
                val textView = FundaRichTextView(context)
                textView.setRichText(element)
                lineView.addView(textView)
            }

            // This runs after the children are added and may swap the WRAP_CONTENT params set
            // above for new params that carry margins.
            setupRichTextLineCss(richTextLine.Css, lineView, context)

            return lineView
        }

        @JvmStatic
        fun populateRTLWithFontColor(
                richTextLine: RichTextLine,
                context: Context,
                fontColor: Int,
                shadowRadius: Int): LinearLayout {
            // Create a dynamic LinearLayout to contain the children.
            val lineView = LinearLayout(context)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lineView.layoutParams = layoutParams

            // The safe call means a null Line yields an empty row that still gets its Css applied.
            richTextLine.Line?.forEach {
                val textView = FundaRichTextView(context)
                textView.setRichText(it)
                // fontColor is a colour resource id, not a packed ARGB value, because it is
                // resolved through ContextCompat.getColor.
                textView.setTextColor(ContextCompat.getColor(context, fontColor))
                textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // With zero x and y offsets the shadow sits evenly around the glyphs, so
                // shadowRadius only controls how far the dark edge spreads.
                textView.setShadowLayer(shadowRadius.toFloat(),0f,0f,
                        ContextCompat.getColor(context,
                                R.color.black_shadow)
                )
                lineView.addView(textView)
            }

            setupRichTextLineCss(richTextLine.Css, lineView, context)

            return lineView
        }

        @JvmStatic
        fun populateFlexView(root: LinearLayout, richTextLine: RichTextLine, context: Context): FlexboxLayout {
            val inflater = LayoutInflater.from(context)
            // Inflating with root but attachToRoot false gives the FlexboxLayout params built by
            // root without adding it, so the caller still has to attach the returned view.
            val lineView = inflater.inflate(R.layout.result_list_flexview, root, false) as FlexboxLayout

            for (element in richTextLine.Line) {
                val textView = FundaRichTextView(context)
                textView.setRichText(element)
                lineView.addView(textView)
            }

            setupRichTextLineCss(richTextLine.Css, lineView, context)
            return lineView
        }

        @JvmStatic
        fun setupRichTextLineCss(rtlCss: String?, lineView: ViewGroup, context: Context) {
            // Null or empty Css leaves the container's layout params untouched.
            if (rtlCss != null && rtlCss.length > 0) {
                // Declarations are split on ';' and dropLastWhile removes trailing empty pieces,
                // so "Margin: 4 8;" gives one declaration instead of two.
                for (cssDeclaration in rtlCss.split(";").dropLastWhile {
                    it.isEmpty()
                }.toTypedArray()) {
                    val nameValue = cssDeclaration.split(":").dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()
                    // A declaration counts only if it splits into exactly two parts, so a value
                    // that itself contains ':' has three parts and is skipped.
                    if (nameValue.size == 2) {
                        // trim { it <= ' ' } strips spaces and control characters at both ends;
                        // for example " Margin : 4 8 " gives name "Margin" and value "4 8".
                        val name = nameValue[0].trim { it <= ' ' }
                        val value = nameValue[1].trim { it <= ' ' }
                        // Margin is the only property handled here, with any letter case. If it
                        // appears twice, the later declaration replaces the params set by the
                        // earlier one.
                        if (name.equals("Margin", ignoreCase = true)) {
                            val lp: ViewGroup.MarginLayoutParams
                            // The params class follows the container's own type; a container that
                            // is neither a LinearLayout nor a FlexboxLayout skips the declaration
                            // and keeps its current params.
                            if (lineView is LinearLayout) {
                                lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                // The four margin values come from FundaRichTextView.getBounds,
                                // which reads the Css value text in the given context.
                                val bounds = FundaRichTextView.getBounds(value, context)
                                lp.setMargins(bounds.left, bounds.top, bounds.right, bounds.bottom)
                            } else if (lineView is FlexboxLayout) {
                                lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                val bounds = FundaRichTextView.getBounds(value, context)
                                lp.setMargins(bounds.left, bounds.top, bounds.right, bounds.bottom)
                            } else {
                                continue
                            }
                            // This replaces the whole params object, so width and height go back
                            // to WRAP_CONTENT together with the new margins.
                            lineView.layoutParams = lp
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun showKeyboard(view: View?) {
            // Delay 0 still posts the request, so it runs on a later pass of the view's message
            // queue and not inside the current call.
            showKeyboardWithDelay(view, 0)
        }

        private fun showKeyboardWithDelay(view: View?, delay: Int) {
            // A null view ends the call at once and nothing is posted.
            if (view == null) {
                return
            }
            view.postDelayed({
                val inputManager = view.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_FORCED asks the input method to open even when the user has not explicitly
                // requested it.
                inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }, delay.toLong())
        }

        @JvmStatic
        fun fadeOutAnimation(v: View) {
            // AlphaAnimation does not keep its end alpha here, so the GONE set on end is what
            // keeps the view hidden once the 300 ms fade finishes.
            val anim = AlphaAnimation(1.0f, 0.0f)
            anim.duration = 300
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    v.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            v.startAnimation(anim)
        }

        /*
         * This method brings a view down with an animation
         * and fades out the other views at the end.
         */
        @JvmStatic
        fun expandViewHeightAndHideOthers(view: View, targetHeight: Int, viewsToBeHidden: List<View>?) {
            // This reads layoutParams.height, not the measured height, so a view that still has
            // WRAP_CONTENT or MATCH_PARENT starts from those negative constants.
            val mOriginalViewHeight = view.layoutParams.height
            val finalHeight = targetHeight
            val mAnimator: Animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    if (interpolatedTime < 1.0) {
                        // targetHeight is added to the starting height in proportion to time; for
                        // example start 0 and target 400 at interpolatedTime 0.5 gives 200.
                        val newHeight = mOriginalViewHeight + (finalHeight * interpolatedTime).toInt()
                        view.layoutParams.height = newHeight
                    } else {
                        // At the final frame the view goes back to WRAP_CONTENT, and only then do
                        // the other views begin their 300 ms fade-out.
                        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        if (viewsToBeHidden != null) {
                            for (viewToHide in viewsToBeHidden) fadeOutAnimation(viewToHide)
                        }
                    }
                    view.requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            // Accelerate-decelerate timing over 500 ms; the animation runs on the expanding view
            // and drives its height from inside applyTransformation.
            mAnimator.setInterpolator(view.context, android.R.anim.accelerate_decelerate_interpolator)
            mAnimator.duration = 500
            view.startAnimation(mAnimator)
        }

        /*
        * This method brings a view down with an animation
        * and shrinks the other views from their measured height to zero.
        */
        @JvmStatic
        fun expandViewHeightAndCollapseOthers(view: View, targetHeight: Int, viewsToBeHidden: List<View>) {
            val mOriginalViewHeight = view.layoutParams.height
            val finalHeight = targetHeight
            // Unlike the hide variant, this interpolates across the difference; for example start
            // 100 and target 300 at interpolatedTime 0.25 gives 100 + 200 × 0.25 = 150.
            val diffHeight = finalHeight - mOriginalViewHeight
            val originalHeights = FloatArray(viewsToBeHidden.size)
            // The collapsing views' heights are captured once, before the animation starts; a view
            // that has not been measured yet reads 0 and stays at 0.
            for (i in viewsToBeHidden.indices) originalHeights[i] = viewsToBeHidden[i].measuredHeight.toFloat()
            val mAnimator: Animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    if (interpolatedTime < 1.0) {
                        val newHeight = (mOriginalViewHeight + diffHeight * interpolatedTime).toInt()
                        view.layoutParams.height = newHeight
                    } else {
                        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    for (i in originalHeights.indices) {
                        // Each collapsing view shrinks linearly toward 0; for example 120 px at
                        // interpolatedTime 0.75 gives 30. The views stay VISIBLE with height 0
                        // afterwards.
                        val newChildHeight = (originalHeights[i] * (1.0 - interpolatedTime)).toInt()
                        viewsToBeHidden[i].layoutParams.height = newChildHeight
                    }
                    view.requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            mAnimator.setInterpolator(view.context, android.R.anim.accelerate_decelerate_interpolator)
            mAnimator.duration = 600
            view.startAnimation(mAnimator)
        }

        /*
         * This method brings a view down with an animation.
         */
        @JvmStatic
        fun expandView(parent: View) {
            // The current laid-out height is the starting point, so a view collapsed to 0 grows
            // from 0 up to its content height.
            changeHeightWithAnimation(parent, parent.height, parent.width)
        }

        @JvmStatic
        fun changeHeightWithAnimation(parent: View, measuredHeightBefore: Int, parentWidth: Int) {

            // Measuring with an EXACTLY width and an UNSPECIFIED height gives the full content
            // height at that width, which becomes the animation's end value.
            parent.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            val expandAnimator: ValueAnimator = ValueAnimator.ofInt(measuredHeightBefore, parent.measuredHeight)
            // Duration is the platform's medium animation time, so it follows the system value
            // instead of a fixed number.
            expandAnimator.duration = parent.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            expandAnimator.interpolator = AccelerateDecelerateInterpolator()
            expandAnimator.addUpdateListener { animation ->
                val layoutParams = parent.layoutParams
                // Each frame writes the animated value straight into the height param and asks for
                // a new layout.
                layoutParams.height = animation.animatedValue as Int
                parent.requestLayout()
            }
            expandAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    // Update listeners are dropped on cancel and on end, so a cancelled animator
                    // stops writing heights.
                    expandAnimator.removeAllUpdateListeners()
                }

                override fun onAnimationEnd(animation: Animator) {
                    expandAnimator.removeAllUpdateListeners()
                    val layoutParams = parent.layoutParams

                    // Make sure the end height is WRAP_CONTENT.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                override fun onAnimationStart(animation: Animator) {
                    // Made VISIBLE when the animation starts, so this also reveals a view that
                    // collapseViewWithAnimation left GONE at height 0.
                    parent.visibility = View.VISIBLE
                }
            })
            expandAnimator.start()
        }

        /*
        * This method hides views with an animation.
        */
        @JvmStatic
        fun collapseViewWithAnimation(vararg viewArray: View) {
            for (view in viewArray) {
                // Each view gets its own animator from its current height down to 0, and all of
                // them run at the same time.
                val collapseAnimator: ValueAnimator = ValueAnimator.ofInt(view.height, 0)
                collapseAnimator.duration = view.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                collapseAnimator.interpolator = AccelerateDecelerateInterpolator()
                collapseAnimator.addUpdateListener { animation ->
                    val layoutParams = view.layoutParams
                    layoutParams.height = animation.animatedValue as Int
                    view.requestLayout()
                }
                collapseAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        collapseAnimator.removeAllUpdateListeners()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        collapseAnimator.removeAllUpdateListeners()
                        // The view ends GONE with its height param still 0;
                        // changeHeightWithAnimation resets both when it expands the view again.
                        view.visibility = View.GONE
                    }
                })
                collapseAnimator.start()
            }
        }

        @JvmStatic
        fun loadPromolabelImages(images: List<String>, context: Context): LinearLayout {
            // Exactly two slots are built whatever the list size, and indexes past the end of the
            // list get a null url.
            val numberOfImages = 2
            var url: String?
            var marginSize = 0
            var size: Int
            val layout = LinearLayout(context)
            layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val scale = context.resources.displayMetrics.density
            val dpMargin = context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin_0_5)
            // Dimension pixels are divided by density to get dp and then converted back, which
            // truncates; for example 161 px at density 2 gives 80.5 dp and then 161 px.
            val dpWidth = context.resources.getDimension(R.dimen.promo_label_image_width) / scale
            size = convertDpToPixel(dpWidth, context)
            val dpHeight = context.resources.getDimension(R.dimen.promo_label_image_height) / scale
            val height = convertDpToPixel(dpHeight, context)
            for (i in 0 until numberOfImages) {
                if (i < images.size) {
                    val orgUrl = images[i]
                    // On Wi-Fi the url has its substring "klein" replaced by "groot"; on other
                    // networks the url is used as given.
                    url = if (NetworkUtils.isConnectedToWifi(context)) orgUrl.replace("klein", "groot") else orgUrl
                } else {
                    url = null
                }
                val imageView = ImageView(context)
                val lp = LinearLayout.LayoutParams(size,height)
                // Equal weights of 0.5 let the two images share any extra width evenly.
                lp.weight = 0.5f
                if (i == 0) {
                    marginSize = 0
                } else if (i == 1) {
                    marginSize = dpMargin
                }
                var top = lp.topMargin
                var bottom = lp.bottomMargin
                // The margin logic gives the first image start 0 and end dpMargin, and the second
                // image start dpMargin and end 0, so a single gap of dpMargin sits on each side of
                // the centre. The top and bottom margins are written back unchanged.
                lp.marginStart = marginSize
                lp.topMargin = top
                if (i == 1) {
                    marginSize = 0
                } else if (i == 0) {
                    marginSize = dpMargin
                }
                lp.marginEnd = marginSize
                lp.bottomMargin = bottom
                imageView.layoutParams = lp
                imageView.adjustViewBounds = true
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // The promo placeholder drawable is shown until Picasso finishes loading the url.
                Picasso.get().load(url).placeholder(R.drawable.promo_label_no_image).into(imageView)
                layout.addView(imageView)
            }
            return layout
        }

        @JvmStatic
        fun updateListViewSize(listView: ListView) {
            // A ListView without an adapter is left unchanged.
            val listAdapter = listView.adapter ?: return
            val listHeight = 0
            val totalHeight = run {
                var i = 0
                val len = listAdapter.count
                var tempTotalHeight = listHeight
                while (i < len) {
                    // Every row is inflated through getView with no convertView, so the cost grows
                    // with the item count; measure(0, 0) means UNSPECIFIED in both directions,
                    // which gives each row's natural height.
                    val listItem = listAdapter.getView(i, null, listView)
                    listItem.measure(0, 0)
                    tempTotalHeight += listItem.measuredHeight
                    i++
                }
                tempTotalHeight
            }
            val params = listView.layoutParams
            // Dividers appear only between rows; for example three rows of 50 px with a 2 px
            // divider give 150 + 2 × 2 = 154. An empty adapter gives 0.
            params.height = totalHeight + listView.dividerHeight * maxOf(listAdapter.count - 1, 0)
            listView.layoutParams = params
            listView.requestLayout()
        }

        @JvmStatic
        fun beginFadeTransition(sceneRoot: ViewGroup, durationMs: Int) {
            val transition = Fade()
            transition.duration = durationMs.toLong()
            transition.interpolator = android.view.animation.AccelerateInterpolator()
            // beginDelayedTransition records the current state of sceneRoot, so the caller must
            // change the views right after this call for the fade to animate those changes.
            TransitionManager.beginDelayedTransition(sceneRoot, transition)
        }

        /*
     * This method gives the current height of the screen in dp.
     */
        @JvmStatic
        fun getScreenHeightInDP(context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            // Truncating pixel division; for example 1920 px at density 3 gives 640 dp.
            return (displayMetrics.heightPixels / displayMetrics.density).toInt()
        }

        /*
         * This method gives the current width of the screen in dp.
         */
        @JvmStatic
        fun getScreenWidthInDP(context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            return (displayMetrics.widthPixels / displayMetrics.density).toInt()
        }

        /*
         * This method gives the measured width of the view in dp.
         */
        @JvmStatic
        fun getViewWidthInDP(view: View, context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            // The raw pixel counts are passed as measure specs, and with zero mode bits they act
            // as UNSPECIFIED, so the result is the view's unconstrained desired width.
            view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
            return (view.measuredWidth / displayMetrics.density).toInt()
        }

        @JvmStatic
        fun isApiVersionLowerThan(versionNumber: Int): Boolean {
            return Build.VERSION.SDK_INT < versionNumber
        }

        @JvmStatic
        fun isApiVersionAbove(versionNumber: Int): Boolean {
            // Inclusive despite the name; on SDK 26, isApiVersionAbove(26) returns true.
            return Build.VERSION.SDK_INT >= versionNumber
        }

        @JvmStatic
        fun fadeInFadeOut(view: View, showTimeMs: Int, onAnimationEndedCallback: OnAnimationEndedListener?) {
            // Clearing first cancels any animation still running on the view before the new fade
            // set starts.
            view.clearAnimation()
            val fadeInAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
            fadeInAnimation.interpolator = DecelerateInterpolator()
            fadeInAnimation.duration = 500
            fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            val fadeOutAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
            fadeOutAnimation.interpolator = AccelerateInterpolator()
            // The start offset counts from the start of the set, not from the end of the fade-in.
            // With showTimeMs 2000 the view fades in over 0–500 ms, stays, then fades out over
            // 2000–3000 ms.
            fadeOutAnimation.startOffset = showTimeMs.toLong()
            fadeOutAnimation.duration = 1000
            fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // The view is hidden before the callback runs, so a listener that shows it
                    // again wins.
                    view.visibility = View.GONE
                    if (onAnimationEndedCallback != null) {
                        onAnimationEndedCallback.onAnimationEnded()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            // Passing false makes each child keep its own interpolator instead of sharing one from
            // the set.
            val animation = AnimationSet(false)
            animation.addAnimation(fadeInAnimation)
            animation.addAnimation(fadeOutAnimation)
            view.startAnimation(animation)
        }

        @JvmStatic
        fun openInExternalViewer(context: Context, uri: Uri?) {
            if (uri == null) {
                return
            }

            // A Custom Tab with default builder settings, launched for the given uri.
            val intentBuilder = CustomTabsIntent.Builder()
            val intent = intentBuilder.build()
            intent.launchUrl(context, uri)
        }

        @JvmStatic
        fun openInExternalViewer(context: Context, uri: Uri?, excludeSelf: Boolean) {
            val targetedShareIntents = ArrayList<Intent>()

            // Any web URL works here; it is only used to find the installed browsers.
            val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example"))
            // Only the activities that handle a generic web VIEW intent are collected; the actual
            // uri is not used for this lookup.
            val resolveInfo = context.packageManager.queryIntentActivities(viewIntent, 0)
            for (info in resolveInfo) {
                // With excludeSelf, entries whose package matches the app's own package name, in
                // any letter case, are skipped.
                if (excludeSelf && info.activityInfo.packageName.equals("com.dalnoren.two", ignoreCase = true)) {
                    continue
                }
                val targetedShareIntent = Intent(Intent.ACTION_VIEW, uri)
                // Each target is an explicit intent aimed at one browser component, so the chooser
                // lists only the browsers found here.
                targetedShareIntent.component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                targetedShareIntents.add(targetedShareIntent)
            }
            if (targetedShareIntents.isEmpty()) {
                // When no browser is found, only a warning is logged and nothing is launched.
                Log.w("Utils", "openInExternalViewer: couldn't resolve intent for ${uri!!}")
            } else {
                // The first target becomes the chooser's main intent and the rest go in
                // EXTRA_INITIAL_INTENTS, so every browser found appears in the list.
                val chooserIntent = Intent.createChooser(targetedShareIntents.removeAt(0),
                        context.getString(R.string.open_with))
                chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toTypedArray<Parcelable>())

                context.startActivity(chooserIntent)
            }
        }

        @JvmStatic
        fun getFontFamily(typeface: Typeface?): String {
            return if (typeface == null) {
                PROXIMANOVA_REGULAR_OTF
            } else if (typeface.style == Typeface.BOLD) {
                PROXIMANOVA_SEMIBOLD_OTF
            } else {
                PROXIMANOVA_REGULAR_OTF
            }
        }

        @JvmStatic
        fun getFontFamily(cssParam: String?): String {

            var fontName = PROXIMANOVA_REGULAR_OTF

            // Matching ignores case, so "SemiBold" gives the semibold file; any other value, as
            // well as null or empty, gives regular.
            if (cssParam != null && cssParam.isNotEmpty()) {
                if (cssParam.equals("semibold", ignoreCase = true)) {
                    fontName = PROXIMANOVA_SEMIBOLD_OTF
                } else if (cssParam.equals("bold", ignoreCase = true)) {
                    fontName = "proximanova-bold.otf"
                }
            }
            return fontName
        }

        @JvmStatic
        fun getTypeface(style: Int): Typeface {
            // A null family name means the platform default family is used with the requested
            // style.
            return Typeface.create(null as? String, style)
        }

        @JvmStatic
        fun isTablet(context: Context): Boolean {
            // The size bits are compared as a range, so both large and xlarge screens count as
            // tablets.
            return (context.resources
                    .configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        /**
         * converts dp to pixel
         */
        @JvmStatic
        fun convertDpToPixel(dp: Float, context: Context): Int {
            // get the screen's density scale
            val scale = context.resources.displayMetrics.density

            // convert the dps to pixels, based on density scale
            return (dp * scale).toInt()
        }

        /**
         * converts pixel to dp
         */
        @JvmStatic
        fun convertPixelsToDp(px: Int, context: Context): Int {
            // get the screen's density scale
            val scale = context.resources.displayMetrics.density

            // convert the pixels to dps, based on density scale
            return (px / scale).toInt()
        }

        /**
         * get the action bar height
         */
        @JvmStatic
        fun getHeightForToolbarInPixels(context: Context): Int {
            // Stays 0 when the theme does not resolve actionBarSize.
            var actionBarHeight = 0
            val tv = TypedValue()
            if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                // The resolved dimension data is turned into whole pixels using the current
                // display metrics.
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
            }

            return actionBarHeight
        }

        @JvmStatic
        fun round(d: Float, decimalPlace: Int): BigDecimal {
            // Building from Float.toString uses the short decimal form, so 2.675f becomes "2.675"
            // and rounds HALF_UP to 2.68 at two places.
            var bd = BigDecimal(d.toString())
            bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP)
            return bd
        }

        @JvmStatic
        fun getThousandSeparatedString(value: String): String {
            return try {
                // Commas and dots are stripped before parsing; for example "1,234,567" becomes
                // 1234567 and is formatted with German grouping as "1.234.567".
                val parsedValue = value.replace("[,.]".toRegex(), "").toInt()
                NumberFormat.getNumberInstance(Locale.GERMAN).format(parsedValue.toLong())
            } catch (_: NumberFormatException) {
                value
            }
        }

        @JvmStatic
        fun getValueFromThousandSeparatedString(value:String) :String{
            // Removes every comma and dot, so "1.234.567" gives "1234567"; the text is not checked
            // for being numeric.
            return value.replace("[,.]".toRegex(), "")
        }



    }
}
