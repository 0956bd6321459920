/*
 * Names each Dart entry point; rawValue is both the Dart function run and the key its engine is
 * cached under.
 */
package com.dalnoren.two.flutter

enum class FlutterEntryPoint(val rawValue: String) {
    WAARDECHECK("waardecheck"),
    OFFICE_PAGE("officePage"),
    AGENT_SEARCH("agentSearch"),
    LISTING_DETAIL_PAGE("listing_detail_page")
}
