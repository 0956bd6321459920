/*
 * One title and value option, with an optional action and subtitle.
 */
package com.dalnoren.two.model.contact

data class Value(
    var title: String? = null,
    var value: Any? = null,
    var action: String? = null,
    var subTitle: String? = null
)
