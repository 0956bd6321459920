/*
 * Holds a preferences store, a nullable A/B testing source and a new-search callback as private
 * constructor properties.
 */
package com.dalnoren.two.abtesting.newsearch_toggle

import android.content.SharedPreferences
import com.dalnoren.two.abtesting.FirebaseABTestingInterface

class NewSearchToggleHandler(
    private val sharedPreferences: SharedPreferences,
    private val abTesting: FirebaseABTestingInterface?,
    private val newSearchToggleCallback: NewSearchToggleCallback
)
