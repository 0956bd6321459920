/*
 * Holds the display and state data for one result-list entry, plus a lazily created map of actions
 * keyed by integer code. Callers register actions with addAction and later look them up by code
 * with getActionByCode. A lookup made before any action is registered returns null.
 */
package com.dalnoren.two.viewmodel

import androidx.collection.SparseArrayCompat
import com.dalnoren.two.features.multiplelocation.model.SoortAanbodEnum
import com.dalnoren.two.model.`object`.RichTextLine

data class ResultListObjectViewModel(
    var isTopPositie: Boolean = false,
    var globalId: Long = 0,
    var mainImage: String? = null,
    var info: List<RichTextLine>? = null,
    var link: String? = null,
    var mediaIcons: List<Int>? = null,
    var makelaarIcon: Int = 0,
    var indicator: String? = null,

    var isSaved: Boolean = false,
    var priorityOrder: Int = 0,
    var soortAanbod: SoortAanbodEnum? = null,
    var statusLabelViewModel: StatusLabelViewModel? = null,
    var promoLabelViewModel: PromoLabelViewModel? = null,
    var nieuwBouwLabelViewModel: NieuwBouwLabelViewModel? = null,
    var topPositieLabelViewModel: TopPositieLabelViewModel? = null,
    var showAlertOnClick: Boolean = false,
    var webLink: String? = null,

    var alertTitle: String? = null,
    var alertMessage: String? = null,
    var makelaarIconColored: Int = 0,

    var belongsToSavedList: Boolean = false
) : ResultListBaseModel() {
    /**
     * Map for all possible actions performed on the object, keyed by action code
     */
    private var availableActions: SparseArrayCompat<ObjectAction>? = null

    fun addAction(actionCode: Int, action: ObjectAction) {
        // The sparse array is created only on the first addAction, so entries without actions hold
        // no map. Putting a code that is already present replaces its earlier action.
        if (availableActions == null) availableActions = SparseArrayCompat()
        availableActions!!.put(actionCode, action)
    }

    fun getActionByCode(actionCode: Int): ObjectAction? {
        // Returns null both when no action was ever added and when the code is absent.
        return availableActions?.get(actionCode)
    }

    // return object link and global id joined by "*"
    fun getListingDetailFlutterParameterString(): String {
        // A string template renders a null link as the text "null", so a null link with globalId
        // 42 yields "null*42".
        return "$link*$globalId"
    }

    /**
     * Carries an action's success and error message texts and its own link, each optional.
     */
    data class ObjectAction(
        var successMessage: String? = null,
        var errorMessage: String? = null,
        var link: String? = null
    )
}
