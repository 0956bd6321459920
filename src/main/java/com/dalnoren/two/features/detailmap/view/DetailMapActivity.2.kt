package com.dalnoren.two.features.detailmap.view

/**
 * Request code matched against returned activity results; keep it distinct from other request
 * codes used by this activity.
 */
const val POI_SAVED_REQUEST_CODE = 1
private const val TAG = "DetailMapActivity"
