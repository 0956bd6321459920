/*
 * Callback that receives the parameters model after a successful fetch.
 */
package com.dalnoren.two.features.serioussearcher

interface SeriousSearcherReceivedCallBack {
    fun onModelReceived(seriousSearcherParameters: SeriousSearcherParameters)
}
