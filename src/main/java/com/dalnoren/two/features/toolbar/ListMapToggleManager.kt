/*
 * Keeps three mutually exclusive toggle views in step with a cached toggle state. init must be
 * called once the views exist. It selects the view matching the stored state, then installs click
 * listeners. Each listener selects its own view, stores the choice by enum ordinal and notifies
 * the listener. A tap on the view that is already selected does nothing.
 */
package com.dalnoren.two.features.toolbar

import android.util.Log
import android.view.View
import com.dalnoren.two.utils.Cache

class ListMapToggleManager(
        private val fotoToggle: View, private val listToggle: View, private val mapToggle: View, private val listener: OnToggleListener
) {

    /**
     * The stored value is the ordinal, so FOTO is 0, LIST is 1 and MAP is 2; reordering these
     * changes what saved values mean.
     */
    enum class Toggle {

        TOGGLE_FOTO,
        TOGGLE_LIST,
        TOGGLE_MAP
    }

    interface OnToggleListener {
        fun onChangeToggle(newToggle: Toggle)
    }

    /**
     * Selects the first view and deselects the rest, for example (map, list, foto) selects only
     * map. It needs at least one argument, or view[0] throws.
     */
    private fun toggleFirst(vararg view: View) {
        view[0].isSelected = true

        (1..view.lastIndex).forEach {
            view[it].isSelected = false
        }
    }

    fun init() {

        when (Cache.getHomeToggleState(fotoToggle.context)) {

            Toggle.TOGGLE_FOTO -> {

                toggleFirst(fotoToggle, listToggle, mapToggle)
            }

            Toggle.TOGGLE_LIST -> {

                toggleFirst(listToggle, fotoToggle, mapToggle)
            }

            Toggle.TOGGLE_MAP -> {

                toggleFirst(mapToggle, listToggle, fotoToggle)
            }

            else -> {

                Log.d("ListMapToggleManager", "init: unknown case")
            }
        }

        fotoToggle.setOnClickListener {

            // The early return skips storing the state again and sends no repeated notification.
            if (fotoToggle.isSelected) return@setOnClickListener

            toggleFirst(fotoToggle, listToggle, mapToggle)

            val newToggle = Toggle.TOGGLE_FOTO

            // The state is persisted before the listener runs, so the listener can already read
            // the new cached state.
            Cache.storeToggleState(newToggle.ordinal, it.context)

            listener.onChangeToggle(newToggle)
        }

        listToggle.setOnClickListener {

            if (listToggle.isSelected) return@setOnClickListener

            toggleFirst(listToggle, fotoToggle, mapToggle)

            val newToggle = Toggle.TOGGLE_LIST

            Cache.storeToggleState(newToggle.ordinal, it.context)

            listener.onChangeToggle(newToggle)
        }

        mapToggle.setOnClickListener {

            if (mapToggle.isSelected) return@setOnClickListener

            toggleFirst(mapToggle, listToggle, fotoToggle)

            val newToggle = Toggle.TOGGLE_MAP

            Cache.storeToggleState(newToggle.ordinal, it.context)

            listener.onChangeToggle(newToggle)
        }
    }
}
