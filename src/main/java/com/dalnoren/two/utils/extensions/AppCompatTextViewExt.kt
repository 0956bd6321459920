/*
 * Styles an AppCompatTextView for one AppCompatTextViewType role. Each call loads the two
 * typefaces held in typefaceBook and typefaceSemiBold through FundaFonts and converts the 8, 2 and
 * 16 dp spacings to pixels for the current screen. The when block then gives every role a 16 sp
 * size, a colour, a typeface and padding: black for titles and values, funda_grey for labels, with
 * a 16 dp left indent for the sub rows. setPadding replaces all four sides, so any padding the
 * view had before is lost.
 */
package com.dalnoren.two.utils.extensions

import android.graphics.Color
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dalnoren.two.R
import com.dalnoren.two.utils.view.FundaFonts
import com.dalnoren.two.utils.view.Utils

fun AppCompatTextView.setTextViewType(type: AppCompatTextViewType) {

    val typefaceBook = FundaFonts.get(getContext(), Utils.getFontFamily(Utils.getTypeface(0)))
    val typefaceSemiBold = FundaFonts.get(getContext(), Utils.getFontFamily(Utils.getTypeface(1)))

    val gap8 = Utils.convertDpToPixel(8f, context)
    val gap2 = Utils.convertDpToPixel(2f, context)
    val indent16 = Utils.convertDpToPixel(16f, context)


    when (type) {
        AppCompatTextViewType.FIRST_TITLE -> {
            textSize = 16f
            setTextColor(Color.BLACK)
            setTypeface(typefaceSemiBold)
            setPadding(0, 0, 0, gap8)
        }

        AppCompatTextViewType.TITLE -> {
            textSize = 16f
            setTextColor(Color.BLACK)
            setTypeface(typefaceSemiBold)
            // Unlike FIRST_TITLE, later titles get a top gap of twice gap8, 16 dp, to separate
            // them from the group above.
            setPadding(0, gap8 * 2, 0, gap8)
        }

        AppCompatTextViewType.LABEL -> {
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.funda_grey))
            setTypeface(typefaceBook, Typeface.NORMAL)
            setPadding(0, 0, 0, gap2)
        }

        AppCompatTextViewType.VALUE -> {
            textSize = 16f
            setTextColor(Color.BLACK)
            setTypeface(typefaceBook, Typeface.NORMAL)
            setPadding(0, 0, 0, gap8)
        }

        AppCompatTextViewType.SUB_LABEL -> {
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.funda_grey))
            setTypeface(typefaceBook, Typeface.NORMAL)
            // Sub rows are shifted right by indent16 so they sit under their parent label.
            setPadding(indent16, 0, 0, gap2)
        }

        AppCompatTextViewType.SUB_VALUE -> {
            textSize = 16f
            setTextColor(Color.BLACK)
            setTypeface(typefaceBook, Typeface.NORMAL)
            setPadding(indent16, 0, 0, gap8)
        }

        AppCompatTextViewType.SUBGROUP_TITLE -> {
            textSize = 16f
            setTextColor(Color.BLACK)
            setTypeface(typefaceBook)
            setPadding(0, 0, 0, gap8)
        }
    }
}
