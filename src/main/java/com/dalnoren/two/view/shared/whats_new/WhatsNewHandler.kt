/*
 * Decides on each call whether to return the what's-new model, using two SharedPreferences flags.
 * The first call only clears the first-open flag. The second call marks the campaign shown and
 * returns the model built with whatsNewCallback. Every later call returns null.
 */
package com.dalnoren.two.view.shared.whats_new

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dalnoren.two.view.shared.whats_new.models.WhatsNewModel

class WhatsNewHandler(
    private val sharedPreferences: SharedPreferences, private val whatsNewCallback: WhatsNewCallback
) {

    private fun isFirstAppOpen(): Boolean {
        // A missing key reads as true, so empty preferences count as a first open.
        return sharedPreferences.getBoolean("user_first_app_open", true)
    }

    private fun setFirstOpen() {
        // With commit = false the write is applied asynchronously, but the in-memory value changes
        // at once, so the next read already sees it.
        sharedPreferences.edit(commit = false) {
            putBoolean("user_first_app_open", false)
        }
    }

    // Returns true only once: the campaign is marked as shown on the first call.
    private fun shouldShowMyHome(): Boolean {
        val alreadySeen = sharedPreferences.getBoolean(
            "my_home_campaign_shown", false
        )
        if (!alreadySeen) {
            sharedPreferences.edit(commit = false) {
                putBoolean("my_home_campaign_shown", true)
            }
            return true
        }
        return false
    }

    fun showWhatsNew(): WhatsNewModel? {
        if (isFirstAppOpen()) {
            setFirstOpen()
            return null
        } else if (shouldShowMyHome()) {
            return WhatsNewModel.waardecheck(whatsNewCallback)
        } else {
            return null
        }
    }
}
