/*
 * Contract for building the paged load-more URI of the saved object list.
 */
package com.dalnoren.two.utils

interface IUriProvider {
    fun getSavedObjectListLoadMoreUri(pageNumber: Int, pageSize: Int): String
}
