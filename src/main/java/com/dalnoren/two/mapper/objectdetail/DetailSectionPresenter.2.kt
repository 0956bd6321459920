package com.dalnoren.two.mapper.objectdetail

/**
 * Log tag for this file; being private at top level, nothing outside this file can use it.
 */
private const val TAG: String = "DetailSectionPresenter"
