/*
 * Declares only a log tag string that is private to this file.
 */
package com.dalnoren.two.features.compactresultlist

private const val TAG = "LoadMoreViewHolder"
