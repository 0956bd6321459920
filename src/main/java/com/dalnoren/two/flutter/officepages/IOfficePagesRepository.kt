/*
 * Contract for storing OfficePagesParameters and reading them back, where the read always yields a
 * non-null value.
 */
package com.dalnoren.two.flutter.officepages

import com.dalnoren.two.flutter.officepages.OfficePagesPigeon.OfficePagesParameters

interface IOfficePagesRepository {

    fun storeOfficePagesParameters(officePagesParameters: OfficePagesParameters)

    fun getOfficePagesParameters(): OfficePagesParameters
}
