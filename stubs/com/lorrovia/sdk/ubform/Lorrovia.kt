// Stand-in for the Lorrovia feedback SDK (not served here): com.lorrovia.sdk.ubform.Lorrovia.
// Keeps the fragment manager, the custom variables and the sent events in memory so they can be
// inspected; it shows no form or campaign and sends nothing.
package com.lorrovia.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

object Lorrovia {

    private val lock = Any()
    private var fragmentManagerRef: WeakReference<FragmentManager>? = null
    private val customVariablesStore = LinkedHashMap<String, String>()
    private val sentEventsStore = ArrayList<String>()

    /** The fragment manager last passed to [updateFragmentManager], held weakly so no activity leaks. */
    val fragmentManager: FragmentManager?
        get() = synchronized(lock) { fragmentManagerRef?.get() }

    /** All custom variables set so far; a later value for a key replaces the earlier one. */
    val customVariables: Map<String, String>
        get() = synchronized(lock) { LinkedHashMap(customVariablesStore) }

    /** Names of the events passed to [sendEvent], oldest first. */
    val sentEvents: List<String>
        get() = synchronized(lock) { ArrayList(sentEventsStore) }

    /** Remembers the fragment manager the real SDK would show its forms in. */
    fun updateFragmentManager(fragmentManager: FragmentManager) {
        synchronized(lock) { fragmentManagerRef = WeakReference(fragmentManager) }
    }

    /** Records the event name; no campaign is triggered and nothing is sent. */
    @Suppress("UNUSED_PARAMETER")
    fun sendEvent(context: Context, event: String) {
        synchronized(lock) { sentEventsStore.add(event) }
    }

    /** Merges the given variables into the stored ones. */
    fun setCustomVariables(customVariables: Map<String, String>) {
        synchronized(lock) { customVariablesStore.putAll(customVariables) }
    }

    /** Forgets the fragment manager, the custom variables and the recorded events. */
    fun reset() {
        synchronized(lock) {
            fragmentManagerRef = null
            customVariablesStore.clear()
            sentEventsStore.clear()
        }
    }
}
