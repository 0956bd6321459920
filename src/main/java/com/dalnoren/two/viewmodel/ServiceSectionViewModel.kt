/*
 * Holds a mutable list of sections, each a plain record whose Type picks the row kind and whose
 * ButtonType names a button action; callers fill everything directly.
 */
package com.dalnoren.two.viewmodel

import com.dalnoren.two.analytics.segment.constants.SegmentScreenName

class ServiceSectionViewModel {

    var sections: MutableList<Section> = ArrayList()

    enum class Type {
        BUTTON,
        HEADER,
        UNKNOWN,
        LOGIN,
        LOGOUT,
        SWITCH
    }

    enum class ButtonType {
        ACCOUNT_SETTINGS,
        FAQ,
        ASK_A_QUESTION,
        TERMS_AND_CONDITIONS,
        NEW_SEARCH_SWITCH
    }

    /**
     * A new Section starts with an empty title, icon 0, no link or button type, and UNKNOWN type
     * and screen name.
     */
    class Section {
        var title: String = ""
        var icon = 0
        var link: String? = null
        var type = Type.UNKNOWN
        var buttonType: ButtonType? = null
        var screenName = SegmentScreenName.UNKNOWN
        var isCookiePolicySection = false
    }
}
