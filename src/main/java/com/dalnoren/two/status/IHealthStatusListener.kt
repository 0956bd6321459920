/*
 * StatusChecker calls this with each status it has fetched and mapped.
 */
package com.dalnoren.two.status

import com.dalnoren.two.viewmodel.StatusViewModel

interface IHealthStatusListener {
    fun onStatusUpdate(statusModel : StatusViewModel)
}
