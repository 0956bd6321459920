/*
 * Two hooks to attach and remove a result-list scroll listener.
 */
package com.dalnoren.two.features.compactresultlist

interface ResultListScrollListener {
    fun attachScrollListener()
    fun removeScrollListener()
}
