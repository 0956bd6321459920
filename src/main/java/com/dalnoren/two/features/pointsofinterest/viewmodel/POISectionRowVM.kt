/*
 * One row of a POI's sections: an icon and a rich text line, plus optional listeners for link
 * clicks and personal place actions.
 */
package com.dalnoren.two.features.pointsofinterest.viewmodel

import androidx.databinding.ObservableBoolean

import com.dalnoren.two.features.pointsofinterest.view.PersonalPlaceActionListener
import com.dalnoren.two.model.`object`.RichText
import com.dalnoren.two.model.`object`.RichTextLine
import com.dalnoren.two.utils.FundaRichTextView

class POISectionRowVM {

    var id: Int = 0
    var type: Int = 0
    var linkClickedListener: FundaRichTextView.OnLinkClickedListener? = null
    var actionClickedListener: PersonalPlaceActionListener? = null
    var icon: RichText? = null
    var richTextLine: RichTextLine? = null
    /**
     * Observable, so the divider above the section can toggle after binding; it starts hidden.
     */
    var showDividerAboveSection = ObservableBoolean(false)

}
