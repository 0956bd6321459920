/*
 * Receives a saved global-id lookup result: the ids, or a failure.
 */
package com.dalnoren.two.features.savedobjects

interface SavedHousesCallBack {

    fun onError()
    fun onSavedHousesGlobalIdsReceived(globalIds: List<Long>)

}
