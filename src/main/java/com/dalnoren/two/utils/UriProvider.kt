/*
 * Builds the saved-objects request path with page and pageSize query parameters and returns it
 * URL-decoded as a plain string.
 */
package com.dalnoren.two.utils

import android.net.Uri
import com.dalnoren.two.mapper.shared.UrlMapper
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class UriProvider : IUriProvider {

    override fun getSavedObjectListLoadMoreUri(pageNumber: Int, pageSize: Int): String {
        val requestUriWithParams = Uri.Builder()
            .path(UrlMapper.getSavedObjectsRequestUrl())
            .appendQueryParameter("page", pageNumber.toString())
            .appendQueryParameter("pageSize", pageSize.toString())
            .build().toString()

        // Decoding undoes the builder's percent-encoding so escaped characters come back
        // literally, and any '+' becomes a space.
        return URLDecoder.decode(requestUriWithParams, StandardCharsets.UTF_8.displayName())
    }
}
