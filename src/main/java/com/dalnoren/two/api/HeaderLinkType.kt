package com.dalnoren.two.api

/**
 * Used to identify specific URLs in GET [Response] Headers.
 */
enum class HeaderLinkType {
    /**
     * Identifies the 'next' page url, e.g. `rel="next"` when paging forwards.
     */
    NEXT,

    /**
     * Identifies the 'ga' url, e.g. `rel="ga"`.
     */
    GA
}
