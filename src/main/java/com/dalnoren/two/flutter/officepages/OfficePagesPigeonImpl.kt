/*
 * Answers OfficePagesPigeonApi's request for office page parameters by delegating straight to the
 * injected IOfficePagesRepository, so the caller gets exactly what that repository returns, with
 * no caching or changes here.
 */
package com.dalnoren.two.flutter.officepages

import com.dalnoren.two.flutter.officepages.OfficePagesPigeon.OfficePagesParameters
import com.dalnoren.two.flutter.officepages.OfficePagesPigeon.OfficePagesPigeonApi

class OfficePagesPigeonImpl(private val officePagesRepository: IOfficePagesRepository) :
    OfficePagesPigeonApi {

    override fun getOfficePagesParameters(): OfficePagesParameters {
        return officePagesRepository.getOfficePagesParameters()
    }
}
