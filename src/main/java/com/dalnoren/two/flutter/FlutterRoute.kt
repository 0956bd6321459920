/*
 * Lists the route paths a Flutter screen can be opened on, each kept as its path string.
 */
package com.dalnoren.two.flutter

enum class FlutterRoute(val rawValue: String) {
    WAARDECHECK("/waardecheck"),
    OFFICE_PAGE("/office_page"),
    LOCAL_INSIGHTS("/local_insights"),
    AGENT_SEARCH("/agent_search"),
    LISTING_DETAIL_PAGE("/listing_detail_page")
}
