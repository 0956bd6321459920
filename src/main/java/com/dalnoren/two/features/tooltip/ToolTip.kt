/*
 * A popup tooltip that inflates its layout, binds the given view model as content and itself as
 * the click listener, so a click routed to onClick dismisses it. show() drops it below the anchor.
 * A null anchor makes show() do nothing.
 */
package com.dalnoren.two.features.tooltip

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.dalnoren.two.R
import com.dalnoren.two.databinding.TooltipBinding

class ToolTip(private val anchor: View?, toolTip:ToolTipViewModel) : PopupWindow(anchor?.context), ToolTipEventClickListener {

    init{
        val binding: TooltipBinding = DataBindingUtil.inflate(LayoutInflater.from(anchor?.context),
            R.layout.tooltip, null, false)
        binding.viewModel = toolTip
        binding.listener = this
        contentView = binding.root
        // Uses the screen's width, not the anchor's: a 1080-pixel display gives (1080 *
        // 0.9).toInt() = 972 pixels.
        width = (Resources.getSystem().displayMetrics.widthPixels * 0.9).toInt()
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onClick() {
        dismiss()
    }

    fun show(){
        anchor ?:return
        showAsDropDown(anchor)
    }
}
